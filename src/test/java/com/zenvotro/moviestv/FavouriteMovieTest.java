/*
 * Checks favourite state in two places: the database, queried through onDatabaseThread, and the
 * star icon on the cell. tapStar clicks a cell's favourite view and waits for both to reach the
 * wanted state, database first. A star that changed without a stored row, or a row without the
 * star, therefore keeps the wait from passing. The single test walks movie 1037 through a grid
 * cell, its detail screen and the confirm dialog, then movie 1001 through search results.
 */
package com.zenvotro.moviestv;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zenvotro.moviestv.database.AppDatabase;
import com.zenvotro.moviestv.ui.activities.home.HomeActivity;
import com.zenvotro.moviestv.ui.activities.movie_detail.MovieDetailActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** Favourite a movie and take it back: from its detail screen (removal asks first), from a grid cell and from search results. */
public class FavouriteMovieTest extends RunningApp {

    private static boolean stored(long id) {
        // A movie counts as stored when the id lookup returns any row at all.
        return onDatabaseThread(() -> !AppDatabase.Companion.getDatabase(context()).getMovieDao().getMoviesById(id).isEmpty());
    }

    private static View cell(RecyclerView grid, int position) {
        // findViewHolderForAdapterPosition returns null for a position not laid out, which would
        // throw here. Callers therefore wait for the holder first.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static boolean starShown(View cell) {
        // Only VISIBLE counts; INVISIBLE and GONE both read as off.
        return cell.findViewById(R.id.mIcStar).getVisibility() == View.VISIBLE;
    }

    /** Taps the star of the cell at {@code position} and waits until the stored state, and the star with it, becomes {@code nowStored}. */
    private static void tapStar(RecyclerView grid, int position, long id, boolean nowStored) {
        cell(grid, position).findViewById(R.id.mViewAddToFavorites).performClick();
        waitUntil("movie " + id + (nowStored ? " stored" : " removed"), () -> stored(id) == nowStored);
        // Read after the database wait, since the star is expected to follow the stored state.
        waitUntil("the star follows", () -> starShown(cell(grid, position)) == nowStored);
    }

    @Test
    public void fromGridCellDetailScreenAndSearch() throws Exception {
        HomeActivity home = openHome();
        RecyclerView rows = home.findViewById(R.id.mRecyclerView);
        waitUntil("the movie rows show", () -> rows.getChildCount() > 0);
        rows.getChildAt(0).findViewById(R.id.mBtnMore).performClick();
        Activity gridScreen = next(home);
        RecyclerView grid = gridScreen.findViewById(R.id.mRecyclerView);
        waitUntil("the grid shows", () -> grid.findViewHolderForAdapterPosition(0) != null);
        // Confirms that nothing is stored for this cell before the first tap, so the two taps
        // below start from off.
        waitUntil("the star is off", () -> !starShown(cell(grid, 0)));

        // Adding and then removing 1037 leaves no row, so the detail screen starts from a movie
        // that is not stored.
        tapStar(grid, 0, 1037, true);
        tapStar(grid, 0, 1037, false);

        // Detail screen: adding is at once, removing asks first and keeps the movie on cancel.
        cell(grid, 0).performClick();
        MovieDetailActivity detail = next(gridScreen);
        View button = detail.findViewById(R.id.mBtnAddRemoveFavorite);
        // The add label shows that the screen has loaded and sees 1037 as not stored before the
        // button is tapped.
        waitUntil("the details show", () -> shownTexts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.movie_detail_add_to_favorites)));
        button.performClick();
        waitUntil("movie stored", () -> stored(1037));
        waitUntil("button offers removal", () -> shownTexts(button).contains(detail.getString(R.string.movie_detail_remove_from_favorites)));

        button.performClick();
        waitUntil("the confirm dialog shows", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnCancel).performClick();
        // Checked straight after the click, with no wait. Cancel must leave the stored row in
        // place.
        assertTrue(stored(1037));

        // The grid cell still shows the star of before; a tap shows the stored state.
        cell(grid, 0).findViewById(R.id.mViewAddToFavorites).performClick();
        waitUntil("the star shows the stored movie", () -> starShown(cell(grid, 0)));
        // The movie is still stored after the cell tap. So the cell refreshed its star from the
        // database instead of toggling from the old star and removing it.
        assertTrue(stored(1037));

        button.performClick();
        // The first dialog was dismissed, so isShowing becoming true means a new confirm dialog
        // opened.
        waitUntil("the confirm dialog shows again", () -> ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnOK).performClick();
        waitUntil("movie removed", () -> !stored(1037));
        waitUntil("button offers adding", () -> shownTexts(button).contains(detail.getString(R.string.movie_detail_add_to_favorites)));

        // Search results.
        home.findViewById(R.id.mViewContainerSearchBox).performClick();
        Activity search = next(home);
        ((EditText) search.findViewById(R.id.mEdt)).setText("quellmire");
        RecyclerView results = search.findViewById(R.id.mRecyclerView);
        // The query is expected to give two results. Position 1, movie 1001, must be laid out
        // before its star is tapped.
        waitUntil("the results show", () -> results.getAdapter().getItemCount() == 2 && results.findViewHolderForAdapterPosition(1) != null);
        tapStar(results, 1, 1001, true);
        tapStar(results, 1, 1001, false);
    }
}
