package b.c.a;

import kotlin.jvm.internal.Intrinsics;

/**
 * Thin stand-in for the short name b.c.a.e: hands on to the real kotlin.jvm.internal.Intrinsics
 * of the Kotlin stdlib. Only the members the app calls.
 */
public final class e {

    private e() {
    }

    /** Intrinsics.checkExpressionValueIsNotNull(Object, String) */
    public static void a(Object value, String expression) {
        Intrinsics.checkExpressionValueIsNotNull(value, expression);
    }

    /** Intrinsics.checkParameterIsNotNull(Object, String) */
    public static void b(Object value, String paramName) {
        Intrinsics.checkParameterIsNotNull(value, paramName);
    }

    /** Intrinsics.throwUninitializedPropertyAccessException(String) */
    public static void b(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /** Intrinsics.throwNpe() */
    public static void a() {
        Intrinsics.throwNpe();
    }
}
