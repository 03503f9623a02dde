/*
 * Tests for the search screen. Each test opens it from the home screen, types into the search
 * field, and waits for the movie and people tab fragments to fill their grids. The first test
 * follows one query through both tabs, the erase button and back. The second test swaps the API's
 * search answers through answerApi, so the same cells are bound first with full results and then
 * with bare ones. The third waits out a query with no matches. All three read what the user would
 * see through shownTexts.
 */
package com.zenvotro.moviestv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.zenvotro.moviestv.adapter.base.BaseRecyclerAdapter;
import com.zenvotro.moviestv.model2.Movie;
import com.zenvotro.moviestv.model2.Person;

import com.zenvotro.moviestv.ui.activities.home.HomeActivity;
import com.zenvotro.moviestv.ui.activities.search.SearchActivity;
import com.zenvotro.moviestv.ui.fragments.search.SearchMoviesFragment;
import com.zenvotro.moviestv.ui.fragments.search.SearchPeopleFragment;
import com.zenvotro.moviestv.util.UiUtils;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Search: typing searches movies and people (two tabs), results in grids, clear the text, back; a no-match
 * search keeps the hint; a result without picture, title or rating shows none of the one its cell showed before.
 */
public class SearchTest extends RunningApp {

    /** The search screen, opened from the home screen's search box. */
    private static SearchActivity openSearch() throws Exception {
        // The search box sits on the home screen, so the home screen must be open before it can be
        // tapped.
        HomeActivity home = openHome();
        home.findViewById(R.id.mViewContainerSearchBox).performClick();
        // Relies on next(home) handing back the activity that the tap started.
        return next(home);
    }

    @Test
    public void typedTextSearchesMoviesThenPeopleOnTheOtherTab() throws Exception {
        SearchActivity search = openSearch();
        // Both tab views are taken right after opening; the people view is only read after tab 1
        // has been selected.
        View movies = UiUtils.INSTANCE.findFragmentByClass(search, SearchMoviesFragment.class).getView();
        View people = UiUtils.INSTANCE.findFragmentByClass(search, SearchPeopleFragment.class).getView();
        EditText edt = search.findViewById(R.id.mEdt);

        // The match is a case-insensitive substring: "venm" lies inside "Ilvenmoor" on both movie
        // titles, and inside "Venmarck" for the person.
        edt.setText("venm");
        waitUntil("the movies found show", () -> shownTexts(movies).containsAll(
                Arrays.asList("The Paper Moons of Ilvenmoor", "Ilvenmoor: Paper Moons")));
        // Once the field holds text, the erase button shows; after erasing it goes back to GONE.
        assertEquals(View.VISIBLE, search.findViewById(R.id.mBtnEraseAll).getVisibility());

        // Tab 1 is the people tab; the same typed query already drives its grid.
        selectTab(search, 1);
        waitUntil("the person found shows", () -> shownTexts(people).contains("Mira Venmarck"));

        search.findViewById(R.id.mBtnEraseAll).performClick();
        // Erasing clears the field to an empty string, not to null text.
        assertEquals("", edt.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.mBtnEraseAll).getVisibility());

