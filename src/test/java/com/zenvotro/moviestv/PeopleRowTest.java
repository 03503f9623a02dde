/*
 * Checks the Celebrities tab's people row: its header, its "See all" label, its first person and
 * paging at its end. peopleRow is shared with PeopleGridTest to reach the row's "See all" button.
 */
package com.zenvotro.moviestv;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvotro.moviestv.ui.activities.home.HomeActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** Popular people: one row of people from the API, paging on scroll. */
public class PeopleRowTest extends RunningApp {

    /** The Celebrities tab's row, once the tab is chosen. */
    static View peopleRow(HomeActivity home) {
        selectTab(home, 1);
        View row = home.findViewById(R.id.mViewHorizontalPeople);
        // More than three texts means the row shows at least one more text beyond its header, its
        // "See all" label and its first person.
        waitUntil("the people row shows", () -> shownTexts(row).size() > 3);
        return row;
    }

    @Test
    public void rowOfPopularPeopleAndTheNextPageAtTheEnd() throws Exception {
        View row = peopleRow(openHome());
        assertEquals(Arrays.asList("Popular people", "See all", "Tobias Tollacott"),
                shownTexts(row).subList(0, 3));

        RecyclerView people = row.findViewById(R.id.mRecyclerView);
        dragToEnd(people);
        waitUntil("page 2 follows", () -> people.getAdapter().getItemCount() == 25);
        // Page 2 starts at position 20, just after page 1's 20 people.
        people.scrollToPosition(20);
        waitUntil("page 2's first person shows", () -> shownTexts(people).contains("Dmitri Harrowvane"));
    }
}
