package okhttp3;

/**
 * Thin stand-in for the short name okhttp3.aa: hands on to a real okhttp3.Request; its nested a_2
 * (unnamed in the app, the result of e()) hands on to the real Request.Builder. Only the members
 * the app calls.
 */
public final class aa {

    final Request real;

    aa(Request real) {
        this.real = real;
    }

    /** url() */
    public t a() {
        return new t(real.url());
    }

    /** method() */
    public String b() {
        return real.method();
    }

    /** body() */
    public RequestBody d() {
        return real.body();
    }

    /** newBuilder() */
    public a_2 e() {
        return new a_2(real.newBuilder());
    }

    /** Thin stand-in for okhttp3.Request.Builder. */
    public static final class a_2 {

        private final Request.Builder real;

        a_2(Request.Builder real) {
            this.real = real;
        }

        /** url(HttpUrl) */
        public a_2 a(t url) {
            real.url(url.real);
            return this;
        }

        /** method(String, RequestBody) */
        public a_2 a(String method, RequestBody body) {
            real.method(method, body);
            return this;
        }

        /** build() */
        public aa a() {
            return new aa(real.build());
        }
    }
}
