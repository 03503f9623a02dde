/*
 * Base screen built on a collapsing toolbar layout. Subclasses call super.onCreate, which sets the
 * shared layout and wires the back button and the retry listener. They then put their own layout
 * into the main frame with addContentLayout and drive the title and screen state. A retry from
 * ScreenStatesView calls onRetry and then onReload, both empty hooks for subclasses to override.
 */
package com.zenvotro.moviestv.ui.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.jvm.internal.Intrinsics;

import com.zenvotro.moviestv.AppIds.ViewIds;
import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.ui.views.CustomImageView;
import com.zenvotro.moviestv.ui.views.CustomTextView;
import com.zenvotro.moviestv.ui.views.ScreenStatesView;

import java.util.HashMap;

public abstract class CollapsingToolbarActivity extends ViewCacheActivity {

    private HashMap viewCache3;

    public final void showTitle(String title) {
        // A null title throws here instead of reaching the text view.
        Intrinsics.checkParameterIsNotNull(title, "title");
        ((CustomTextView) findViewCached(ViewIds.mTvTitle)).setText(title);
    }

    /**
     * The int is passed unchanged to ScreenStatesView.setState.
     */
    protected final void showScreenState(int state) {
        ((ScreenStatesView)findViewCached(ViewIds.mViewScreenState)).setState(state);
    }

    private final void initialize() {

    }

    public final void addContentLayout(int layoutId) {
        // With a null parent, the inflated root's layout_ attributes are not applied, so addView
        // gives it the frame's default layout params.
        View inflate = LayoutInflater.from(this).inflate(layoutId, null);
        ((FrameLayout) findViewCached(ViewIds.mViewMain)).addView(inflate);
    }

    private final void setupListeners() {

        ((CustomImageView)findViewCached(ViewIds.mBtnBack)).setOnClickListener(new View.OnClickListener() {

            @Override
            public final void onClick(View view) {
                // The back button acts like the system back key, through onBackPressed.
                goBack();
            }
        });

        ((ScreenStatesView)findViewCached(ViewIds.mViewScreenState)).setListener(new ScreenStatesView.Listener() {
            @Override
            public void onRetry() {
                CollapsingToolbarActivity.this.onRetry();
                CollapsingToolbarActivity.this.onReload();
            }
        });
    }

    protected void onReload() {

    }

    protected void onRetry() {

    }

    @Override
    public View findViewCached(int id) {
        if (this.viewCache3 == null)
            this.viewCache3 = new HashMap();

        View view = (View) this.viewCache3.get(id);

        if (view == null) {
            view = findViewById(id);
            this.viewCache3.put(id, view);
        }

        return view;
    }

    public final void goBack() {
        onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This layout must be set before setupListeners, which finds the back button and screen
        // state view in it.
        setContentView(R.layout.activity_base_collapsing_toolbar);
        initialize();
        setupListeners();
    }
}
