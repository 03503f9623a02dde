package com.zenvotro.moviestv;

import android.view.View;
import android.widget.EditText;

import com.zenvotro.moviestv.ui.activities.home.HomeActivity;
import com.zenvotro.moviestv.ui.activities.search.SearchActivity;
import com.zenvotro.moviestv.ui.fragments.search.SearchMoviesFragment;
import com.zenvotro.moviestv.ui.fragments.search.SearchPeopleFragment;
import com.zenvotro.moviestv.util.UiUtils;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 12: search: typing searches movies and people (two tabs), results in grids, clear the text, back. */
public class SearchTest extends RunningApp {

    /** The search screen, opened from the home screen's search box. */
    private static SearchActivity openSearch() throws Exception {
        HomeActivity home = openHome();
        home.findViewById(R.id.mViewContainerSearchBox).performClick();
        return next(home);
    }

    @Test
    public void typedTextSearchesMoviesThenPeopleOnTheOtherTab() throws Exception {
        SearchActivity search = openSearch();
        View movies = UiUtils.INSTANCE.findFragmentByClass(search, SearchMoviesFragment.class).getView();
        View people = UiUtils.INSTANCE.findFragmentByClass(search, SearchPeopleFragment.class).getView();
        EditText edt = search.findViewById(R.id.mEdt);

        edt.setText("venm");
        waitUntil("the movies found show", () -> shownTexts(movies).containsAll(
                Arrays.asList("The Paper Moons of Ilvenmoor", "Ilvenmoor: Paper Moons")));
        assertEquals(View.VISIBLE, search.findViewById(R.id.mBtnEraseAll).getVisibility());

        selectTab(search, 1);
        waitUntil("the person found shows", () -> shownTexts(people).contains("Mira Venmarck"));

        search.findViewById(R.id.mBtnEraseAll).performClick();
        assertEquals("", edt.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.mBtnEraseAll).getVisibility());

        search.findViewById(R.id.mBtnBack).performClick();
        assertTrue(search.isFinishing());
    }

    @Test
    public void searchWithNoMatchKeepsTheHint() throws Exception {
        SearchActivity search = openSearch();
        View movies = UiUtils.INSTANCE.findFragmentByClass(search, SearchMoviesFragment.class).getView();

        ((EditText) search.findViewById(R.id.mEdt)).setText("zzz");
        long answered = System.currentTimeMillis() + 2000;
        waitUntil("the answer has come", () -> System.currentTimeMillis() > answered);
        assertEquals(Arrays.asList(search.getString(R.string.search_hint_movies)), shownTexts(movies));
    }
}
