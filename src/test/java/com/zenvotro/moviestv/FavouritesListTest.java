/*
 * Seeds the database directly with two movies and one person before home opens, then works through
 * the favourites tab, tab 2 of home. favouritesTab selects that tab and returns the
 * FavoritesFragment's view. confirmRemoval taps a cell's favourite view and answers the dialog,
 * which must already be showing when the click returns. The second test swaps RxJava's io
 * scheduler for a TestScheduler, so the tab's queries are held until the activity is destroyed and
 * only then released. Any error that cannot be delivered is collected through the global handler.
 */
package com.zenvotro.moviestv;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvotro.moviestv.database.AppDatabase;
import com.zenvotro.moviestv.model2.Movie;
import com.zenvotro.moviestv.model2.Person;
import com.zenvotro.moviestv.ui.activities.home.HomeActivity;
import com.zenvotro.moviestv.ui.activities.movie_detail.MovieDetailActivity;
import com.zenvotro.moviestv.ui.activities.people_detail.PeopleDetailActivity;
import com.zenvotro.moviestv.ui.favorites.FavoritesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Favourites list: two tabs (movies, people) listing what is stored, opening a detail screen, removing one after
 * confirming; an empty tab says so; the tabs' queries that run once the screen is gone deliver nothing and raise no error.
 */
public class FavouritesListTest extends RunningApp {

    private static AppDatabase database() {
        return AppDatabase.Companion.getDatabase(context());
    }

    private static void storeMovie(long id, String title) {
        Movie movie = new Movie();
        movie.setId(id);
        movie.setTitle(title);
        // The lambda returns null because onDatabaseThread hands back a value. Only the id and the
        // title are filled in on the stored movie.
        onDatabaseThread(() -> { database().getMovieDao().insertMovie(movie); return null; });
    }

    private static View favouritesTab(HomeActivity home) {
        selectTab(home, 2);
        // The fragment is found by type because home hosts several tab fragments. Optional.get
        // throws if the favourites fragment is not attached yet.
        return home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavoritesFragment).findFirst().get().getView();
    }

    private static void confirmRemoval(RecyclerView list, int position, boolean ok) {
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mViewAddToFavorites).performClick();
        // Asserted with no wait, so the confirm dialog must open within the click itself.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(ok ? R.id.mBtnOK : R.id.mBtnCancel).performClick();
    }

    @Test
    public void listsOpensAndRemovesAfterConfirming() throws Exception {
        // Rows are stored before openHome, so the favourites list finds them on its first query.
        storeMovie(1003, "The Last Regatta of Melloran");
        storeMovie(1021, "The Glass Garden of Pruvance");
        Person person = new Person();
        person.setId(2001L);
        person.setName("Mira Venmarck");
        onDatabaseThread(() -> { database().getPeopleDao().insert(person); return null; });

        HomeActivity home = openHome();
        View favourites = favouritesTab(home);
        RecyclerView list = favourites.findViewById(R.id.mRecyclerView);
        waitUntil("both movies show", () -> shownTexts(list).contains("The Last Regatta of Melloran") && shownTexts(list).contains("The Glass Garden of Pruvance"));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        MovieDetailActivity detail = next(home);
        // The id travels as a long extra under MOVIE_ID. The default of 0 makes a missing extra
        // fail the assert.
        assertEquals(1003, detail.getIntent().getLongExtra("MOVIE_ID", 0));

        confirmRemoval(list, 1, false);
        // Cancel keeps both rows, so the table still holds 2.
        assertEquals(2, onDatabaseThread(() -> database().getMovieDao().getAllMovies().size()).intValue());
        // The one movie left below is 1003, the one position 0 opened, so position 1 held 1021 and
        // is the one removed.
        confirmRemoval(list, 1, true);
        waitUntil("the removed movie leaves the list", () -> list.getAdapter().getItemCount() == 1 && !shownTexts(list).contains("The Glass Garden of Pruvance"));
        List<Movie> left = onDatabaseThread(() -> database().getMovieDao().getAllMovies());
        assertEquals(1, left.size());
        assertEquals(1003, left.get(0).getId().longValue());

        // The same RecyclerView serves the people tab, so list now shows people without a new
        // lookup.
        favourites.findViewById(R.id.mTvTabPeople).performClick();
        waitUntil("the person shows", () -> shownTexts(list).contains("Mira Venmarck"));
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        PeopleDetailActivity personDetail = next(home);
        // People use a different extra key, PEOPLE_ID, with the same default of 0.
        assertEquals(2001, personDetail.getIntent().getLongExtra("PEOPLE_ID", 0));
        confirmRemoval(list, 0, true);
        waitUntil("person removed", () -> onDatabaseThread(() -> database().getPeopleDao().getAll().isEmpty()));
        // With no person left, the tab shows the cm_no_data text instead of an empty list.
        waitUntil("the empty tab says so", () -> shownTexts(favourites).contains(home.getString(R.string.cm_no_data)));
    }

    @Test
    public void queriesRunAfterTheScreenIsGoneRaiseNoError() throws Exception {
        // Work scheduled on Schedulers.io() now goes to this TestScheduler, which runs nothing
        // until triggerActions.
        TestScheduler io = new TestScheduler();
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        // Errors that RxJava cannot hand to a subscriber, for example after disposal, land in this
        // list instead of the thread's handler.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // The ActivityController gives step-by-step control of the lifecycle, used for pause,
            // stop and destroy below.
            ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
            favouritesTab(home.get()).findViewById(R.id.mTvTabPeople).performClick();
            // The screen is destroyed while the tab's queries are still held in the TestScheduler.
            home.pause().stop().destroy();
            // Releases the held queries only now that the screen is gone.
            io.triggerActions();
            // Runs the main-thread work the released queries posted, where any delivery to the
            // destroyed screen would happen.
            ShadowLooper.idleMainLooper();
            // Comparing against an empty list puts any collected error into the failure message.
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            // Restores the default io scheduler and error handler even when an assert failed, so
            // later tests do not inherit them.
            RxJavaPlugins.reset();
        }
    }
}
