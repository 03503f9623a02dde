package d;

import retrofit2.Retrofit;

/**
 * Thin stand-in for the short name d.n: hands on to a real retrofit2.Retrofit; its nested a_2
 * hands on to the real retrofit2.Retrofit.Builder. Only the members the app calls.
 */
public final class n {

    private final Retrofit real;

    n(Retrofit real) {
        this.real = real;
    }

    /** create(Class) */
    public <T> T a(Class<T> service) {
        return real.create(service);
    }

    /** Thin stand-in for retrofit2.Retrofit.Builder. */
    public static final class a_2 {

        private final Retrofit.Builder real = new Retrofit.Builder();

        /** baseUrl(String) */
        public a_2 a(String baseUrl) {
            real.baseUrl(baseUrl);
            return this;
        }

        /** addCallAdapterFactory(CallAdapter.Factory) */
        public a_2 a(c_2.a_2 factory) {
            real.addCallAdapterFactory(factory);
            return this;
        }

        /** addConverterFactory(Converter.Factory) */
        public a_2 a(e.a_2 factory) {
            real.addConverterFactory(factory);
            return this;
        }

        /** client(OkHttpClient) */
        public a_2 a(okhttp3.x client) {
            real.client(client.real);
            return this;
        }

        /** build() */
        public n a() {
            return new n(real.build());
        }
    }
}
