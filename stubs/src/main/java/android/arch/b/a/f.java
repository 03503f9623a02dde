package android.arch.b.a;

import android.arch.persistence.db.SupportSQLiteStatement;

/**
 * Thin stand-in for the short name android.arch.b.a.f: hands on to a real
 * android.arch.persistence.db.SupportSQLiteStatement (held in {@link #real}). Only the members the
 * app calls.
 */
public final class f {

    /** The real statement this stands for. */
    public final SupportSQLiteStatement real;

    public f(SupportSQLiteStatement real) {
        this.real = real;
    }

    /** bindNull(int) */
    public void a(int index) {
        real.bindNull(index);
    }

    /** bindLong(int, long) */
    public void a(int index, long value) {
        real.bindLong(index, value);
    }

    /** bindDouble(int, double) */
    public void a(int index, double value) {
        real.bindDouble(index, value);
    }

    /** bindString(int, String) */
    public void a(int index, String value) {
        real.bindString(index, value);
    }

    /** executeUpdateDelete() */
    public int a() {
        return real.executeUpdateDelete();
    }
}
