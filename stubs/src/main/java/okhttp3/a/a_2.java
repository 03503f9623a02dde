package okhttp3.a;

import java.io.IOException;

import okhttp3.ac;
import okhttp3.logging.HttpLoggingInterceptor;
import okhttp3.u;

/**
 * Thin stand-in for the short name okhttp3.a.a_2: an interceptor (u, so a real okhttp3.Interceptor)
 * that hands on to a real okhttp3.logging.HttpLoggingInterceptor; its nested enum a_3 stands for
 * HttpLoggingInterceptor.Level. Only the members the app calls.
 */
public final class a_2 implements u {

    private final HttpLoggingInterceptor real = new HttpLoggingInterceptor();

    /** setLevel(Level); the simple name a_2 here would be the inherited u.a_2. */
    public okhttp3.a.a_2 a(a_3 level) {
        real.setLevel(level.real);
        return this;
    }

    /** intercept(Chain) */
    @Override
    public ac a(u.a_2 chain) throws IOException {
        return new ac(real.intercept(chain.real));
    }

    /** Thin stand-in for okhttp3.logging.HttpLoggingInterceptor.Level. */
    public enum a_3 {
        NONE(HttpLoggingInterceptor.Level.NONE);

        final HttpLoggingInterceptor.Level real;

        a_3(HttpLoggingInterceptor.Level real) {
            this.real = real;
        }
    }
}
