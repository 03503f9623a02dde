package a.a;

import java.util.concurrent.Callable;

import a.a.d.d_2;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

/**
 * Thin stand-in for the short name a.a.e_2: hands on to a real io.reactivex.Observable (RxJava 2),
 * held in {@link #real}. It is also the return type of ApiService; the call adapter d.a.a.h wraps
 * the Observable that the real RxJava2CallAdapterFactory makes. Only the members the app calls.
 */
public final class e_2<T> {

    /** The real Observable this stands for. */
    public final Observable<T> real;

    public e_2(Observable<T> real) {
        this.real = real;
    }

    /** Observable.fromCallable(Callable) */
    public static <T> e_2<T> a(Callable<? extends T> supplier) {
        return new e_2<T>(Observable.<T>fromCallable(supplier));
    }

    /** subscribeOn(Scheduler) */
    public e_2<T> b(Scheduler scheduler) {
        return new e_2<T>(real.subscribeOn(scheduler));
    }

    /** observeOn(Scheduler) */
    public e_2<T> a(Scheduler scheduler) {
        return new e_2<T>(real.observeOn(scheduler));
    }

    /** subscribe(Consumer onNext) */
    public Disposable a(d_2<? super T> onNext) {
        return real.subscribe(onNext);
    }

    /** subscribe(Consumer onNext, Consumer onError) */
    public Disposable a(d_2<? super T> onNext, d_2<? super Throwable> onError) {
        return real.subscribe(onNext, onError);
    }
}
