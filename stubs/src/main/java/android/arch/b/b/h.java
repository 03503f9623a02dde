package android.arch.b.b;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomOpenHelper;

/**
 * Thin stand-in for the short name android.arch.b.b.h: it is a real
 * android.arch.persistence.room.RoomOpenHelper. Its nested a_2 is a real RoomOpenHelper.Delegate
 * whose callbacks (called by RoomOpenHelper) hand on to the short methods that AppDatabase_Impl
 * overrides: a = dropAllTables, b = createAllTables, c = onOpen, d = onCreate,
 * e = validateMigration.
 */
public class h extends RoomOpenHelper {

    public h(android.arch.b.b.a_2 configuration, a_2 delegate, String identityHash) {
        super(configuration.real, delegate, identityHash);
    }

    /** Thin stand-in for RoomOpenHelper.Delegate. */
    public abstract static class a_2 extends RoomOpenHelper.Delegate {

        public a_2(int version) {
            super(version);
        }

        /** dropAllTables(SupportSQLiteDatabase) */
        protected abstract void a(android.arch.b.a.b_2 db);

        /** createAllTables(SupportSQLiteDatabase) */
        protected abstract void b(android.arch.b.a.b_2 db);

        /** onOpen(SupportSQLiteDatabase) */
        protected abstract void c(android.arch.b.a.b_2 db);

        /** onCreate(SupportSQLiteDatabase) */
        protected abstract void d(android.arch.b.a.b_2 db);

        /** validateMigration(SupportSQLiteDatabase) */
        protected abstract void e(android.arch.b.a.b_2 db);

        @Override
        protected final void dropAllTables(SupportSQLiteDatabase db) {
            a(new android.arch.b.a.b_2(db));
        }

        @Override
        protected final void createAllTables(SupportSQLiteDatabase db) {
            b(new android.arch.b.a.b_2(db));
        }

        @Override
        protected final void onOpen(SupportSQLiteDatabase db) {
            c(new android.arch.b.a.b_2(db));
        }

        @Override
        protected final void onCreate(SupportSQLiteDatabase db) {
            d(new android.arch.b.a.b_2(db));
        }

        @Override
        protected final void validateMigration(SupportSQLiteDatabase db) {
            e(new android.arch.b.a.b_2(db));
        }
    }
}
