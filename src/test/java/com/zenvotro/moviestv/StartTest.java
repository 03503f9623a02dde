/*
 * Tests the app's start and the home screen's tabs. The first test launches the app and moves
 * Robolectric's main looper clock forward in one-second steps. After 1 s no next activity has
 * started; after 2 s the home screen has started and the splash is finishing. It then checks the
 * tab titles, the movie rows, and the colours the favourites tab sets. The second test detaches
 * the movies fragment and checks that its cached view lookup no longer returns anything.
 */
package com.zenvotro.moviestv;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.zenvotro.moviestv.ui.activities.home.HomeActivity;
import com.zenvotro.moviestv.ui.activities.splash.SplashActivity;
import com.zenvotro.moviestv.ui.movies.MoviesFragment;
import com.zenvotro.moviestv.util.UiUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Start: splash screen, then after 2 s the home screen with three tabs. */
public class StartTest extends RunningApp {

    @Test
    public void splashHandsOverToHomeWithThreeTabs() throws Exception {
        Activity splash = launch();
        assertTrue(splash instanceof SplashActivity);
        // The splash shows only the app name as text.
        assertEquals(Arrays.asList(splash.getString(R.string.app_name)), shownTexts(splash.getWindow().getDecorView()));
        // After the first second nothing has been started, so the hand-off is set later than 1 s.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(shadowOf(splash).peekNextStartedActivity());

        // Two seconds have now passed in total, and the home screen must have been started.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        HomeActivity home = next(splash);
        assertTrue(splash.isFinishing());

        TabLayout tabs = home.findViewById(R.id.mTabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals(home.getString(R.string.tab_name_movie), tabs.getTabAt(0).getText());
        assertEquals(home.getString(R.string.tab_name_celebrities), tabs.getTabAt(1).getText());
        assertEquals(home.getString(R.string.tab_name_favorite), tabs.getTabAt(2).getText());

        RecyclerView rows = home.findViewById(R.id.mRecyclerView);
        // The rows load asynchronously, so the test waits until the adapter exists and holds
        // exactly four rows.
        waitUntil("the movie rows show", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);

        // Tab 2 is the favourites tab; selecting it turns both the app bar and the status bar to
        // the red transition colours.
        selectTab(home, 2);
        assertEquals(home.getColor(R.color.transition_red),
                ((ColorDrawable) home.findViewById(R.id.mAppBar).getBackground()).getColor());
        assertEquals(home.getColor(R.color.transition_red_status_bar), home.getWindow().getStatusBarColor());
    }

    @Test
    public void tabDropsItsCachedViewsWithItsView() throws Exception {
        HomeActivity home = openHome();
        MoviesFragment movies = (MoviesFragment) UiUtils.INSTANCE.findFragmentByClass(home, MoviesFragment.class);
        // While the fragment's view is attached, the cached lookup finds the list.
        assertNotNull(movies.findViewCached(R.id.mRecyclerView));

        // commitNow runs the detach at once, so the fragment's view is gone before the next line.
        // The cached lookup must be cleared with the view, or it would hand back a view from a
        // detached hierarchy.
        home.getSupportFragmentManager().beginTransaction().detach(movies).commitNow();
        assertNull(movies.findViewCached(R.id.mRecyclerView));
    }
}
