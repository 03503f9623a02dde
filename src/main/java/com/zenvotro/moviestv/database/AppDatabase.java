package com.zenvotro.moviestv.database;

import android.arch.b.b.f;
import android.content.Context;

public abstract class AppDatabase extends f {

    /**
     * Shared by every caller through Companion.getDatabase.
     */
    private static volatile AppDatabase instance = null;

    public abstract MovieDao getMovieDao();

    public abstract PersonDao getPeopleDao();

    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }

        private final AppDatabase getCurrentInstance() {
            return instance;
        }

        private final void setCurrentInstance(AppDatabase instance) {
            AppDatabase.instance = instance;
        }

        /**
         * Creates the database on the first call and returns the shared instance after that. It
         * binds to the application context so that no Activity is held, and uses the file name
         * given below.
         */
        public final AppDatabase getDatabase(Context context) {
            b.c.a.e.b(context, "context");
            if (getCurrentInstance() == null) {
                synchronized (AppDatabase.class) {
                    // Checked again under the lock, so two first callers build one database.
                    if (getCurrentInstance() == null) {
                        setCurrentInstance((AppDatabase) android.arch.b.b.e.a(context.getApplicationContext(), AppDatabase.class, "app_room_database.db")
                                .a().b());
                    }
                    b.d_2 unit = b.d_2.a;
                }
            }
            return getCurrentInstance();
        }
    }
}
