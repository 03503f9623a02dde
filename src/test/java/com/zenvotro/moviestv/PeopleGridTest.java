/*
 * Follows "See all" on the Celebrities row into the people grid and checks its title, its first
 * person and that dragging to the end adds a page. The second test starts the grid with no extras
 * and expects the same popular-people listing. Both tests read the first three shown texts: the
 * back label, the title and the first person.
 */
package com.zenvotro.moviestv;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvotro.moviestv.ui.activities.grid_people.GridPeopleActivity;
import com.zenvotro.moviestv.ui.activities.home.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** See all popular people: a grid, paging on scroll. */
public class PeopleGridTest extends RunningApp {

    @Test
    public void seeAllOpensThePeopleGridThatPagesOnScroll() throws Exception {
        HomeActivity home = openHome();
        PeopleRowTest.peopleRow(home).findViewById(R.id.mBtnMore).performClick();
        Activity screen = next(home);
        View shown = screen.getWindow().getDecorView();
        waitUntil("the grid shows", () -> shownTexts(shown).contains("Tobias Tollacott"));
        assertEquals(Arrays.asList("Back", "Popular people", "Tobias Tollacott"), shownTexts(shown).subList(0, 3));

        RecyclerView grid = screen.findViewById(R.id.mRecyclerView);
        dragToEnd(grid);
        // 25 items is where the server's second page of popular people takes the grid, and page
        // 2's first person must then appear.
        waitUntil("page 2 follows", () -> grid.getAdapter().getItemCount() == 25);
        waitUntil("page 2's first person shows", () -> shownTexts(grid).contains("Dmitri Harrowvane"));
    }

    /** Started without extras, the grid shows the first type with its title. */
    @Test
    public void withoutExtrasTheFirstTypeShows() {
        // Built directly, so the intent carries no extras and the activity's fallback type is what
        // shows.
        View shown = Robolectric.buildActivity(GridPeopleActivity.class).setup().get().getWindow().getDecorView();
        waitUntil("the grid shows", () -> shownTexts(shown).contains("Tobias Tollacott"));
        assertEquals(Arrays.asList("Back", "Popular people", "Tobias Tollacott"), shownTexts(shown).subList(0, 3));
    }
}
