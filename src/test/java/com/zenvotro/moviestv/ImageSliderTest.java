/*
 * Opens a detail screen, waits for its image list, taps one image and checks the dialog slider
 * that appears. The slider's ViewPager must start at the tapped index and show a one-based label
 * over the image count. The 2000 dp tall screen lets more of the detail screen be laid out at
 * once, and the waits for the image list's view holders rely on that.
 */
package com.zenvotro.moviestv;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;
import com.zenvotro.moviestv.ui.activities.home.HomeActivity;
import com.zenvotro.moviestv.util.Navigator;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The image slider, opened by tapping an image on a movie's or a person's detail screen. */
@Config(qualifiers = "w400dp-h2000dp")
public class ImageSliderTest extends RunningApp {

    @Test
    public void tappedMovieImageOpensSliderAtItsPosition() throws Exception {
        HomeActivity home = openHome();
        RecyclerView rows = home.findViewById(R.id.mRecyclerView);
        // Four movie rows must exist and row 0 must be laid out before its inner list is read.
        waitUntil("the movie rows show", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4
                && rows.findViewHolderForAdapterPosition(0) != null);
        RecyclerView popular = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mRecyclerView);
        waitUntil("the popular movies show", () -> popular.getChildCount() > 1);
        // The tap goes to the cell's mRootView, which opens the movie's detail screen.
        popular.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mRootView).performClick();

        Dialog slider = tapImage(next(home), 1, 4);
        ViewPager pager = slider.findViewById(R.id.mViewPager);
        TextView position = slider.findViewById(R.id.mTvPosition);
        assertEquals(1, pager.getCurrentItem());
        // The label is one-based: index 1 of 4 reads 2/4.
        assertEquals("2/4", position.getText().toString());
        // The pages are PhotoView instances, the zoomable image view from the PhotoView library.
        assertTrue(pager.getChildAt(0) instanceof PhotoView);
        // The pager holds neighbouring pages as children in no fixed order, so every child is
        // searched for the picture with this path.
        waitUntil("the second image's page shows its picture", () -> java.util.stream.IntStream.range(0, pager.getChildCount())
                .anyMatch(i -> showsPicture(pager.getChildAt(i), "/m1037-backdrop-2.jpg")));

        pager.setCurrentItem(3);
        // Checked with no wait, so the label must update within setCurrentItem: page 3 reads 4/4.
        assertEquals("4/4", position.getText().toString());
        slider.findViewById(R.id.mBtnClose).performClick();
        // Close dismisses the dialog at once, with no wait.
        assertFalse(slider.isShowing());
    }

    @Test
    public void tappedPersonImageOpensSlider() throws Exception {
        HomeActivity home = openHome();
        // Opens person 2001's detail screen directly through Navigator rather than through a list.
        Navigator.INSTANCE.openPeopleDetail(home, 2001L, false);
        Dialog slider = tapImage(next(home), 2, 4);
        // Index 2 of 4 gives 3/4.
        assertEquals("3/4", ((TextView) slider.findViewById(R.id.mTvPosition)).getText().toString());
    }

    /** Waits for the detail screen's images, taps the one at {@code index} and returns the slider shown. */
    private static Dialog tapImage(Activity detail, int index, int count) {
        RecyclerView images = detail.findViewById(R.id.mRecyclerViewImages);
        // isShown and the count show that the list has its data. The holder check makes sure the
        // tapped index is laid out and can be clicked.
        waitUntil("the images show", () -> images.isShown() && images.getAdapter().getItemCount() == count
                && images.findViewHolderForAdapterPosition(index) != null);
        images.findViewHolderForAdapterPosition(index).itemView.performClick();
        waitUntil("the slider shows", () -> ShadowDialog.getLatestDialog() != null);
        // The latest dialog is taken to be the slider.
        Dialog slider = ShadowDialog.getLatestDialog();
        assertTrue(slider.isShowing());
        // The pager holds every image, not only the tapped one, so its adapter count must equal
        // the count of the detail screen's list.
        assertEquals(count, ((ViewPager) slider.findViewById(R.id.mViewPager)).getAdapter().getCount());
        return slider;
    }
}
