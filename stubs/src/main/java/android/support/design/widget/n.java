package android.support.design.widget;

import android.content.Context;

/**
 * Thin stand-in for the short name android.support.design.widget.n: the real support library 28
 * android.support.design.widget.TabLayout. The app only uses its nested short names:
 * n.b_2 = TabLayout.OnTabSelectedListener, whose real callbacks hand on to the short ones, and
 * n.e = TabLayout.Tab, handed to those callbacks as a thin wrapper around the real tab.
 */
public abstract class n extends TabLayout {

    private n(Context context) {
        super(context);
    }

    /** TabLayout.OnTabSelectedListener: a = onTabSelected, b = onTabUnselected, c = onTabReselected. */
    public interface b_2 extends TabLayout.OnTabSelectedListener {

        void a(e tab);

        void b(e tab);

        void c(e tab);

        @Override
        default void onTabSelected(TabLayout.Tab tab) {
            a(e.of(tab));
        }

        @Override
        default void onTabUnselected(TabLayout.Tab tab) {
            b(e.of(tab));
        }

        @Override
        default void onTabReselected(TabLayout.Tab tab) {
            c(e.of(tab));
        }
    }

    /** TabLayout.Tab: c() = getPosition(). */
    public static final class e {

        private final TabLayout.Tab tab;

        private e(TabLayout.Tab tab) {
            this.tab = tab;
        }

        static e of(TabLayout.Tab tab) {
            return tab == null ? null : new e(tab);
        }

        /** getPosition() */
        public int c() {
            return this.tab.getPosition();
        }
    }
}
