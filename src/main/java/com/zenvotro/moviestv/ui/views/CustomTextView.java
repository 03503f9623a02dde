/*
 * TextView that applies a typeface chosen by a layout attribute and turns off font padding. Every
 * constructor reaches the three-argument one, which calls applyAttributes after the superclass
 * constructor has run.
 */
package com.zenvotro.moviestv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.zenvotro.moviestv.AppIds;
import com.zenvotro.moviestv.helpers.FontLoader;

public final class CustomTextView
extends TextView {
    public CustomTextView(Context context) {
        // Mask 6 sets both default bits, giving null attributes and style 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public CustomTextView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker)null);
    }

    public CustomTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.applyAttributes(context, attributeSet);
    }

    // Default-argument bridge: bits 2 and 4 of the mask replace the attribute set and style with defaults
    public CustomTextView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AppIds.StyleableAttrs.CustomTextView);
        // Reads index 0 of the CustomTextView styleable, with fallback 5, and hands it to
        // FontLoader.
        int fontType = typedArray.getInteger(0, 5);
        Typeface typeface = FontLoader.Companion.load(context, fontType);
        if(typeface != null)
            this.setTypeface(typeface);
        // Runs whether or not a typeface loaded, so every CustomTextView drops the extra font
        // padding above and below its text.
        this.setIncludeFontPadding(false);
        // Recycled last, once the integer has been read.
        typedArray.recycle();
    }
}
