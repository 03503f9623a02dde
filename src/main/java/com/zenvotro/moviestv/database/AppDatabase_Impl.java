/*
 * Room implementation of AppDatabase for schema version 2, covering the Movie and People tables.
 * createOpenHelper wraps a RoomOpenHelper delegate, which creates, drops, validates and opens
 * those tables. It hands that delegate to the configured SQLite helper factory. The identity hash
 * given to RoomOpenHelper is the one written into room_master_table, and Room compares them on
 * open to detect a changed schema. Both tables are registered with the invalidation tracker, and
 * each DAO is built lazily once, with double-checked locking on this instance.
 */
package com.zenvotro.moviestv.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class AppDatabase_Impl extends AppDatabase {
  /**
   * Stays null until the first getMovieDao call, and is volatile for the unlocked read there.
   */
  private volatile MovieDao movieDao;

  private volatile PersonDao peopleDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Version 2 is the schema version. On a version change with no migration, Room calls
    // dropAllTables and then createAllTables, because destructive fallback was requested.
    final SupportSQLiteOpenHelper.Callback _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // IF EXISTS lets this run on a database where either table was never created.
        _db.execSQL("DROP TABLE IF EXISTS `Movie`");
        _db.execSQL("DROP TABLE IF EXISTS `People`");
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Keep these column lists in step with validateMigration. Any difference makes opening fail
        // with IllegalStateException.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Movie` (`id` INTEGER, `posterPath` TEXT, `overview` TEXT, `releaseDate` TEXT, `originalTitle` TEXT, `title` TEXT, `voteAverage` REAL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `People` (`id` INTEGER, `profilePath` TEXT, `name` TEXT, `popularity` REAL, PRIMARY KEY(`id`))");
        // room_master_table keeps one row, id 42. INSERT OR REPLACE overwrites that row instead of
        // adding another hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"83fafdb443c82832787d1d186d07e0b6\")");
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The handle is stored first, so internalInitInvalidationTracker and the listeners below all
        // run after it is set.
        AppDatabase_Impl.this.mDatabase = _db;
        AppDatabase_Impl.this.internalInitInvalidationTracker(_db);
        // mCallbacks may be null; then no listener is called. The size is read once before the loop
        // starts.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Same null guard and loop as in onOpen, but each listener gets onCreate instead.
        if (AppDatabase_Impl.this.mCallbacks != null) {
          final int _size = AppDatabase_Impl.this.mCallbacks.size();
          for (int _i = 0; _i < _size; _i ++) {
            AppDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Expected Movie schema has seven columns. id is primary-key position 1, the rest are 0,
        // and notNull is false for every column, so all accept NULL.
        final HashMap<String, TableInfo.Column> _columnsMovie = new HashMap<String, TableInfo.Column>(7);
        _columnsMovie.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsMovie.put("posterPath", new TableInfo.Column("posterPath", "TEXT", false, 0));
        _columnsMovie.put("overview", new TableInfo.Column("overview", "TEXT", false, 0));
        _columnsMovie.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0));
        _columnsMovie.put("originalTitle", new TableInfo.Column("originalTitle", "TEXT", false, 0));
        _columnsMovie.put("title", new TableInfo.Column("title", "TEXT", false, 0));
        _columnsMovie.put("voteAverage", new TableInfo.Column("voteAverage", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovie = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovie = new TableInfo("Movie", _columnsMovie, _foreignKeysMovie, _indicesMovie);
        // TableInfo.read inspects the live table. equals compares columns, foreign keys and
        // indices, so an added, dropped or retyped column fails here.
        final TableInfo _existingMovie = TableInfo.read(_db, "Movie");
        if (! _infoMovie.equals(_existingMovie)) {
          throw new IllegalStateException("Migration didn't properly handle Movie(com.zenvotro.moviestv.entities.ItemMovieEntity).\n"
                  + " Expected:\n" + _infoMovie + "\n"
                  + " Found:\n" + _existingMovie);
        }
        // Same check for People: four nullable columns, with id as the only primary-key column.
        final HashMap<String, TableInfo.Column> _columnsPeople = new HashMap<String, TableInfo.Column>(4);
        _columnsPeople.put("id", new TableInfo.Column("id", "INTEGER", false, 1));
        _columnsPeople.put("profilePath", new TableInfo.Column("profilePath", "TEXT", false, 0));
        _columnsPeople.put("name", new TableInfo.Column("name", "TEXT", false, 0));
        _columnsPeople.put("popularity", new TableInfo.Column("popularity", "REAL", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPeople = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPeople = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPeople = new TableInfo("People", _columnsPeople, _foreignKeysPeople, _indicesPeople);
        final TableInfo _existingPeople = TableInfo.read(_db, "People");
        if (! _infoPeople.equals(_existingPeople)) {
          throw new IllegalStateException("Migration didn't properly handle People(com.zenvotro.moviestv.entities.ItemPeopleEntity).\n"
                  + " Expected:\n" + _infoPeople + "\n"
                  + " Found:\n" + _existingPeople);
        }
      }
    }, "83fafdb443c82832787d1d186d07e0b6");
    // The file name comes from the configuration, which AppDatabase builds with
    // app_room_database.db.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
            .name(configuration.name)
            .callback(_openHelper)
            .build();
    final SupportSQLiteOpenHelper _sqliteOpenHelper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _sqliteOpenHelper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only these two tables are watched, so observers hear about writes to Movie or People and
    // nothing else.
    return new InvalidationTracker(this, "Movie","People");
  }

  @Override
  public MovieDao getMovieDao() {
    // Lock-free fast path once the DAO exists, which is the common case after the first call.
    if (movieDao != null) {
      return movieDao;
    } else {
      synchronized(this) {
        // Checked again under the lock, so concurrent first callers share one MovieDaoImpl.
        if(movieDao == null) {
          movieDao = new MovieDaoImpl(this);
        }
        return movieDao;
      }
    }
  }

  @Override
  public PersonDao getPeopleDao() {
    // Same pattern as getMovieDao, on the same monitor, so the two getters also serialize each
    // other's first creation.
    if (peopleDao != null) {
      return peopleDao;
    } else {
      synchronized(this) {
        if(peopleDao == null) {
          peopleDao = new PersonDaoImpl(this);
        }
        return peopleDao;
      }
    }
  }
}
