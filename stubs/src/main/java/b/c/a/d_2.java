package b.c.a;

/**
 * Thin stand-in for the short name b.c.a.d_2, kotlin.jvm.internal.DefaultConstructorMarker: the
 * type of the unused last parameter of the Kotlin "defaults" constructors (always passed null), so
 * it has nothing to hand on.
 */
public final class d_2 {

    private d_2() {
    }
}
