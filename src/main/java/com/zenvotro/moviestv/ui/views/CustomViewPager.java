/*
 * ViewPager whose swiping can be switched off at runtime. When paging is disabled, or when the
 * superclass throws while handling a touch, both touch hooks report the event as not handled.
 */
package com.zenvotro.moviestv.ui.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import kotlin.jvm.internal.Intrinsics;

public final class CustomViewPager
extends ViewPager {
    /**
     * Starts true in both constructors; only setPagingEnabled changes it.
     */
    private boolean pagingEnabled;

    public CustomViewPager(Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.pagingEnabled = true;
    }

    public CustomViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // This constructor rejects a null attribute set, unlike the custom views that use the mask
        // chain.
        Intrinsics.checkParameterIsNotNull(attributeSet, "attrs");
        this.pagingEnabled = true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        boolean result;
        Intrinsics.checkParameterIsNotNull(motionEvent, "event");
        // With paging disabled, false is returned without calling super, so the pager neither
        // intercepts nor consumes the gesture; any exception from super is turned into false as
        // well.
        if(this.pagingEnabled)
            try {
                result = super.onInterceptTouchEvent(motionEvent);
            }
            catch(Exception exception) {
                result = false;
            }
        else
            result = false;
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        boolean result;
        Intrinsics.checkParameterIsNotNull(motionEvent, "event");
        if(this.pagingEnabled)
            try {
                result = super.onTouchEvent(motionEvent);
            }
            catch(Exception exception) {
                result = false;
            }
        else
            result = false;
        return result;
    }

    public final void setPagingEnabled(boolean b) {
        this.pagingEnabled = b;
    }
}
