package android.arch.b.b;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;

/**
 * Thin stand-in for the short name android.arch.b.b.b_2: it is a real
 * android.arch.persistence.room.EntityDeletionOrUpdateAdapter, whose createQuery() and bind(...)
 * hand on to the short methods a() and a(f, T) that the app overrides; a(T) hands on to handle(T).
 */
public abstract class b_2<T> extends EntityDeletionOrUpdateAdapter<T> {

    public b_2(f database) {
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

    /** handle(T) */
    public final int a(T entity) {
        return handle(entity);
    }
}
