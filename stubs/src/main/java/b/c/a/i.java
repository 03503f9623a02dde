package b.c.a;

import java.util.List;

import kotlin.jvm.internal.TypeIntrinsics;

/**
 * Thin stand-in for the short name b.c.a.i: hands on to the real
 * kotlin.jvm.internal.TypeIntrinsics. Only the member the app calls.
 */
public final class i {

    private i() {
    }

    /** TypeIntrinsics.asMutableList(Object) */
    public static List a(Object obj) {
        return TypeIntrinsics.asMutableList(obj);
    }
}
