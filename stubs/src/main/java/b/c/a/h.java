package b.c.a;

/**
 * Thin stand-in for the short name b.c.a.h, kotlin.jvm.internal.StringCompanionObject (the
 * companion of Kotlin's String). The app only reads its instance field a (= INSTANCE) into an
 * unused local, a leftover of Kotlin's String.format, so it has nothing to hand on.
 */
public final class h {

    /** StringCompanionObject.INSTANCE */
    public static final h a = new h();

    private h() {
    }
}
