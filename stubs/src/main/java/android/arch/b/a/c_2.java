package android.arch.b.a;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.content.Context;

/**
 * Thin stand-in for the short name android.arch.b.a.c_2: holds a real
 * android.arch.persistence.db.SupportSQLiteOpenHelper (in {@link #real}; the app only returns it
 * to Room). Nested: b_2 = SupportSQLiteOpenHelper.Configuration, b_2.a_2 = its Builder, and c_3 =
 * SupportSQLiteOpenHelper.Factory (the last two are unnamed in the app), each handing on to the
 * real one. Only the members the app calls.
 */
public final class c_2 {

    /** The real open helper this stands for. */
    public final SupportSQLiteOpenHelper real;

    c_2(SupportSQLiteOpenHelper real) {
        this.real = real;
    }

    /** Thin stand-in for SupportSQLiteOpenHelper.Configuration. */
    public static final class b_2 {

        final SupportSQLiteOpenHelper.Configuration real;

        b_2(SupportSQLiteOpenHelper.Configuration real) {
            this.real = real;
        }

        /** Configuration.builder(Context) */
        public static a_2 a(Context context) {
            return new a_2(SupportSQLiteOpenHelper.Configuration.builder(context));
        }

        /** Thin stand-in for SupportSQLiteOpenHelper.Configuration.Builder. */
        public static final class a_2 {

            private final SupportSQLiteOpenHelper.Configuration.Builder real;

            a_2(SupportSQLiteOpenHelper.Configuration.Builder real) {
                this.real = real;
            }

            /** name(String) */
            public a_2 a(String name) {
                real.name(name);
                return this;
            }

            /** callback(Callback); Room's open helper (android.arch.b.b.h) is one. */
            public a_2 a(SupportSQLiteOpenHelper.Callback callback) {
                real.callback(callback);
                return this;
            }

            /** build() */
            public b_2 a() {
                return new b_2(real.build());
            }
        }
    }

    /** Thin stand-in for SupportSQLiteOpenHelper.Factory. */
    public static final class c_3 {

        private final SupportSQLiteOpenHelper.Factory real;

        public c_3(SupportSQLiteOpenHelper.Factory real) {
            this.real = real;
        }

        /** create(Configuration) */
        public c_2 a(b_2 configuration) {
            return new c_2(real.create(configuration.real));
        }
    }
}
