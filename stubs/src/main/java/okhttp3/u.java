package okhttp3;

import java.io.IOException;

/**
 * Thin stand-in for the short name okhttp3.u: it is a real okhttp3.Interceptor, whose
 * intercept(Chain) (called by OkHttp's interceptor chain) hands on to the short method a(u.a_2)
 * that the app's interceptor implements. Its nested a_2 hands on to the real Interceptor.Chain.
 */
public interface u extends Interceptor {

    /** intercept(Chain) */
    ac a(a_2 chain) throws IOException;

    @Override
    default Response intercept(Chain chain) throws IOException {
        return a(new a_2(chain)).real;
    }

    /** Thin stand-in for okhttp3.Interceptor.Chain. */
    final class a_2 {

        /** The real chain this stands for. */
        public final Chain real;

        a_2(Chain real) {
            this.real = real;
        }

        /** request() */
        public aa a() {
            return new aa(real.request());
        }

        /** proceed(Request) */
        public ac a(aa request) throws IOException {
            return new ac(real.proceed(request.real));
        }
    }
}
