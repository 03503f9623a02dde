/*
 * ImageView that keeps a 2:1 width-to-height shape by overriding measurement; its constructors
 * follow the same mask chain as the other custom views in this package.
 */
package com.zenvotro.moviestv.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Ratio21ImageView
extends ImageView {
    public Ratio21ImageView(Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public Ratio21ImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker)null);
    }

    public Ratio21ImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Default-argument bridge: bits 2 and 4 of the mask replace the attribute set and style with defaults
    public Ratio21ImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // ImageView measures first, so the width respects the parent's constraints; only the
        // height is replaced afterwards.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int measuredWidth = this.getMeasuredWidth();
        // The height is half the measured width, using integer division and ignoring
        // heightMeasureSpec: 1080 wide gives 540, and 1081 wide also gives 540.
        this.setMeasuredDimension(measuredWidth, measuredWidth / 2);
    }
}
