/*
 * EditText whose typeface comes from the font attribute in the CustomTextView styleable. The one-
 * and two-argument constructors go through the mask constructor to the three-argument one, which
 * applies the font after the superclass has set up the field.
 */
package com.zenvotro.moviestv.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.zenvotro.moviestv.AppIds;
import com.zenvotro.moviestv.helpers.FontLoader;

public final class CustomEditText
extends EditText {
    public CustomEditText(Context context) {
        // With mask 6 both bits are set, so the attribute set becomes null and the style 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public CustomEditText(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker)null);
    }

    public CustomEditText(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.applyAttributes(context, attributeSet);
    }

    // Default-argument bridge: bits 2 and 4 of the mask replace the attribute set and style with defaults
    public CustomEditText(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private void applyAttributes(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, AppIds.StyleableAttrs.CustomTextView);
        // Falls back to 5 when the layout gives no value; the number goes to FontLoader unchanged.
        int fontType = typedArray.getInteger(0, 5);
        Typeface typeface = FontLoader.Companion.load(context, fontType);
        if(typeface != null)
            this.setTypeface(typeface);
        // Recycled only after the value is read, because a recycled TypedArray can no longer be
        // used.
        typedArray.recycle();
    }
}
