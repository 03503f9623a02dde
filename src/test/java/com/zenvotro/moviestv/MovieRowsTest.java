/*
 * Checks the four category rows of the home screen, including each row's header, its "See all"
 * label and its first movie. It then checks that the last row loads its next page when dragged to
 * its end. movieRow is shared with MovieGridTest, which uses it to reach a row's "See all" button.
 */
package com.zenvotro.moviestv;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvotro.moviestv.ui.activities.home.HomeActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Movie categories: four rows of movies from the API, the next page loading at the end. */
public class MovieRowsTest extends RunningApp {

    /** The home screen's row at {@code position}, once it shows {@code category}. */
    static View movieRow(HomeActivity home, int position, String category) {
        RecyclerView rows = home.findViewById(R.id.mRecyclerView);
        // The outer list is scrolled first because a row's view holder exists only once its
        // position is laid out.
        rows.scrollToPosition(position);
        waitUntil(category + " shows", () -> rows.findViewHolderForAdapterPosition(position) != null
                && shownTexts(rows.findViewHolderForAdapterPosition(position).itemView).contains(category));
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void fourRowsOfMoviesAndTheNextPageAtTheEnd() throws Exception {
        HomeActivity home = openHome();
        String[][] shown = {{"Most popular", "Vessamar: Iron Bell"}, {"Now playing", "Drusk: Signal"},
                {"Upcoming", "The Glass Garden of Pruvance"}, {"Top rated", "The Night Train of Brindlehook"}};
        // Keeps the last row visited, Top rated, for the paging checks after the loop.
        View row = null;
        for (int i = 0; i < shown.length; i++) {
            String[] category = shown[i];
            View shownRow = movieRow(home, i, category[0]);
            waitUntil(category[0] + "'s first movie shows", () -> shownTexts(shownRow).contains(category[1]));
            assertEquals(Arrays.asList(category[0], "See all", category[1]), shownTexts(shownRow).subList(0, 3));
            if (i == 0) {
                RecyclerView movies = shownRow.findViewById(R.id.mRecyclerView);
                // Only the first row's first poster is checked for a real picture; the other rows
                // are checked by text only.
                waitForPicture(movies.getChildAt(0).findViewById(R.id.mIvPoster), "/m1037-poster-1.jpg");
            }
            row = shownRow;
        }

        RecyclerView topRated = row.findViewById(R.id.mRecyclerView);
        // 20 is the size of the first page the row loaded with, so the 40 awaited below means one
        // more page of 20.
        assertEquals(20, topRated.getAdapter().getItemCount());
        List<List<Integer>> inserted = new ArrayList<>();
        // The observer is registered after page 1 has loaded, so it records only the inserts that
        // paging causes.
        topRated.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int start, int count) {
                inserted.add(Arrays.asList(start, count));
            }
        });
        dragToEnd(topRated);
        waitUntil("page 2 follows", () -> topRated.getAdapter().getItemCount() == 40);
        // The loading cell, then page 2 in its place, each reported where it stands.
        assertEquals(Arrays.asList(Arrays.asList(20, 1), Arrays.asList(20, 20)), inserted);
        // After the drag the list may sit beyond position 20. Scrolling to it brings page 2's
        // first movie on screen.
        topRated.scrollToPosition(20);
        waitUntil("page 2's first movie shows", () -> shownTexts(topRated).contains("Ilvenmoor: Paper Moons"));
    }
}
