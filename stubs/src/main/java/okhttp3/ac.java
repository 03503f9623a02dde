package okhttp3;

/**
 * Thin stand-in for the short name okhttp3.ac: holds a real okhttp3.Response (the app only passes
 * it on, from u.a_2.a(aa) back to OkHttp through u).
 */
public final class ac {

    /** The real response this stands for. */
    public final Response real;

    public ac(Response real) {
        this.real = real;
    }
}
