package okhttp3;

/**
 * Thin stand-in for the short name okhttp3.t: hands on to a real okhttp3.HttpUrl; its nested a_2
 * hands on to the real HttpUrl.Builder. Only the members the app calls.
 */
public final class t {

    final HttpUrl real;

    t(HttpUrl real) {
        this.real = real;
    }

    /** newBuilder() */
    public a_2 o() {
        return new a_2(real.newBuilder());
    }

    /** Thin stand-in for okhttp3.HttpUrl.Builder. */
    public static final class a_2 {

        private final HttpUrl.Builder real;

        a_2(HttpUrl.Builder real) {
            this.real = real;
        }

        /** addQueryParameter(String name, String value) */
        public a_2 a(String name, String value) {
            real.addQueryParameter(name, value);
            return this;
        }

        /** build() */
        public t c() {
            return new t(real.build());
        }
    }
}
