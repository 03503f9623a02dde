package android.arch.b.b;

import android.arch.persistence.room.InvalidationTracker;

/**
 * Thin stand-in for the short name android.arch.b.b.d_2: it is a real
 * android.arch.persistence.room.InvalidationTracker. Only the constructor the app calls.
 */
public class d_2 extends InvalidationTracker {

    public d_2(f database, String... tableNames) {
        super(database, tableNames);
    }
}
