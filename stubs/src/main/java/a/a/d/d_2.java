package a.a.d;

import io.reactivex.functions.Consumer;

/**
 * Thin stand-in for the short name a.a.d.d_2: it is a real io.reactivex.functions.Consumer, whose
 * accept(T) (called by RxJava) hands on to the short method a(T) that the app's consumers
 * implement.
 */
public interface d_2<T> extends Consumer<T> {

    /** accept(T) */
    void a(T t);

    @Override
    default void accept(T t) {
        a(t);
    }
}
