package b;

/**
 * Thin stand-in for the short name b.d_2, kotlin.Unit: the "no value" result type of the database
 * tasks and their success consumers. Only its instance field a (= INSTANCE); nothing to hand on.
 */
public final class d_2 {

    /** Unit.INSTANCE */
    public static final d_2 a = new d_2();

    private d_2() {
    }
}
