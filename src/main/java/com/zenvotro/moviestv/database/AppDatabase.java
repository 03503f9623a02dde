/*
 * Room database that declares two DAO accessors and keeps one process-wide instance.
 * Companion.getDatabase builds that instance on the first call, using double-checked locking on
 * the class object. It stores it in the volatile static field, which every later call returns
 * unchanged.
 */
package com.zenvotro.moviestv.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Volatile, so a thread that takes the unlocked fast path still sees a fully built instance.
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

        public final AppDatabase getDatabase(Context context) {
            // Fails fast on a null context before any lock is taken.
            Intrinsics.checkParameterIsNotNull(context, "context");
            if (getCurrentInstance() == null) {
                synchronized (AppDatabase.class) {
                    // Checked again under the lock, so two first callers build one database.
                    if (getCurrentInstance() == null) {
                        // The application context keeps the singleton from holding an Activity.
                        // fallbackToDestructiveMigration makes Room drop and recreate the tables
                        // when the stored schema version has no migration.
                        setCurrentInstance(Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "app_room_database.db")
                                .fallbackToDestructiveMigration().build());
                    }
                }
            }
            return getCurrentInstance();
        }
    }
}
