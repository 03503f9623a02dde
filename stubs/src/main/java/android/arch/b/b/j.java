package android.arch.b.b;

import android.arch.persistence.room.SharedSQLiteStatement;

/**
 * Thin stand-in for the short name android.arch.b.b.j: it is a real
 * android.arch.persistence.room.SharedSQLiteStatement, whose createQuery() hands on to the short
 * method a() that the app overrides; c() and a(f) hand on to acquire() and release().
 */
public abstract class j extends SharedSQLiteStatement {

    public j(f database) {
        super(database);
    }

    /** createQuery() */
    protected abstract String a();

    @Override
    protected final String createQuery() {
        return a();
    }

    /** acquire() */
    public android.arch.b.a.f c() {
        return new android.arch.b.a.f(acquire());
    }

    /** release(SupportSQLiteStatement) */
    public void a(android.arch.b.a.f statement) {
        release(statement.real);
    }
}
