package okhttp3;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Thin stand-in for the short name okhttp3.x: hands on to a real okhttp3.OkHttpClient (held in
 * {@link #real}); its nested a_2 hands on to the real OkHttpClient.Builder. Only the members the
 * app calls.
 */
public final class x {

    /** The real client this stands for. */
    public final OkHttpClient real;

    /** new OkHttpClient() */
    public x() {
        this(new OkHttpClient());
    }

    private x(OkHttpClient real) {
        this.real = real;
    }

    /** newBuilder() */
    public a_2 z() {
        return new a_2(real.newBuilder());
    }

    /** Thin stand-in for okhttp3.OkHttpClient.Builder. */
    public static final class a_2 {

        private final OkHttpClient.Builder real;

        a_2(OkHttpClient.Builder real) {
            this.real = real;
        }

        /** addInterceptor(Interceptor); a u is a real Interceptor. */
        public a_2 a(u interceptor) {
            real.addInterceptor(interceptor);
            return this;
        }

        /** connectTimeout(long, TimeUnit) */
        public a_2 a(long timeout, TimeUnit unit) {
            real.connectTimeout(timeout, unit);
            return this;
        }

        /** readTimeout(long, TimeUnit) */
        public a_2 b(long timeout, TimeUnit unit) {
            real.readTimeout(timeout, unit);
            return this;
        }

        /** writeTimeout(long, TimeUnit) */
        public a_2 c(long timeout, TimeUnit unit) {
            real.writeTimeout(timeout, unit);
            return this;
        }

        /** retryOnConnectionFailure(boolean) */
        public a_2 a(boolean retryOnConnectionFailure) {
            real.retryOnConnectionFailure(retryOnConnectionFailure);
            return this;
        }

        /** interceptors(): the builder's own modifiable list. */
        public List<Interceptor> a() {
            return real.interceptors();
        }

        /** build() */
        public x b() {
            return new x(real.build());
        }
    }
}
