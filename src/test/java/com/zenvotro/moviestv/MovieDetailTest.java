/*
 * Drives the app from home to the movie detail screen and checks what that screen shows against
 * the fixed answers of MovieApiServer. Both tests rely on RunningApp. openHome starts the app,
 * next starts whatever activity the previous one asked for, and waitUntil pumps the main looper
 * while requests run on other threads. The tall screen set by the Config qualifier keeps the whole
 * detail page inside the window, which shownTexts needs because it skips views outside the visible
 * area.
 */
package com.zenvotro.moviestv;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvotro.moviestv.ui.activities.home.HomeActivity;
import com.zenvotro.moviestv.ui.activities.movie_detail.MovieDetailActivity;
import com.zenvotro.moviestv.util.Navigator;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Movie details, reached by tapping a movie in a home row; an unknown id shows no data. */
@Config(qualifiers = "w400dp-h2000dp")
public class MovieDetailTest extends RunningApp {

    @Test
    public void tappedMovieShowsItsDetailsAndImages() throws Exception {
        HomeActivity home = openHome();
        RecyclerView rows = home.findViewById(R.id.mRecyclerView);
        // Four rows are expected. The upcoming one sits at adapter position 2, so it has to be
        // scrolled into place before its view holder exists.
        waitUntil("the movie rows show", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        rows.scrollToPosition(2);
        waitUntil("the upcoming row is laid out", () -> rows.findViewHolderForAdapterPosition(2) != null);
        RecyclerView upcoming = rows.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mRecyclerView);
        // More than one child is not enough on its own: the first movie's view holder must also be
        // bound with its mRootView before it can be clicked.
        waitUntil("the upcoming movies show", () -> upcoming.getChildCount() > 1
                && upcoming.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mRootView) != null);
        upcoming.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mRootView).performClick();

        MovieDetailActivity detail = next(home);
        View screenState = detail.findViewById(R.id.mViewScreenState);
        RecyclerView images = detail.findViewById(R.id.mRecyclerViewImages);
        // The screen-state view turning GONE marks the end of the load. An images adapter with 4
        // items matches the "Images (4)" text checked below.
        waitUntil("the movie and its images show", () -> screenState.getVisibility() == View.GONE
                && images.isShown() && images.getAdapter().getItemCount() == 4);

        List<String> texts = shownTexts(detail.getWindow().getDecorView());
        for (String expected : new String[] {"The Glass Garden of Pruvance", "5.4", "2024", "Crime", "Mystery",
                "Thriller", "In Pruvance, an amateur astronomer is pulled into a quarrel between two villages.",
                "Original title: Il Giardino di Vetro di Pruvance", "Original language: IT",
                "Release date: Jun 22, 2024", "Duration: 132 mins", "Images (4)"}) {
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }
        // The title must be the first text after the toolbar's "Back", not just somewhere on
        // screen.
        assertEquals("The Glass Garden of Pruvance", texts.get(texts.indexOf("Back") + 1));
        // Pictures are matched by the colour of their centre pixel, so this passes only once the
        // backdrop has been fetched and decoded.
        waitForPicture(detail.findViewById(R.id.mIvBackDrop), "/m1021-backdrop-1.jpg");
        // Position 2 may not be laid out yet, even when the adapter already holds 4 items.
        waitUntil("the third image is laid out", () -> images.findViewHolderForAdapterPosition(2) != null);
        waitForPicture(images.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.mIv), "/m1021-poster-1.jpg");
    }

    @Test
    public void unknownMovieShowsNoData() throws Exception {
        HomeActivity home = openHome();
        // This id has no movie on the server. Opening it through Navigator skips the home rows.
        Navigator.INSTANCE.openMovieDetail(home, 999999L, false);
        MovieDetailActivity detail = next(home);
        waitUntil("the no-data panel shows", () -> detail.findViewById(R.id.mViewContainerNoData).isShown());
        assertTrue(shownTexts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.cm_no_data)));
    }
}
