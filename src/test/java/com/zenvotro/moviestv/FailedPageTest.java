/*
 * Before each test, the movie-list and person-list API calls are rerouted. A request for the page
 * held in failing gets an error observable and increments failures; any other page goes to the
 * real API. Tests set failing before the request they want broken and reset it to 0 to let the
 * retry through. failures lets a wait tell that the broken call really happened rather than not
 * yet running.
 */
package com.zenvotro.moviestv;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvotro.moviestv.adapter.base.BaseRecyclerAdapter;
import com.zenvotro.moviestv.ui.activities.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

/**
 * Rows and grids when a page does not come: a row whose first page fails drops its loading cell; a
 * grid whose first page fails shows the no-data panel and its retry loads page 1 again; a next page
 * that fails, in a row or a grid, is asked again on the next scroll to the end.
 */
public class FailedPageTest extends RunningApp {

    /** The page that list requests fail for (0: none), and how many failed. */
    private int failing;
    private int failures;

    @Before
    public void failListPages() {
        // args[0] is the list type and args[1] the page number. The page arrives boxed, which is
        // why fails takes an Object.
        answerApi("getMovieList", (api, args) -> fails(args[1]) ? noAnswer() : api.getMovieList((String) args[0], (Integer) args[1]));
        answerApi("getPersonList", (api, args) -> fails(args[1]) ? noAnswer() : api.getPersonList((String) args[0], (Integer) args[1]));
    }

    /** Whether the list request for {@code page} fails; each failure is counted. */
    private boolean fails(Object page) {
        // failing is boxed to an Integer for equals, so page 2 matches failing 2. With failing at
        // 0 no requested page matches, and nothing fails.
        if (!page.equals(failing)) {
            return false;
        }
        failures++;
        return true;
    }

    private static Object noAnswer() {
        // The subscriber receives the IOException on subscription, so the app sees a failed
        // request rather than one that never completes.
        return Observable.error(new IOException("no answer"));
    }

    /** Page 2 fails at the end of {@code list}; the next scroll to the end shows it after page 1. */
    private void failedPage2AskedAgain(RecyclerView list, int pages, String page2First) {
        failing = 2;
        // Reset so the wait below counts only this page 2 failure, not an earlier page 1 failure
        // in the same test.
        failures = 0;
        dragToEnd(list);
        waitUntil("page 2 fails", () -> {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // Both checks are needed. The count proves page 2 was asked and failed, and the absent
            // loading cell proves the adapter finished handling the failure. Idling 100 ms per
            // round lets the error reach the main thread.
            return failures > 0 && !((BaseRecyclerAdapter<?>) list.getAdapter()).hasLoadingItem();
        });
        failing = 0;
        // Returning to the start first makes the next drag a fresh scroll to the end, which is
        // what must trigger the repeated page 2 request.
        list.scrollToPosition(0);
        waitUntil("back at the start", () -> list.findViewHolderForAdapterPosition(0) != null);
        dragToEnd(list);
        // pages is the count with both pages in: 40 for movies and 25 for people.
        waitUntil("page 2 follows", () -> list.getAdapter().getItemCount() == pages);
        // The count alone could be met by repeated page 1 entries, so the title or name of page
        // 2's first entry is also required on screen.
        list.scrollToPosition(20);
        waitUntil("page 2's first shows", () -> shownTexts(list).contains(page2First));
    }

    private void noDataThenRetry(Activity screen, String first) {
        View panel = screen.findViewById(R.id.mViewScreenState);
        // The panel is recognised by the cm_no_data text, as read from the app's resources.
        waitUntil("the no-data panel shows", () -> shownTexts(panel).contains(context().getString(R.string.cm_no_data)));
        // Cleared before the tap, so the retry's page 1 request reaches the real API.
        failing = 0;
        screen.findViewById(R.id.mBtnRetryNoData).performClick();
        // The hidden panel and the first entry together prove that page 1 really filled the grid.
        waitUntil("page 1 shows", () -> !panel.isShown() && shownTexts(screen.findViewById(R.id.mRecyclerView)).contains(first));
    }

    @Test
    public void rowsWithoutTheirFirstPageShowNoLoadingCell() throws Exception {
        // Set before openHome, so the very first page 1 requests of the rows fail.
        failing = 1;
        HomeActivity home = openHome();
        RecyclerView movies = home.findViewById(R.id.mViewHorizontalMovies).findViewById(R.id.mRecyclerView);
        // failures > 0 rules out an adapter that is empty only because its request has not run
        // yet.
        waitUntil("the movie row is empty", () -> failures > 0 && movies.getAdapter().getItemCount() == 0);
        // The people row is reached through tab 1. failing is still 1, so its page 1 fails too.
        selectTab(home, 1);
        RecyclerView people = home.findViewById(R.id.mViewHorizontalPeople).findViewById(R.id.mRecyclerView);
        waitUntil("the people row is empty", () -> people.getAdapter().getItemCount() == 0);
    }

    @Test
    public void movieRow() throws Exception {
        View row = MovieRowsTest.movieRow(openHome(), 0, "Most popular");
        failedPage2AskedAgain(row.findViewById(R.id.mRecyclerView), 40, "The Iron Bell of Rostheim Vale");
    }

    @Test
    public void peopleRow() throws Exception {
        View row = PeopleRowTest.peopleRow(openHome());
        failedPage2AskedAgain(row.findViewById(R.id.mRecyclerView), 25, "Dmitri Harrowvane");
    }

    @Test
    public void movieGrid() throws Exception {
        HomeActivity home = openHome();
        View row = MovieRowsTest.movieRow(home, 0, "Most popular");
        // Set only after the home row has loaded, so page 1 fails for the grid but not for the row
        // behind it.
        failing = 1;
        row.findViewById(R.id.mBtnMore).performClick();
        Activity screen = next(home);
        noDataThenRetry(screen, "Vessamar: Iron Bell");
        // After the retry fills page 1, the grid goes through the same page 2 steps as a row.
        failedPage2AskedAgain(screen.findViewById(R.id.mRecyclerView), 40, "The Iron Bell of Rostheim Vale");
    }

    @Test
    public void peopleGrid() throws Exception {
        HomeActivity home = openHome();
        View row = PeopleRowTest.peopleRow(home);
        failing = 1;
        row.findViewById(R.id.mBtnMore).performClick();
        Activity screen = next(home);
        noDataThenRetry(screen, "Tobias Tollacott");
        failedPage2AskedAgain(screen.findViewById(R.id.mRecyclerView), 25, "Dmitri Harrowvane");
    }
}
