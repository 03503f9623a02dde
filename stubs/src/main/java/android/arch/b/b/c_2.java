package android.arch.b.b;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;

/**
 * Thin stand-in for the short name android.arch.b.b.c_2: it is a real
 * android.arch.persistence.room.EntityInsertionAdapter, whose createQuery() and bind(...) hand on
 * to the short methods a() and a(f, T) that the app overrides; a(T) hands on to insert(T).
 */
public abstract class c_2<T> extends EntityInsertionAdapter<T> {

    public c_2(f database) {
        super(database);
    }

    /** createQuery() */
    protected abstract String a();

    /** bind(SupportSQLiteStatement, T) */
    protected abstract void a(android.arch.b.a.f statement, T entity);

    @Override
    protected final String createQuery() {
        return a();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        a(new android.arch.b.a.f(statement), entity);
    }

    /** insert(T) */
    public final void a(T entity) {
        insert(entity);
    }
}
