package b.f;

import kotlin.text.StringsKt;

/**
 * Thin stand-in for the short name b.f.d_2: hands on to the real kotlin.text.StringsKt. Only the
 * member the app calls.
 */
public final class d_2 {

    private d_2() {
    }

    /** StringsKt.equals(String, String, boolean ignoreCase) */
    public static boolean a(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
