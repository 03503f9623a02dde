/*
 * ImageView subclass with no drawing or measuring of its own; it only routes every constructor
 * into the three-argument one, which rejects a null context.
 */
package com.zenvotro.moviestv.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class CustomImageView
extends ImageView {
    public CustomImageView(Context context) {
        // Mask 6 clears both the attribute set and the style; the two-argument form below passes
        // 4, which keeps the attributes and resets only the style to 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public CustomImageView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker)null);
    }

    public CustomImageView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    // Default-argument bridge: bits 2 and 4 of the mask replace the attribute set and style with defaults
    public CustomImageView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
