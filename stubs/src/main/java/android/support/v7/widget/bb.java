package android.support.v7.widget;

import android.view.View;

/**
 * Thin stand-in for the short name android.support.v7.widget.bb: hands on to the real support
 * library 28 android.support.v7.widget.OrientationHelper, which is made only by its own static
 * factories, so this wraps the helper they return. Only the short members the app calls.
 */
public final class bb {

    private final OrientationHelper helper;

    private bb(OrientationHelper helper) {
        this.helper = helper;
    }

    /** OrientationHelper.createHorizontalHelper(LayoutManager) */
    public static bb a(RecyclerView.LayoutManager layoutManager) {
        return new bb(OrientationHelper.createHorizontalHelper(layoutManager));
    }

    /** OrientationHelper.createVerticalHelper(LayoutManager) */
    public static bb b(RecyclerView.LayoutManager layoutManager) {
        return new bb(OrientationHelper.createVerticalHelper(layoutManager));
    }

    /** getDecoratedStart(View) */
    public int a(View view) {
        return this.helper.getDecoratedStart(view);
    }

    /** getDecoratedEnd(View) */
    public int b(View view) {
        return this.helper.getDecoratedEnd(view);
    }

    /** getDecoratedMeasurement(View) */
    public int e(View view) {
        return this.helper.getDecoratedMeasurement(view);
    }

    /** getStartAfterPadding() */
    public int c() {
        return this.helper.getStartAfterPadding();
    }
}
