/*
 * Opens the person detail screen, either from the Celebrities tab or straight through Navigator.
 * It checks the screen's texts, the death day and other-names sections, the no-data panel for an
 * unknown id, and that leaving the screen drops a pending request. shown waits until the
 * screen-state view is gone and the images list is up, so texts read after it are complete.
 * peopleRow searches the view tree because the people row lives inside a tab page. The Config
 * qualifier's tall screen keeps the whole page inside the window for shownTexts.
 */
package com.zenvotro.moviestv;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotro.moviestv.ui.activities.home.HomeActivity;
import com.zenvotro.moviestv.ui.activities.people_detail.PeopleDetailActivity;
import com.zenvotro.moviestv.ui.views.horizontal_people_view.HorizontalPeopleView;
import com.zenvotro.moviestv.util.Navigator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.List;

import io.reactivex.subjects.PublishSubject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Person details, reached by tapping a person in the Celebrities row; death day, other names, unknown id, leaving early. */
@Config(qualifiers = "w400dp-h2000dp")
public class PeopleDetailTest extends RunningApp {

    @Test
    public void tappedPersonShowsTheirDetailsAndImages() throws Exception {
        HomeActivity home = openHome();
        ((TabLayout) home.findViewById(R.id.mTabLayout)).getTabAt(1).select();
        // The tab is selected without RunningApp.selectTab, so this wait has to cover the page
        // sliding in and the row filling.
        waitUntil("the people row shows", () -> peopleRow(home.getWindow().getDecorView()) != null
                && peopleRow(home.getWindow().getDecorView()).getChildCount() > 1);
        RecyclerView row = peopleRow(home.getWindow().getDecorView());
        // Taps position 1, the second person; the texts checked below belong to that person.
        row.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.mRootView).performClick();

        PeopleDetailActivity detail = shown(next(home));
        List<String> texts = shownTexts(detail.getWindow().getDecorView());
        for (String expected : new String[] {"Adaeze Threnwick", "80.438", "Adaeze T.",
                "Adaeze Threnwick was born in Vessamar and began acting in travelling theatre."
                        + " Known for \"Tyrwellan: Paper Moons\" and \"The Glass Garden of Pruvance\".",
                "Birthday: Feb 26, 1952", "Place of birth: Vessamar, Upper Castrine", "Gender: Female", "Images (2)"}) {
            assertTrue(expected + " in " + texts, texts.contains(expected));
        }
        assertEquals("Adaeze Threnwick", texts.get(texts.indexOf("Back") + 1));
        // This person has no death day, so its view stays hidden.
        assertFalse(detail.findViewById(R.id.mTvDeathDay).isShown());
    }

    @Test
    public void deathDayShownAndNoOtherNamesHidden() throws Exception {
        HomeActivity home = openHome();
        // Id 2006 is a person the server gives a death day and no other names.
        Navigator.INSTANCE.openPeopleDetail(home, 2006L, false);
        PeopleDetailActivity detail = shown(next(home));
        List<String> texts = shownTexts(detail.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Died: Aug 09, 2017"));
        assertTrue(texts.toString(), texts.contains("Images (1)"));
        // The test reads a hidden mViewContainerGenres as the absent other-names section.
        assertFalse(detail.findViewById(R.id.mViewContainerGenres).isShown());
    }

    @Test
    public void unknownPersonShowsNoData() throws Exception {
        HomeActivity home = openHome();
        Navigator.INSTANCE.openPeopleDetail(home, 999999L, false);
        PeopleDetailActivity detail = next(home);
        waitUntil("the no-data panel shows", () -> detail.findViewById(R.id.mViewContainerNoData).isShown());
        assertTrue(shownTexts(detail.getWindow().getDecorView()).contains(detail.getString(R.string.cm_no_data)));
    }

    @Test
    public void leavingWhileThePersonLoadsDropsTheRequest() {
        PublishSubject<Object> answer = PublishSubject.create();
        // The PublishSubject never emits, so the getPerson request stays pending for as long as
        // the test needs.
        answerApi("getPerson", (api, args) -> answer);
        // Built directly with the person's id in the PEOPLE_ID extra, without going through home.
        ActivityController<PeopleDetailActivity> detail = Robolectric.buildActivity(PeopleDetailActivity.class,
                new Intent(context(), PeopleDetailActivity.class).putExtra("PEOPLE_ID", 2001L)).setup();
        // hasObservers turning true shows the activity has subscribed to the request.
        waitUntil("the person is asked for", answer::hasObservers);
        detail.pause().stop().destroy();
        // No observer is left after destroy, so the screen disposed of its subscription rather
        // than waiting for the answer.
        assertFalse(answer.hasObservers());
    }

    private static PeopleDetailActivity shown(PeopleDetailActivity detail) {
        waitUntil("the person and their images show", () -> !detail.findViewById(R.id.mViewScreenState).isShown()
                && detail.findViewById(R.id.mRecyclerViewImages).isShown());
        return detail;
    }

    private static RecyclerView peopleRow(View view) {
        // Searches depth first and returns the first HorizontalPeopleView's inner list, or null
        // when the tree holds none.
        if (view instanceof HorizontalPeopleView) {
            return view.findViewById(R.id.mRecyclerView);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView row = peopleRow(((ViewGroup) view).getChildAt(i));
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }
}
