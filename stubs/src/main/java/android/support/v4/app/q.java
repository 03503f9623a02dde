package android.support.v4.app;

/**
 * Thin stand-in for the short name android.support.v4.app.q: hands on to the real support library
 * 28 android.support.v4.app.FragmentPagerAdapter (only its constructor is used).
 */
public abstract class q extends FragmentPagerAdapter {

    public q(FragmentManager fm) {
        super(fm);
    }
}
