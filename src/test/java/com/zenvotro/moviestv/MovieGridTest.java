/*
 * Follows "See all" on the Upcoming home row into the grid screen and checks its title, its first
 * movie and its paging. The second test starts the grid activity with no extras to show its
 * fallback category. Both tests read the first three shown texts in tree order: the back label,
 * the category title and the first movie.
 */
package com.zenvotro.moviestv;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvotro.moviestv.ui.activities.grid_movies.GridMoviesActivity;
import com.zenvotro.moviestv.ui.activities.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** See all movies of a category: a grid with the category as title, paging on scroll. */
public class MovieGridTest extends RunningApp {

    @Test
    public void seeAllOpensTheCategoryGridThatPagesOnScroll() throws Exception {
        HomeActivity home = openHome();
        MovieRowsTest.movieRow(home, 2, "Upcoming").findViewById(R.id.mBtnMore).performClick();
        Activity screen = next(home);
        View shown = screen.getWindow().getDecorView();
        waitUntil("the grid shows", () -> shownTexts(shown).contains("The Glass Garden of Pruvance"));
        assertEquals(Arrays.asList("Back", "Upcoming", "The Glass Garden of Pruvance"), shownTexts(shown).subList(0, 3));

        RecyclerView grid = screen.findViewById(R.id.mRecyclerView);
        dragToEnd(grid);
        // The count reaching 22 is how far the server's second Upcoming page takes this grid. The
        // next wait then checks that page's first movie is on screen.
        waitUntil("page 2 follows", () -> grid.getAdapter().getItemCount() == 22);
        waitUntil("page 2's first movie shows", () -> shownTexts(grid).contains("Pruvance: Glass Garden"));
    }

    /** Started without extras, the grid shows the first type with its title. */
    @Test
    public void withoutExtrasTheFirstTypeShows() {
        // Built directly rather than from home, so the intent carries no extras and the grid falls
        // back to "Most popular".
        View shown = Robolectric.buildActivity(GridMoviesActivity.class).setup().get().getWindow().getDecorView();
        waitUntil("the grid shows", () -> shownTexts(shown).contains("Vessamar: Iron Bell"));
        assertEquals(Arrays.asList("Back", "Most popular", "Vessamar: Iron Bell"), shownTexts(shown).subList(0, 3));
    }
}