        search.findViewById(R.id.mBtnBack).performClick();
        // isFinishing is checked because finish() sets it right away, while destruction is left to
        // the activity's lifecycle.
        assertTrue(search.isFinishing());
    }

    /** The first result of {@code tab}'s grid once {@code shown} holds for it, and its cell. */
    private static <T> Object[] firstResult(View tab, java.util.function.Predicate<T> shown) {
        // Returns the adapter's item at position 0 and that item's cell, as {item, itemView}. It
        // waits until a view holder exists for position 0 and the item passes shown. Because of
        // the predicate, a caller can wait for a new answer rather than read the old one: after
        // "bare" is typed, position 0 still holds the earlier titled movie until getTitle() ==
        // null holds.
        RecyclerView grid = tab.findViewById(R.id.mRecyclerView);
        waitUntil("the first result", () -> grid.findViewHolderForAdapterPosition(0) != null
                && shown.test((T) ((BaseRecyclerAdapter<?>) grid.getAdapter()).getItem(0)));
        // The item and the cell are read after the wait, so both belong to the same bound answer.
        return new Object[] {((BaseRecyclerAdapter<?>) grid.getAdapter()).getItem(0), grid.findViewHolderForAdapterPosition(0).itemView};
    }

    /**
     * The cells are first bound with full "venm" results, then rebound with the bare ones. The
     * test checks that no picture or text from the first binding survives in a cell.
     */
    @Test
    public void resultWithoutPictureTitleOrRatingShowsNoneOfAnEarlierOne() throws Exception {
        // For "bare" the API answers what it finds for "venm", without pictures, titles, names or ratings.
        answerApi("searchMovies", (api, args) -> "bare".equals(args[0]) ? api.searchMovies("venm").map(found -> {
            // The release date is left as it is; the movie cell's year check below depends on it.
            found.getResults().forEach(movie -> { movie.setPosterPath(null); movie.setTitle(null); movie.setVoteAverage(null); });
            return found;
        }) : api.searchMovies((String) args[0]));
        answerApi("searchPeople", (api, args) -> "bare".equals(args[0]) ? api.searchPeople("venm").map(found -> {
            // Name, picture and popularity are all cleared for people, so a bare person cell
            // should show no text at all.
            found.getResults().forEach(person -> { person.setProfilePath(null); person.setName(null); person.setPopularity(null); });
            return found;
        }) : api.searchPeople((String) args[0]));
        SearchActivity search = openSearch();
        View movies = UiUtils.INSTANCE.findFragmentByClass(search, SearchMoviesFragment.class).getView();
        View people = UiUtils.INSTANCE.findFragmentByClass(search, SearchPeopleFragment.class).getView();
        EditText edt = search.findViewById(R.id.mEdt);

        edt.setText("venm");
        // Requiring a non-null title makes sure this is the "venm" answer and not an answer
        // already stripped.
        Object[] movie = firstResult(movies, (Movie found) -> found.getTitle() != null);
        // Waiting for the poster means the cell holds a drawable before the bare answer arrives,
        // so the later null check means something.
        waitForPicture(((View) movie[1]).findViewById(R.id.mIvPoster), ((Movie) movie[0]).getPosterPath());
        selectTab(search, 1);
        Object[] person = firstResult(people, (Person found) -> found.getName() != null);
        waitForPicture(((View) person[1]).findViewById(R.id.mIvProfile), ((Person) person[0]).getProfilePath());

        // Typed while the people tab is selected; the movie grid takes the same query.
        edt.setText("bare");
        person = firstResult(people, (Person found) -> found.getName() == null);
        assertNull(((ImageView) ((View) person[1]).findViewById(R.id.mIvProfile)).getDrawable());
        // With name and popularity both null, the person cell shows no text at all.
        assertEquals(Arrays.asList(), shownTexts((View) person[1]));
        // Switching back to the movies tab reads the bare answer it received for the same "bare"
        // query.
        selectTab(search, 0);
        movie = firstResult(movies, (Movie found) -> found.getTitle() == null);
        assertNull(((ImageView) ((View) movie[1]).findViewById(R.id.mIvPoster)).getDrawable());
        // The missing rating shows as "N/A", the title shows nothing, and the year is the first
        // four characters of the release date; for example "2019-05-03" gives "2019".
        assertEquals(Arrays.asList("N/A", ((Movie) movie[0]).getReleaseDate().substring(0, 4)), shownTexts((View) movie[1]));
    }

    @Test
    public void searchWithNoMatchKeepsTheHint() throws Exception {
        SearchActivity search = openSearch();
        View movies = UiUtils.INSTANCE.findFragmentByClass(search, SearchMoviesFragment.class).getView();

        ((EditText) search.findViewById(R.id.mEdt)).setText("zzz");
        // A query with no matches leaves no result to wait on, so the test waits two seconds of
        // wall-clock time instead.
        long answered = System.currentTimeMillis() + 2000;
        waitUntil("the answer has come", () -> System.currentTimeMillis() > answered);
        // Only the movies tab's hint text may still show after the empty answer.
        assertEquals(Arrays.asList(search.getString(R.string.search_hint_movies)), shownTexts(movies));
    }
}
