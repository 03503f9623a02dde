package a.a.g;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * Thin stand-in for the short name a.a.g.a_2: hands on to the real
 * io.reactivex.schedulers.Schedulers. Only the member the app calls.
 */
public final class a_2 {

    private a_2() {
    }

    /** Schedulers.io() */
    public static Scheduler a() {
        return Schedulers.io();
    }
}
