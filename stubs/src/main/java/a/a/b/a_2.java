package a.a.b;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Thin stand-in for the short name a.a.b.a_2: hands on to a real
 * io.reactivex.disposables.CompositeDisposable. Only the members the app calls.
 */
public final class a_2 {

    private final CompositeDisposable real = new CompositeDisposable();

    /** add(Disposable) */
    public boolean a(Disposable disposable) {
        return real.add(disposable);
    }

    /** dispose(): disposes every member; the container then refuses (disposes) later additions. */
    public void a() {
        real.dispose();
    }

    /** clear(): disposes every member; the container stays usable. */
    public void c() {
        real.clear();
    }
}
