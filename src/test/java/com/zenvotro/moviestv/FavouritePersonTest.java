/*
 * Runs the movie favourite flow for people. The people row sits on home's tab 1, and its More
 * button opens the grid. Person 2002 goes through a grid cell, the detail screen and the confirm
 * dialog. Person 2001 is then checked from the people tab of search. Like the movie version,
 * tapStar waits first for the people table and then for the star's VISIBLE state.
 */
package com.zenvotro.moviestv;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zenvotro.moviestv.database.AppDatabase;
import com.zenvotro.moviestv.ui.activities.home.HomeActivity;
import com.zenvotro.moviestv.ui.fragments.search.SearchPeopleFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** Favourite a person and take it back: from the person's detail screen (removal asks first), from a grid cell and from search results. */
public class FavouritePersonTest extends RunningApp {

    private static boolean stored(long id) {
        // Stored means getById returned at least one row for the id.
        return onDatabaseThread(() -> !AppDatabase.Companion.getDatabase(context()).getPeopleDao().getById(id).isEmpty());
    }

    private static View cell(RecyclerView grid, int position) {
        // A position that is not laid out has no holder, and this line then throws, so callers
        // wait for the holder first.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the star of the cell at {@code position}; the stored state and the star flip together. */
    private static void tapStar(RecyclerView grid, int position, long id, boolean nowStored) {
        cell(grid, position).findViewById(R.id.mViewAddToFavorites).performClick();
        waitUntil("person " + id + (nowStored ? " stored" : " removed"), () -> stored(id) == nowStored);
        waitUntil("the star follows", () -> (cell(grid, position).findViewById(R.id.mIcStar).getVisibility() == View.VISIBLE) == nowStored);
    }

    @Test
    public void fromGridCellDetailScreenAndSearch() throws Exception {
        HomeActivity home = openHome();
        // The people row is on tab 1, so the tab is selected before the row is looked up.
        selectTab(home, 1);
        View row = home.findViewById(R.id.mViewHorizontalPeople);
        waitUntil("the people row shows", () -> row != null && ((RecyclerView) row.findViewById(R.id.mRecyclerView)).getChildCount() > 0);
        row.findViewById(R.id.mBtnMore).performClick();
        Activity gridScreen = next(home);
        RecyclerView grid = gridScreen.findViewById(R.id.mRecyclerView);
        // cell would throw without a laid-out holder at 0, so this wait comes before the first
        // tapStar.
        waitUntil("the grid shows", () -> grid.findViewHolderForAdapterPosition(0) != null);

        // Adding and then removing 2002 from the grid means the detail screen starts from a person
        // who is not stored.
        tapStar(grid, 0, 2002, true);
        tapStar(grid, 0, 2002, false);

        // Detail screen: adding is at once, removing asks first and keeps the person on cancel.
        cell(grid, 0).performClick();
        Activity detail = next(gridScreen);
        View button = detail.findViewById(R.id.mBtnAddRemoveFavorite);
        // The detail screen counts as ready once the person's name shows, and only then is the
        // button tapped.
        waitUntil("the details show", () -> shownTexts(detail.getWindow().getDecorView()).contains("Tobias Tollacott"));
        button.performClick();
        waitUntil("person stored", () -> stored(2002));
        waitUntil("button offers removal", () -> shownTexts(button).contains(detail.getString(R.string.people_detail_remove_from_favorites)));

        button.performClick();
        waitUntil("the confirm dialog shows", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnCancel).performClick();
        // Checked with no wait. Cancel must keep the stored row.
        assertTrue(stored(2002));

        // The grid cell still shows the star of before; a tap shows the stored state.
        cell(grid, 0).findViewById(R.id.mViewAddToFavorites).performClick();
        waitUntil("the star shows the stored person", () -> cell(grid, 0).findViewById(R.id.mIcStar).getVisibility() == View.VISIBLE);
        // Still stored after the cell tap, so the tap refreshed the star from the database rather
        // than removing the person.
        assertTrue(stored(2002));

        button.performClick();
        // The earlier dialog is dismissed, so isShowing turning true means a new dialog opened.
        waitUntil("the confirm dialog shows again", () -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnOK).performClick();
        waitUntil("person removed", () -> !stored(2002));
        waitUntil("button offers adding", () -> shownTexts(button).contains(detail.getString(R.string.people_detail_add_to_favorites)));

        // Search results, people tab.
        home.findViewById(R.id.mViewContainerSearchBox).performClick();
        Activity search = next(home);
        // People results live on tab 1 of search, so the tab is selected before the text is typed.
        selectTab(search, 1);
        ((EditText) search.findViewById(R.id.mEdt)).setText("venm");
        // Both search tabs keep a list under mRecyclerView. Looking in the SearchPeopleFragment's
        // own view gets the people list, not whichever list the activity would find first. get()
        // throws if that fragment is not attached.
        RecyclerView results = ((FragmentActivity) search).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchPeopleFragment).findFirst().get().getView().findViewById(R.id.mRecyclerView);
        waitUntil("the result shows", () -> results.findViewHolderForAdapterPosition(0) != null);
        // The text is expected to match one person, 2001, at position 0.
        tapStar(results, 0, 2001, true);
        tapStar(results, 0, 2001, false);
    }
}
