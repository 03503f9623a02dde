package com.zenvotro.moviestv.database;

import android.arch.b.b.f;
import android.arch.b.b.h;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Builds both tables, checks their layout on every open, and hands out one DAO of each kind.
 */
public class AppDatabase_Impl extends AppDatabase {
  private volatile MovieDao movieDao;

  private volatile PersonDao peopleDao;

  @Override
  protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 configuration) {
    final h _openHelper = new h(configuration, new h.a_2(2) {
      @Override
      public void a(android.arch.b.a.b_2 _db) {
        // Drops both tables, so all stored movies and people are lost.
        _db.c("DROP TABLE IF EXISTS `Movie`");
        _db.c("DROP TABLE IF EXISTS `People`");
      }

      @Override
      public void b(android.arch.b.a.b_2 _db) {
        // Keep these column lists in step with the maps in e. Any difference makes opening fail
        // with IllegalStateException.
        _db.c("CREATE TABLE IF NOT EXISTS `Movie` (`id` INTEGER, `posterPath` TEXT, `overview` TEXT, `releaseDate` TEXT, `originalTitle` TEXT, `title` TEXT, `voteAverage` REAL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS `People` (`id` INTEGER, `profilePath` TEXT, `name` TEXT, `popularity` REAL, PRIMARY KEY(`id`))");
        _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash is the same string that is passed to the helper at the end. Change both
        // together.
        _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"83fafdb443c82832787d1d186d07e0b6\")");
      }

      @Override
      public void c(android.arch.b.a.b_2 _db) {
        // The handle is stored first, so a(_db) and the listeners below all run after it is set.
        AppDatabase_Impl.this.a = _db;
        AppDatabase_Impl.this.a(_db);
        // b_4 may be null, and then no listener is called. The size is read once, before the loop
        // starts.
        if (AppDatabase_Impl.this.b_4 != null) {
          final int _size = AppDatabase_Impl.this.b_4.size();
          for (int _i = 0; _i < _size; _i ++) {
            ((f.b_2) AppDatabase_Impl.this.b_4.get(_i)).b(_db);
          }
        }
      }

      @Override
      protected void d(android.arch.b.a.b_2 _db) {
        // Same null guard and loop as in c, but each listener gets a(_db) instead.
        if (AppDatabase_Impl.this.b_4 != null) {
          final int _size = AppDatabase_Impl.this.b_4.size();
          for (int _i = 0; _i < _size; _i ++) {
            ((f.b_2) AppDatabase_Impl.this.b_4.get(_i)).a(_db);
          }
        }
      }

      @Override
      protected void e(android.arch.b.a.b_2 _db) {
        // Expected layout of Movie, mirroring its CREATE statement. It is compared with the table
        // actually in the file, and any difference throws with both layouts in the message.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsMovie = new HashMap<String, android.arch.b.b.b.a_2.a_3>(7);
        _columnsMovie.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", false, 1));
        _columnsMovie.put("posterPath", new android.arch.b.b.b.a_2.a_3("posterPath", "TEXT", false, 0));
        _columnsMovie.put("overview", new android.arch.b.b.b.a_2.a_3("overview", "TEXT", false, 0));
        _columnsMovie.put("releaseDate", new android.arch.b.b.b.a_2.a_3("releaseDate", "TEXT", false, 0));
        _columnsMovie.put("originalTitle", new android.arch.b.b.b.a_2.a_3("originalTitle", "TEXT", false, 0));
        _columnsMovie.put("title", new android.arch.b.b.b.a_2.a_3("title", "TEXT", false, 0));
        _columnsMovie.put("voteAverage", new android.arch.b.b.b.a_2.a_3("voteAverage", "REAL", false, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysMovie = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesMovie = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoMovie = new android.arch.b.b.b.a_2("Movie", _columnsMovie, _foreignKeysMovie, _indicesMovie);
        final android.arch.b.b.b.a_2 _existingMovie = android.arch.b.b.b.a_2.a(_db, "Movie");
        if (! _infoMovie.equals(_existingMovie)) {
          throw new IllegalStateException("Migration didn't properly handle Movie(com.zenvotro.moviestv.entities.ItemMovieEntity).\n"
                  + " Expected:\n" + _infoMovie + "\n"
                  + " Found:\n" + _existingMovie);
        }
        // Same check for People. A column added to its CREATE statement has to be added here too.
        final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsPeople = new HashMap<String, android.arch.b.b.b.a_2.a_3>(4);
        _columnsPeople.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", false, 1));
        _columnsPeople.put("profilePath", new android.arch.b.b.b.a_2.a_3("profilePath", "TEXT", false, 0));
        _columnsPeople.put("name", new android.arch.b.b.b.a_2.a_3("name", "TEXT", false, 0));
        _columnsPeople.put("popularity", new android.arch.b.b.b.a_2.a_3("popularity", "REAL", false, 0));
        final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysPeople = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
        final HashSet<android.arch.b.b.b.a_2.d_2> _indicesPeople = new HashSet<android.arch.b.b.b.a_2.d_2>(0);
        final android.arch.b.b.b.a_2 _infoPeople = new android.arch.b.b.b.a_2("People", _columnsPeople, _foreignKeysPeople, _indicesPeople);
        final android.arch.b.b.b.a_2 _existingPeople = android.arch.b.b.b.a_2.a(_db, "People");
        if (! _infoPeople.equals(_existingPeople)) {
          throw new IllegalStateException("Migration didn't properly handle People(com.zenvotro.moviestv.entities.ItemPeopleEntity).\n"
                  + " Expected:\n" + _infoPeople + "\n"
                  + " Found:\n" + _existingPeople);
        }
      }
    }, "83fafdb443c82832787d1d186d07e0b6");
    final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b)
            .a(configuration.c)
            .a(_openHelper)
            .a();
    final android.arch.b.a.c_2 _sqliteOpenHelper = configuration.a.a(_sqliteConfig);
    return _sqliteOpenHelper;
  }

  @Override
  protected android.arch.b.b.d_2 c() {
    return new android.arch.b.b.d_2(this, "Movie","People");
  }

  @Override
  public MovieDao getMovieDao() {
    // Lazy creation with a double check. The volatile read skips the lock once the DAO exists. The
    // second check under the lock keeps two threads from each building a DAO.
    if (movieDao != null) {
      return movieDao;
    } else {
      synchronized(this) {
        if(movieDao == null) {
          movieDao = new MovieDaoImpl(this);
        }
        return movieDao;
      }
    }
  }

  @Override
  public PersonDao getPeopleDao() {
    // Same locking pattern as getMovieDao, giving one PersonDaoImpl per database.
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
