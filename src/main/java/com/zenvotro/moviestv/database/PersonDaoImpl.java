/*
 * Stores and loads Person objects in the People table through Room. The constructor builds
 * adapters that pair SQL with bind routines. Reads map each Cursor row to a new Person and release
 * the cursor and pooled query in finally. Writes run inside a transaction that commits only if the
 * statement returns without throwing. The shared delete statement is acquired and released around
 * each deleteById call, and all work goes through the single RoomDatabase passed to the
 * constructor.
 */
package com.zenvotro.moviestv.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class PersonDaoImpl implements PersonDao {
  private final RoomDatabase __db;

  /**
   * Holds the INSERT SQL and the binding of all four Person fields that insert runs.
   */
  private final EntityInsertionAdapter<com.zenvotro.moviestv.model2.Person> __insertionAdapterOfPerson;

  private final EntityDeletionOrUpdateAdapter<com.zenvotro.moviestv.model2.Person> __deletionAdapterOfPerson;

  private final EntityDeletionOrUpdateAdapter<com.zenvotro.moviestv.model2.Person> __updateAdapterOfPerson;

  /**
   * One DELETE-by-id statement that deleteById borrows with acquire and gives back with release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public PersonDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPerson = new EntityInsertionAdapter<com.zenvotro.moviestv.model2.Person>(__db) {
      @Override
      public String createQuery() {
        // Four placeholders in column order: id, profilePath, name and popularity. With OR ABORT,
        // a constraint violation throws from insert and the surrounding transaction rolls back.
        return "INSERT OR ABORT INTO `People`(`id`,`profilePath`,`name`,`popularity`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, com.zenvotro.moviestv.model2.Person value) {
        // Null fields are bound as SQL NULL because the typed bind calls cannot take null; a
        // Person with no id is stored with NULL in the id column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProfilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfilePath());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        // popularity is bound with bindDouble but read back with getFloat, so it returns at float
        // precision.
        if (value.getPopularity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getPopularity());
        }
      }
    };
    this.__deletionAdapterOfPerson = new EntityDeletionOrUpdateAdapter<com.zenvotro.moviestv.model2.Person>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on id only. A Person with a null id binds NULL, which equals no row, so
        // nothing is deleted.
        return "DELETE FROM `People` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, com.zenvotro.moviestv.model2.Person value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPerson = new EntityDeletionOrUpdateAdapter<com.zenvotro.moviestv.model2.Person>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `People` SET `id` = ?,`profilePath` = ?,`name` = ?,`popularity` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, com.zenvotro.moviestv.model2.Person value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getProfilePath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getProfilePath());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getPopularity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindDouble(4, value.getPopularity());
        }
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement is bound from a primitive long, so unlike the entity delete it can never
        // bind NULL.
        final String _query = "DELETE FROM People WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<com.zenvotro.moviestv.model2.Person> getAll() {
    final String _sql = "SELECT * FROM People";
    // A pooled query with no parameters, handed back by release in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Indexes are resolved by name once. A missing column throws before any row is mapped.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProfilePath = _cursor.getColumnIndexOrThrow("profilePath");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPopularity = _cursor.getColumnIndexOrThrow("popularity");
      final List<com.zenvotro.moviestv.model2.Person> _result = new ArrayList<com.zenvotro.moviestv.model2.Person>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.zenvotro.moviestv.model2.Person _item;
        _item = new com.zenvotro.moviestv.model2.Person();
        final Long _tmpId;
        // The isNull guards matter because getLong and getFloat give 0 for NULL: without them, a
        // NULL popularity would read as 0.0 instead of null. getString already returns null for
        // NULL, so the string columns need no guard.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpProfilePath;
        _tmpProfilePath = _cursor.getString(_cursorIndexOfProfilePath);
        _item.setProfilePath(_tmpProfilePath);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Float _tmpPopularity;
        if (_cursor.isNull(_cursorIndexOfPopularity)) {
          _tmpPopularity = null;
        } else {
          _tmpPopularity = _cursor.getFloat(_cursorIndexOfPopularity);
        }
        _item.setPopularity(_tmpPopularity);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs whether mapping finishes or throws, so the cursor and the pooled query are always
      // released.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteById(final long id) {
    // Acquired before the try and released in finally, so the shared statement goes back whether
    // the delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // The number of deleted rows is discarded, so an unknown id returns normally with nothing
      // removed.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public void insert(final com.zenvotro.moviestv.model2.Person person) {
    // If the adapter throws, setTransactionSuccessful is never reached and endTransaction discards
    // the insert.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPerson.insert(person);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<com.zenvotro.moviestv.model2.Person> getById(final long id) {
    final String _sql = "SELECT * FROM People WHERE id = ?";
    // One parameter, filled at placeholder 1 with the requested id before the query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProfilePath = _cursor.getColumnIndexOrThrow("profilePath");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPopularity = _cursor.getColumnIndexOrThrow("popularity");
      final List<com.zenvotro.moviestv.model2.Person> _result = new ArrayList<com.zenvotro.moviestv.model2.Person>(_cursor.getCount());
      // Each matching row becomes one Person, so an id with no row gives an empty list rather than
      // null.
      while (_cursor.moveToNext()) {
        final com.zenvotro.moviestv.model2.Person _item;
        _item = new com.zenvotro.moviestv.model2.Person();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpProfilePath;
        _tmpProfilePath = _cursor.getString(_cursorIndexOfProfilePath);
        _item.setProfilePath(_tmpProfilePath);
        final String _tmpName;
        _tmpName = _cursor.getString(_cursorIndexOfName);
        _item.setName(_tmpName);
        final Float _tmpPopularity;
        if (_cursor.isNull(_cursorIndexOfPopularity)) {
          _tmpPopularity = null;
        } else {
          _tmpPopularity = _cursor.getFloat(_cursorIndexOfPopularity);
        }
        _item.setPopularity(_tmpPopularity);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final com.zenvotro.moviestv.model2.Person person) {
    __db.beginTransaction();
    try {
      // handle binds only the id, so a Person whose other fields differ from the stored row is
      // still deleted, and one with a null id deletes nothing.
      __deletionAdapterOfPerson.handle(person);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
