package b.c.a;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * Thin stand-in for the short name b.c.a.f: hands on to the real kotlin.jvm.internal.Reflection.
 * Only the member the app calls.
 */
public final class f {

    private f() {
    }

    /** Reflection.getOrCreateKotlinClass(Class) */
    public static KClass a(Class javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
