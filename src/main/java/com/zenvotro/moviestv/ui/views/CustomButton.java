/*
 * Button that picks its typeface from a layout attribute. Each constructor path ends in the
 * three-argument constructor, which reads the first entry of the CustomTextView styleable and
 * passes it to FontLoader.
 */
package com.zenvotro.moviestv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.zenvotro.moviestv.AppIds;
import com.zenvotro.moviestv.helpers.FontLoader;

public final class CustomButton
extends Button {
    public CustomButton(Context context) {
        // Mask 6, that is 2 plus 4, swaps in a null attribute set and style 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public CustomButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker)null);
    }

    public CustomButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.applyAttributes(context, attributeSet);
    }

    // Default-argument bridge: bits 2 and 4 of the mask replace the attribute set and style with defaults
    public CustomButton(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        // Uses the CustomTextView attribute set, so the same font attribute works on buttons and
        // on text views.
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AppIds.StyleableAttrs.CustomTextView);
        // Index 0 is the only attribute read; when it is absent, the fallback 5 goes to FontLoader
        // instead.
        int fontType = typedArray.getInteger(0, 5);
        Typeface typeface = FontLoader.Companion.load(context, fontType);
        // A null typeface leaves the button's default font in place.
        if(typeface != null)
            this.setTypeface(typeface);
        // Returns the TypedArray to the framework; it must not be read after this.
        typedArray.recycle();
    }
}
