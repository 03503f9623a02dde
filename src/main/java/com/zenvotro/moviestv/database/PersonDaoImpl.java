package com.zenvotro.moviestv.database;

import android.arch.b.b.i;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the People table for Person objects. The column order in each SQL string fixes
 * the bind indexes below.
 */
public class PersonDaoImpl implements PersonDao {
  private final android.arch.b.b.f __db;

  private final android.arch.b.b.c_2<com.zenvotro.moviestv.model2.Person> __insertionAdapterOfPerson;

  private final android.arch.b.b.b_2<com.zenvotro.moviestv.model2.Person> __deletionAdapterOfPerson;

  private final android.arch.b.b.b_2<com.zenvotro.moviestv.model2.Person> __updateAdapterOfPerson;

  private final android.arch.b.b.j __preparedStmtOfDeleteById;

  public PersonDaoImpl(final android.arch.b.b.f __db) {
    this.__db = __db;
    this.__insertionAdapterOfPerson = new android.arch.b.b.c_2<com.zenvotro.moviestv.model2.Person>(__db) {
      @Override
      public String a() {
        // INSERT OR ABORT: on a constraint conflict the statement aborts instead of replacing or
        // skipping the row.
        return "INSERT OR ABORT INTO `People`(`id`,`profilePath`,`name`,`popularity`) VALUES (?,?,?,?)";
      }

      @Override
      public void a(android.arch.b.a.f stmt, com.zenvotro.moviestv.model2.Person value) {
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
        if (value.getProfilePath() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getProfilePath());
        }
        if (value.getName() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getPopularity() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getPopularity());
        }
      }
    };
    this.__deletionAdapterOfPerson = new android.arch.b.b.b_2<com.zenvotro.moviestv.model2.Person>(__db) {
      @Override
      public String a() {
        return "DELETE FROM `People` WHERE `id` = ?";
      }

      @Override
      public void a(android.arch.b.a.f stmt, com.zenvotro.moviestv.model2.Person value) {
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfPerson = new android.arch.b.b.b_2<com.zenvotro.moviestv.model2.Person>(__db) {
      @Override
      public String a() {
        // id is bound twice: at index 1 as a SET value and at index 5 as the WHERE key (4 SET
        // columns + 1).
        return "UPDATE OR ABORT `People` SET `id` = ?,`profilePath` = ?,`name` = ?,`popularity` = ? WHERE `id` = ?";
      }

      @Override
      public void a(android.arch.b.a.f stmt, com.zenvotro.moviestv.model2.Person value) {
        if (value.getId() == null) {
          stmt.a(1);
        } else {
          stmt.a(1, value.getId());
        }
        if (value.getProfilePath() == null) {
          stmt.a(2);
        } else {
          stmt.a(2, value.getProfilePath());
        }
        if (value.getName() == null) {
          stmt.a(3);
        } else {
          stmt.a(3, value.getName());
        }
        if (value.getPopularity() == null) {
          stmt.a(4);
        } else {
          stmt.a(4, value.getPopularity());
        }
        // Repeats the index-1 id so the row is matched by the person's current id.
        if (value.getId() == null) {
          stmt.a(5);
        } else {
          stmt.a(5, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new android.arch.b.b.j(__db) {
      @Override
      public String a() {
        // Keyed by a plain long so deleteById needs no Person instance.
        final String _query = "DELETE FROM People WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<com.zenvotro.moviestv.model2.Person> getAll() {
    final String _sql = "SELECT * FROM People";
    final i _statement = i.a(_sql, 0);
    final Cursor _cursor = __db.a(_statement);
    try {
      // A missing column makes getColumnIndexOrThrow throw before any row is read. The finally
      // block still runs.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProfilePath = _cursor.getColumnIndexOrThrow("profilePath");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPopularity = _cursor.getColumnIndexOrThrow("popularity");
      final List<com.zenvotro.moviestv.model2.Person> _result = new ArrayList<com.zenvotro.moviestv.model2.Person>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.zenvotro.moviestv.model2.Person _item;
        _item = new com.zenvotro.moviestv.model2.Person();
        final Long _tmpId;
        // id and popularity are checked with isNull so NULL stays null rather than being read as a
        // number. profilePath and name come from getString, which returns null for NULL.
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
      _statement.b();
    }
  }

  @Override
  public void deleteById(final long id) {
    final android.arch.b.a.f _stmt = __preparedStmtOfDeleteById.c();
    __db.f();
    try {
      int _argIndex = 1;
      _stmt.a(_argIndex, id);
      _stmt.a();
      // Skipped if the statement throws.
      __db.h();
    } finally {
      __db.g();
      __preparedStmtOfDeleteById.a(_stmt);
    }
  }

  @Override
  public void insert(final com.zenvotro.moviestv.model2.Person person) {
    __db.f();
    try {
      __insertionAdapterOfPerson.a(person);
      __db.h();
    } finally {
      __db.g();
    }
  }

  @Override
  public List<com.zenvotro.moviestv.model2.Person> getById(final long id) {
    final String _sql = "SELECT * FROM People WHERE id = ?";
    final i _statement = i.a(_sql, 1);
    int _argIndex = 1;
    _statement.a(_argIndex, id);
    final Cursor _cursor = __db.a(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfProfilePath = _cursor.getColumnIndexOrThrow("profilePath");
      final int _cursorIndexOfName = _cursor.getColumnIndexOrThrow("name");
      final int _cursorIndexOfPopularity = _cursor.getColumnIndexOrThrow("popularity");
      final List<com.zenvotro.moviestv.model2.Person> _result = new ArrayList<com.zenvotro.moviestv.model2.Person>(_cursor.getCount());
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
      _statement.b();
    }
  }

  @Override
  public void delete(final com.zenvotro.moviestv.model2.Person person) {
    __db.f();
    try {
      __deletionAdapterOfPerson.a(person);
      __db.h();
    } finally {
      __db.g();
    }
  }
}
