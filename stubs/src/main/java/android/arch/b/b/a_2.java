package android.arch.b.b;

import android.arch.persistence.room.DatabaseConfiguration;
import android.content.Context;

/**
 * Thin stand-in for the short name android.arch.b.b.a_2: the real
 * android.arch.persistence.room.DatabaseConfiguration that Room hands to createOpenHelper (kept in
 * {@link #real}), with the fields the app reads.
 */
public final class a_2 {

    /** sqliteOpenHelperFactory */
    public final android.arch.b.a.c_2.c_3 a;

    /** context */
    public final Context b;

    /** name */
    public final String c;

    /** The real configuration this stands for. */
    public final DatabaseConfiguration real;

    a_2(DatabaseConfiguration real) {
        this.real = real;
        this.a = new android.arch.b.a.c_2.c_3(real.sqliteOpenHelperFactory);
        this.b = real.context;
        this.c = real.name;
    }
}
