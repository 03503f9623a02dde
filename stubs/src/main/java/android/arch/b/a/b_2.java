package android.arch.b.a;

import android.arch.persistence.db.SupportSQLiteDatabase;

/**
 * Thin stand-in for the short name android.arch.b.a.b_2: hands on to a real
 * android.arch.persistence.db.SupportSQLiteDatabase (held in {@link #real}), the database that
 * Room passes to its callbacks. Only the member the app calls.
 */
public final class b_2 {

    /** The real database this stands for. */
    public final SupportSQLiteDatabase real;

    public b_2(SupportSQLiteDatabase real) {
        this.real = real;
    }

    /** execSQL(String) */
    public void c(String sql) {
        real.execSQL(sql);
    }
}
