package b.a;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Thin stand-in for the short name b.a.a_2: hands on to the real kotlin.collections.CollectionsKt.
 * Only the member the app calls.
 */
public final class a_2 {

    private a_2() {
    }

    /** CollectionsKt.emptyList() */
    public static <T> List<T> a() {
        return CollectionsKt.emptyList();
    }
}
