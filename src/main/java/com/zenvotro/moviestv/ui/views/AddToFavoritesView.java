/*
 * Toggles a favorites control between an add icon and a star icon. Construction inflates
 * view_add_to_favorites as a child and keeps it in the view field; setAdded then swaps the
 * visibility of the two CustomImageView children inside it, so exactly one of them is visible
 * after each call.
 */
package com.zenvotro.moviestv.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.AppIds;

public final class AddToFavoritesView
extends RelativeLayout {
    /**
     * The inflated child that holds both icons; set once in initView, which every constructor path
     * reaches.
     */
    private View view;

    public AddToFavoritesView(Context context) {
        // Mask 6 is 2 plus 4, so both the attribute set and the style fall back, to null and 0.
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public AddToFavoritesView(Context context, AttributeSet attributeSet) {
        // Mask 4 keeps the given attributes and only resets the style to 0.
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker)null);
    }

    public AddToFavoritesView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.initView();
    }

    // Default-argument bridge: bits 2 and 4 of the mask replace the attribute set and style with defaults
    public AddToFavoritesView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        // Inflated with attachToRoot false and added explicitly below, so the call returns the
        // inflated layout itself, and that is what gets stored, rather than this view.
        View view = layoutInflater.inflate(R.layout.view_add_to_favorites, (ViewGroup)this, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…o_favorites, this, false)");
        this.view = view;
        view = this.view;
        if(view == null)
            Intrinsics.throwUninitializedPropertyAccessException("mView");
        this.addView(view);
    }

    /**
     * True hides mIcAdd and shows mIcStar; false does the reverse. Both icons are found with
     * findViewById on every call rather than cached, and each branch picks the star's visibility,
     * which is applied once at the end.
     */
    public final void setAdded(boolean added) {
        CustomImageView customImageView;
        int gone = View.GONE;
        int visible = View.VISIBLE;
        int starVisibility;
        if(added) {
            if(this.view == null)
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            customImageView = (CustomImageView)this.view.findViewById(AppIds.ViewIds.mIcAdd);
            Intrinsics.checkExpressionValueIsNotNull(customImageView, "mView.mIcAdd");
            customImageView.setVisibility(gone);
            if(this.view == null)
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            customImageView = (CustomImageView)this.view.findViewById(AppIds.ViewIds.mIcStar);
            Intrinsics.checkExpressionValueIsNotNull(customImageView, "mView.mIcStar");
            starVisibility = visible;
        } else {
            if(this.view == null)
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            customImageView = (CustomImageView)this.view.findViewById(AppIds.ViewIds.mIcAdd);
            Intrinsics.checkExpressionValueIsNotNull(customImageView, "mView.mIcAdd");
            customImageView.setVisibility(visible);
            if(this.view == null)
                Intrinsics.throwUninitializedPropertyAccessException("mView");
            customImageView = (CustomImageView)this.view.findViewById(AppIds.ViewIds.mIcStar);
            Intrinsics.checkExpressionValueIsNotNull(customImageView, "mView.mIcStar");
            starVisibility = gone;
        }
        customImageView.setVisibility(starVisibility);
    }
}
