/*
 * Maps Movie objects to rows of the Movie table through Room. The constructor builds statement
 * adapters once, and each holds SQL text plus a bind routine that copies Movie getters into
 * 1-based parameters. Reads run a SELECT through a pooled RoomSQLiteQuery, walk the Cursor, and
 * rebuild one Movie per row through its setters, closing the cursor and releasing the query in
 * finally. Writes begin a transaction on __db, run an adapter or the shared statement, mark
 * success, and end the transaction in finally, so a write that throws is rolled back. Every method
 * works against the one RoomDatabase passed to the constructor.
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

public class MovieDaoImpl implements MovieDao {
  /**
   * Database that every query and transaction in this class runs against; it comes from the caller
   * and, being final, is never replaced.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT SQL and the binding of all seven Movie fields that insertMovie runs.
   */
  private final EntityInsertionAdapter<com.zenvotro.moviestv.model2.Movie> __insertionAdapterOfMovie;

  /**
   * Holds the DELETE-by-id SQL that deleteMovie runs, binding only the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<com.zenvotro.moviestv.model2.Movie> __deletionAdapterOfMovie;

  private final EntityDeletionOrUpdateAdapter<com.zenvotro.moviestv.model2.Movie> __updateAdapterOfMovie;

  /**
   * One DELETE-by-id statement that deleteMovieById borrows through acquire and hands back through
   * release, so the SQL is not rebuilt on every call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteMovieById;

  public MovieDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMovie = new EntityInsertionAdapter<com.zenvotro.moviestv.model2.Movie>(__db) {
      @Override
      public String createQuery() {
        // The seven placeholders follow the column list, and bind fills them in the same order.
        // With OR ABORT, a constraint violation aborts the statement and throws out of insert, so
        // insertMovie skips setTransactionSuccessful and the row is rolled back.
        return "INSERT OR ABORT INTO `Movie`(`id`,`posterPath`,`overview`,`releaseDate`,`originalTitle`,`title`,`voteAverage`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, com.zenvotro.moviestv.model2.Movie value) {
        // Each field is null-checked before binding because the typed bind calls cannot take null;
        // a Movie with no id is stored with NULL in the id column.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPosterPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPosterPath());
        }
        if (value.getOverview() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOverview());
        }
        if (value.getReleaseDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReleaseDate());
        }
        if (value.getOriginalTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalTitle());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        // voteAverage is bound with bindDouble, but the queries below read it with getFloat, so a
        // stored value comes back only at float precision.
        if (value.getVoteAverage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getVoteAverage());
        }
      }
    };
    this.__deletionAdapterOfMovie = new EntityDeletionOrUpdateAdapter<com.zenvotro.moviestv.model2.Movie>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched by id alone. A Movie whose id is null binds NULL, and because `id =
        // NULL` is never true in SQL, deleting such a Movie removes nothing and raises no error.
        return "DELETE FROM `Movie` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, com.zenvotro.moviestv.model2.Movie value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfMovie = new EntityDeletionOrUpdateAdapter<com.zenvotro.moviestv.model2.Movie>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Movie` SET `id` = ?,`posterPath` = ?,`overview` = ?,`releaseDate` = ?,`originalTitle` = ?,`title` = ?,`voteAverage` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, com.zenvotro.moviestv.model2.Movie value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getPosterPath() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getPosterPath());
        }
        if (value.getOverview() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getOverview());
        }
        if (value.getReleaseDate() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getReleaseDate());
        }
        if (value.getOriginalTitle() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getOriginalTitle());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        if (value.getVoteAverage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindDouble(7, value.getVoteAverage());
        }
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteMovieById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This is the same delete as the entity adapter, but it is bound from a primitive long, so
        // it can never bind NULL.
        final String _query = "DELETE FROM Movie WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public List<com.zenvotro.moviestv.model2.Movie> getAllMovies() {
    final String _sql = "SELECT * FROM Movie";
    // The second argument is the number of parameters to bind, which is zero here. The pooled
    // query object must go back through release, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      // Column positions are looked up by name once, before the loop. getColumnIndexOrThrow throws
      // IllegalArgumentException if the result lacks a column, before any row is mapped.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPosterPath = _cursor.getColumnIndexOrThrow("posterPath");
      final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfOriginalTitle = _cursor.getColumnIndexOrThrow("originalTitle");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVoteAverage = _cursor.getColumnIndexOrThrow("voteAverage");
      // Capacity is preset to the row count. An empty table gives an empty list, never null.
      final List<com.zenvotro.moviestv.model2.Movie> _result = new ArrayList<com.zenvotro.moviestv.model2.Movie>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final com.zenvotro.moviestv.model2.Movie _item;
        _item = new com.zenvotro.moviestv.model2.Movie();
        final Long _tmpId;
        // Numeric columns are checked with isNull first because getLong and getFloat return 0 for
        // NULL, which would turn a missing id into 0L. The string columns need no check because
        // getString returns null for NULL.
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPosterPath;
        _tmpPosterPath = _cursor.getString(_cursorIndexOfPosterPath);
        _item.setPosterPath(_tmpPosterPath);
        final String _tmpOverview;
        _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        _item.setOverview(_tmpOverview);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpOriginalTitle;
        _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
        _item.setOriginalTitle(_tmpOriginalTitle);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final Float _tmpVoteAverage;
        if (_cursor.isNull(_cursorIndexOfVoteAverage)) {
          _tmpVoteAverage = null;
        } else {
          _tmpVoteAverage = _cursor.getFloat(_cursorIndexOfVoteAverage);
        }
        _item.setVoteAverage(_tmpVoteAverage);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on return and on any exception from a column lookup or a setter, so neither the
      // cursor nor the pooled query is left open.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteMovieById(final long id) {
    // The statement is acquired before the try; release in finally hands it back whether the
    // delete succeeds or throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMovieById.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      _stmt.bindLong(_argIndex, id);
      // The affected-row count is discarded, so an id with no matching row deletes nothing and the
      // call returns normally.
      _stmt.executeUpdateDelete();
      // Reached only if the statement ran without throwing. endTransaction() and release() run on
      // every path.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteMovieById.release(_stmt);
    }
  }

  @Override
  public void insertMovie(final com.zenvotro.moviestv.model2.Movie movie) {
    // The insert runs inside a transaction. If the adapter throws, setTransactionSuccessful is
    // skipped and endTransaction rolls the insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovie.insert(movie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<com.zenvotro.moviestv.model2.Movie> getMoviesById(final long id) {
    final String _sql = "SELECT * FROM Movie WHERE id = ?";
    // One parameter, bound to placeholder 1 before the query runs. The row mapping below matches
    // getAllMovies field for field.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfPosterPath = _cursor.getColumnIndexOrThrow("posterPath");
      final int _cursorIndexOfOverview = _cursor.getColumnIndexOrThrow("overview");
      final int _cursorIndexOfReleaseDate = _cursor.getColumnIndexOrThrow("releaseDate");
      final int _cursorIndexOfOriginalTitle = _cursor.getColumnIndexOrThrow("originalTitle");
      final int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
      final int _cursorIndexOfVoteAverage = _cursor.getColumnIndexOrThrow("voteAverage");
      final List<com.zenvotro.moviestv.model2.Movie> _result = new ArrayList<com.zenvotro.moviestv.model2.Movie>(_cursor.getCount());
      // Every matching row becomes one Movie in the list, so an id with no row gives an empty list
      // rather than null.
      while (_cursor.moveToNext()) {
        final com.zenvotro.moviestv.model2.Movie _item;
        _item = new com.zenvotro.moviestv.model2.Movie();
        final Long _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getLong(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpPosterPath;
        _tmpPosterPath = _cursor.getString(_cursorIndexOfPosterPath);
        _item.setPosterPath(_tmpPosterPath);
        final String _tmpOverview;
        _tmpOverview = _cursor.getString(_cursorIndexOfOverview);
        _item.setOverview(_tmpOverview);
        final String _tmpReleaseDate;
        _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        _item.setReleaseDate(_tmpReleaseDate);
        final String _tmpOriginalTitle;
        _tmpOriginalTitle = _cursor.getString(_cursorIndexOfOriginalTitle);
        _item.setOriginalTitle(_tmpOriginalTitle);
        final String _tmpTitle;
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        _item.setTitle(_tmpTitle);
        final Float _tmpVoteAverage;
        if (_cursor.isNull(_cursorIndexOfVoteAverage)) {
          _tmpVoteAverage = null;
        } else {
          _tmpVoteAverage = _cursor.getFloat(_cursorIndexOfVoteAverage);
        }
        _item.setVoteAverage(_tmpVoteAverage);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteMovie(final com.zenvotro.moviestv.model2.Movie movie) {
    __db.beginTransaction();
    try {
      // handle binds only the Movie's id, so the other fields are not compared, and a Movie with a
      // null id deletes nothing.
      __deletionAdapterOfMovie.handle(movie);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
