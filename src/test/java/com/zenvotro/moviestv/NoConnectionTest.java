/*
 * Turns the network off through setOnline and checks how each screen reacts. The home tabs, the
 * grid and the detail screen show the no-connection panel, while opening search and paging the
 * grid show a toast. Recovery goes through retryShows, which turns the network back on before
 * tapping the panel's retry. panelShown recognises the panel only by its string resource being on
 * screen.
 */
package com.zenvotro.moviestv;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvotro.moviestv.ui.activities.home.HomeActivity;
import com.zenvotro.moviestv.ui.celebrities.CelebritiesFragment;
import com.zenvotro.moviestv.ui.movies.MoviesFragment;
import com.zenvotro.moviestv.util.UiUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** No connection: screens show the no-connection panel and retry; grids and search show a toast. */
public class NoConnectionTest extends RunningApp {

    private static boolean panelShown(View screen) {
        // Goes through shownTexts, so a panel that exists but is hidden or off screen counts as
        // not shown.
        return shownTexts(screen).contains(context().getString(R.string.cm_no_connection));
    }

    /** Back online, the retry under the panel hides it and shows {@code text}. */
    private static void retryShows(View screen, String text) {
        setOnline(true);
        screen.findViewById(R.id.mBtnRetryNoConnection).performClick();
        waitUntil(text + " shows", () -> shownTexts(screen).contains(text));
        // Checked only after the awaited text appears, so the panel has had the same looper turns
        // to go away.
        assertFalse(panelShown(screen));
    }

    /** Scrolls to the grid's end and nudges it there, as a user reaching for more; the next page is asked for 300 ms later. */
    private static void scrollToEnd(RecyclerView grid) {
        // scrollToPosition alone reaches no scroll listener. The three scrollBy pairs below do,
        // and their net 90 pixels downward keep the grid at its end.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        for (int i = 0; i < 3; i++) {
            grid.scrollBy(0, -30);
            grid.scrollBy(0, 60);
        }
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
    }

    @Test
    public void homeTabsShowThePanelAndSearchToasts() throws Exception {
        // Going offline before home opens makes the first load of both tabs fail.
        setOnline(false);
        HomeActivity home = openHome();
        View movies = UiUtils.INSTANCE.findFragmentByClass(home, MoviesFragment.class).getView();
        View people = UiUtils.INSTANCE.findFragmentByClass(home, CelebritiesFragment.class).getView();
        assertTrue(panelShown(movies));

        selectTab(home, 1);
        assertTrue(panelShown(people));

        home.findViewById(R.id.mViewContainerSearchBox).performClick();
        // Tapping the search box still starts an activity. It is taken off the queue and started,
        // but only the toast is checked.
        next(home);
        assertEquals(context().getString(R.string.cm_no_connection), ShadowToast.getTextOfLatestToast());

        retryShows(people, "Tobias Tollacott");
        selectTab(home, 0);
        retryShows(movies, "Vessamar: Iron Bell");
    }

    @Test
    public void gridShowsThePanelAndPagingOfflineToasts() throws Exception {
        HomeActivity home = openHome();
        setOnline(false);
        // The network goes off only after home has loaded its rows, so just the grid's first load
        // fails.
        home.findViewById(R.id.mViewHorizontalMovies).findViewById(R.id.mBtnMore).performClick();
        Activity gridScreen = next(home);
        View screen = gridScreen.getWindow().getDecorView();
        RecyclerView grid = gridScreen.findViewById(R.id.mRecyclerView);
        assertTrue(panelShown(screen));
        // No page arrived, so the grid's adapter is empty behind the panel.
        assertEquals(0, grid.getAdapter().getItemCount());

        retryShows(screen, "Vessamar: Iron Bell");

        // Offline, paging shows a toast and drops its loading cell, so it can page again once online.
        setOnline(false);
        scrollToEnd(grid);
        assertEquals(context().getString(R.string.cm_no_connection), ShadowToast.getTextOfLatestToast());

        setOnline(true);
        // Waiting over a second respects the lists' limit of one page request per second, so the
        // next scroll is not ignored.
        Thread.sleep(1100);
        scrollToEnd(grid);
        // 40 items means a full next page arrived after the failed offline attempt.
        waitUntil("the next page shows", () -> grid.getAdapter().getItemCount() == 40);
    }

    @Test
    public void detailScreenShowsThePanelAndRetryLoadsIt() throws Exception {
        HomeActivity home = openHome();
        RecyclerView row = home.findViewById(R.id.mViewHorizontalMovies).findViewById(R.id.mRecyclerView);
        waitUntil("the first row shows", () -> row.findViewHolderForAdapterPosition(0) != null
                && shownTexts(row).contains("Vessamar: Iron Bell"));
        // The network goes off only after the first row has shown, so the tap reaches a loaded
        // movie while its detail request fails.
        setOnline(false);
        row.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity detail = next(home);
        View screen = detail.getWindow().getDecorView();
        assertTrue(panelShown(screen));
        retryShows(screen, "Vessamar: Iron Bell");
    }
}
