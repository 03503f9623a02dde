/*
 * Overlay that shows one of three panels, loading, no data or no connection, or hides itself. The
 * constructor inflates view_screen_states as a child and then attaches click handlers to the two
 * retry buttons, and both forward to one Listener supplied by the hosting screen. setState hides
 * all three panels first and then reveals at most one, while findCachedView memoizes child lookups
 * by id.
 */
package com.zenvotro.moviestv.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.zenvotro.moviestv.AppIds;
import com.zenvotro.moviestv.R;

import java.util.HashMap;

public final class ScreenStatesView
extends RelativeLayout {
    /**
     * Null until setListener is called; retry clicks before then do nothing.
     */
    private Listener listener;
    /**
     * Id-to-View map filled by findCachedView; nothing in this class ever clears it.
     */
    private HashMap viewCache;

    public ScreenStatesView(Context context) {
        this(context, (AttributeSet)null, 0, 6, (DefaultConstructorMarker)null);
    }

    public ScreenStatesView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, (DefaultConstructorMarker)null);
    }

    public ScreenStatesView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkParameterIsNotNull(context, "context");
        // Inflation has to come first: setupRetryButtons looks the buttons up, and before the
        // layout is added that lookup gives null and the click setup throws a
        // NullPointerException.
        this.inflateLayout();
        this.setupRetryButtons();
    }

    // Default-argument bridge: bits 2 and 4 of the mask replace the attribute set and style with defaults
    public ScreenStatesView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? (AttributeSet)null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    private void inflateLayout() {
        LayoutInflater layoutInflater = LayoutInflater.from(this.getContext());
        // attachToRoot is false and addView follows, so the inflated layout is added as a child of
        // this view.
        View view = layoutInflater.inflate(R.layout.view_screen_states, (ViewGroup)this, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont…reen_states, this, false)");
        this.addView(view);
    }

    private void setupRetryButtons() {
        ((CustomButton)this.findCachedView(AppIds.ViewIds.mBtnRetryNoData)).setOnClickListener((View.OnClickListener)new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                Listener listener = ScreenStatesView.this.listener;
                if(listener != null)
                    listener.onRetry();
            }
        });
        ((CustomButton)this.findCachedView(AppIds.ViewIds.mBtnRetryNoConnection)).setOnClickListener((View.OnClickListener)new View.OnClickListener(){

            @Override
            public final void onClick(View view) {
                Listener listener = ScreenStatesView.this.listener;
                if(listener != null)
                    listener.onRetry();
            }
        });
    }

    public final void setListener(Listener listener) {
        // Null is rejected, so once a listener is set it can be replaced but never removed.
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;
    }

    // 0 shows loading, 2 no data, 3 no connection; any other state hides the whole view
    public final void setState(int screenState) {
        int visible = View.VISIBLE;
        int gone = View.GONE;
        // Resetting all three panels first keeps at most one visible, whatever state was shown
        // before.
        LinearLayout linearLayout = (LinearLayout)this.findCachedView(AppIds.ViewIds.mViewContainerLoading);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "mViewContainerLoading");
        linearLayout.setVisibility(gone);
        linearLayout = (LinearLayout)this.findCachedView(AppIds.ViewIds.mViewContainerNoData);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "mViewContainerNoData");
        linearLayout.setVisibility(gone);
        linearLayout = (LinearLayout)this.findCachedView(AppIds.ViewIds.mViewContainerNoConnection);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "mViewContainerNoConnection");
        linearLayout.setVisibility(gone);
        switch(screenState) {
            default: {
                // Any state not listed, such as the 1 that MoviesFragment sends after a successful
                // retry, hides the whole overlay, with all its panels already gone.
                this.setVisibility(gone);
                break;
            }
            case 3: {
                linearLayout = (LinearLayout)this.findCachedView(AppIds.ViewIds.mViewContainerNoConnection);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "mViewContainerNoConnection");
                linearLayout.setVisibility(visible);
                // Each case that shows a panel also makes the outer view visible again, because an
                // earlier default state may have hidden it.
                this.setVisibility(visible);
                break;
            }
            case 2: {
                linearLayout = (LinearLayout)this.findCachedView(AppIds.ViewIds.mViewContainerNoData);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "mViewContainerNoData");
                linearLayout.setVisibility(visible);
                this.setVisibility(visible);
                break;
            }
            case 0: {
                linearLayout = (LinearLayout)this.findCachedView(AppIds.ViewIds.mViewContainerLoading);
                Intrinsics.checkExpressionValueIsNotNull(linearLayout, "mViewContainerLoading");
                linearLayout.setVisibility(visible);
                this.setVisibility(visible);
            }
        }
    }

    public View findCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        // A miss searches this view's subtree and stores the result; a stored null reads back as a
        // miss, so an id that is not found is searched again on every call.
        View cached = (View)this.viewCache.get(id);
        if(cached == null) {
            cached = this.findViewById(id);
            this.viewCache.put(id,cached);
        }
        view = cached;
        return view;
    }

    public interface Listener {
        /**
         * Called when either retry button is clicked.
         */
        void onRetry();
    }
}
