/*
 * Builds a horizontally scrolling list of text chips inside a LinearLayout. Every constructor
 * chains to the three-argument one, which calls initViews, so the adapter and layout manager exist
 * before any setter runs. initViews inflates the layout, gives its RecyclerView a horizontal
 * LinearLayoutManager and a HorizontalTextsAdapter, then adds it as a child. setGenresData and
 * setTextData both pass their list straight to the shared adapter.
 */
package com.zenvotro.moviestv.ui.views.horizontal_texts_view;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.TypeIntrinsics;

import com.zenvotro.moviestv.AppIds;
import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.model2.Genre;

import java.util.ArrayList;

/**
 * @desc: View horizontal genres
 */

public final class HorizontalTextsView extends LinearLayout {
    private HorizontalTextsAdapter adapter;
    private LinearLayoutManager layoutManager;

    public HorizontalTextsView(Context context) {
        this(context, null);
    }

    public HorizontalTextsView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalTextsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initViews();
    }

    private void initViews() {
        // Inflated with attachToRoot false and added as a child at the end of this method, so its
        // layout params from the XML are kept.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_horizontal_genres, this, false);

        adapter = new HorizontalTextsAdapter(getContext());

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,false);

        if (view.findViewById(AppIds.ViewIds.mRecyclerView) != null) {
            RecyclerView recyclerView = (RecyclerView) view.findViewById(AppIds.ViewIds.mRecyclerView);
            recyclerView.setLayoutManager(layoutManager);
        }

        RecyclerView recyclerView = (RecyclerView) view.findViewById(AppIds.ViewIds.mRecyclerView);

        recyclerView.setAdapter(adapter);

        addView(view);
    }

    public void setGenresData(ArrayList<Genre> items) {
        // Null or empty lists are ignored, so the adapter keeps its current items rather than
        // being cleared.
        if (items != null && items.size() > 0) {
            adapter.setItems(TypeIntrinsics.asMutableList(items));
        }
    }

    public void setTextData(ArrayList<String> items) {
        if (items != null && items.size() > 0) {
            adapter.setItems(TypeIntrinsics.asMutableList(items));
        }
    }
}
