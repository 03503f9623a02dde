package a.a.a.b;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Thin stand-in for the short name a.a.a.b.a_2: hands on to the real
 * io.reactivex.android.schedulers.AndroidSchedulers (RxAndroid 2). Only the member the app calls.
 */
public final class a_2 {

    private a_2() {
    }

    /** AndroidSchedulers.mainThread() */
    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
