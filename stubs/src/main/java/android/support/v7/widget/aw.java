package android.support.v7.widget;

import android.view.View;

/**
 * Thin stand-in for the short name android.support.v7.widget.aw: hands on to the real support
 * library 28 android.support.v7.widget.LinearSnapHelper. Each real method below hands on to the
 * short method that stands for it (so an override of the short method runs where the real one
 * would), and the short method's own body is the real superclass method.
 */
public class aw extends LinearSnapHelper {

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
        a(recyclerView);
    }

    /** attachToRecyclerView(RecyclerView) */
    public void a(RecyclerView recyclerView) throws IllegalStateException {
        super.attachToRecyclerView(recyclerView);
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        return a(layoutManager);
    }

    /** findSnapView(LayoutManager) */
    public View a(RecyclerView.LayoutManager layoutManager) {
        return super.findSnapView(layoutManager);
    }

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        return a(layoutManager, targetView);
    }

    /** calculateDistanceToFinalSnap(LayoutManager, View) */
    public int[] a(RecyclerView.LayoutManager layoutManager, View targetView) {
        return super.calculateDistanceToFinalSnap(layoutManager, targetView);
    }
}
