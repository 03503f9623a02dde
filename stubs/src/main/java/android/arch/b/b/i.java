package android.arch.b.b;

import android.arch.persistence.room.RoomSQLiteQuery;

/**
 * Thin stand-in for the short name android.arch.b.b.i: hands on to a real
 * android.arch.persistence.room.RoomSQLiteQuery (held in {@link #real}; f.a(i) runs it). Only the
 * members the app calls.
 */
public final class i {

    final RoomSQLiteQuery real;

    private i(RoomSQLiteQuery real) {
        this.real = real;
    }

    /** RoomSQLiteQuery.acquire(String, int) */
    public static i a(String query, int argumentCount) {
        return new i(RoomSQLiteQuery.acquire(query, argumentCount));
    }

    /** bindLong(int, long) */
    public void a(int index, long value) {
        real.bindLong(index, value);
    }

    /** release() */
    public void b() {
        real.release();
    }
}
