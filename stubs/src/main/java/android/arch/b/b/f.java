package android.arch.b.b;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Thin stand-in for the short name android.arch.b.b.f: it is a real
 * android.arch.persistence.room.RoomDatabase (Room 1.0.0), so Room.databaseBuilder(...).build()
 * instantiates and initialises the app's AppDatabase_Impl. Room's createOpenHelper and
 * createInvalidationTracker hand on to the short methods b(a_2) and c() that AppDatabase_Impl
 * overrides; the short calls hand on to the real RoomDatabase methods. Field a stands for
 * mDatabase (set by the generated onOpen; Room reads mDatabase only in isOpen(), which reads a
 * here), field b_4 for mCallbacks. Nested: a_2 = RoomDatabase.Builder (unnamed in the app), b_2 =
 * RoomDatabase.Callback.
 */
public abstract class f extends RoomDatabase {

    /** mDatabase */
    protected volatile android.arch.b.a.b_2 a;

    /** mCallbacks: the configured callbacks, or null when none were added. */
    protected List<b_2> b_4;

    @Override
    public void init(DatabaseConfiguration configuration) {
        super.init(configuration);
        if (mCallbacks != null) {
            b_4 = new ArrayList<b_2>(mCallbacks.size());
            for (RoomDatabase.Callback callback : mCallbacks) {
                b_4.add(new b_2(callback));
            }
        }
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        return b(new android.arch.b.b.a_2(config)).real;
    }

    /** createOpenHelper(DatabaseConfiguration) */
    protected abstract android.arch.b.a.c_2 b(android.arch.b.b.a_2 configuration);

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        return c();
    }

    /** createInvalidationTracker() */
    protected abstract d_2 c();

    @Override
    public boolean isOpen() {
        final android.arch.b.a.b_2 db = a;
        return db != null && db.real.isOpen();
    }

    /** internalInitInvalidationTracker(SupportSQLiteDatabase) */
    protected void a(android.arch.b.a.b_2 db) {
        internalInitInvalidationTracker(db.real);
    }

    /** query(SupportSQLiteQuery) */
    public Cursor a(i query) {
        return query(query.real);
    }

    /** beginTransaction() */
    public void f() {
        beginTransaction();
    }

    /** endTransaction() */
    public void g() {
        endTransaction();
    }

    /** setTransactionSuccessful() */
    public void h() {
        setTransactionSuccessful();
    }

    /**
     * Thin stand-in for RoomDatabase.Builder. a() is fallbackToDestructiveMigration(): of the
     * no-argument Builder methods of Room 1.0.0 (allowMainThreadQueries() and
     * fallbackToDestructiveMigration()) it is the one the app needs: the schema is version 2 and no
     * Migration is given, so a version-1 file is recreated instead of failing to open, while every
     * query already runs off the main thread.
     */
    public static final class a_2<T extends RoomDatabase> {

        private final RoomDatabase.Builder<T> real;

        a_2(RoomDatabase.Builder<T> real) {
            this.real = real;
        }

        /** fallbackToDestructiveMigration() */
        public a_2<T> a() {
            real.fallbackToDestructiveMigration();
            return this;
        }

        /** build() */
        public T b() {
            return real.build();
        }
    }

    /** Thin stand-in for RoomDatabase.Callback: hands on to a real one. */
    public static final class b_2 {

        private final RoomDatabase.Callback real;

        b_2(RoomDatabase.Callback real) {
            this.real = real;
        }

        /** onCreate(SupportSQLiteDatabase) */
        public void a(android.arch.b.a.b_2 db) {
            real.onCreate(db.real);
        }

        /** onOpen(SupportSQLiteDatabase) */
        public void b(android.arch.b.a.b_2 db) {
            real.onOpen(db.real);
        }
    }
}
