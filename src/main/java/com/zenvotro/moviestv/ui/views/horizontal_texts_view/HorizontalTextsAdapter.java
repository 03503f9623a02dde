/*
 * Feeds a horizontal RecyclerView with a mixed list of Genre objects, Strings and EmptyModel
 * placeholders. getItemViewType sorts each item into a text type or a loading type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder binds only text holders.
 * TextViewHolder.bind picks the display string from a Genre's name or from the String itself and
 * sets it on the view found by AppIds.ViewIds.mTvName.
 */
package com.zenvotro.moviestv.ui.views.horizontal_texts_view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.adapter.base.BaseRecyclerAdapter;
import com.zenvotro.moviestv.adapter.base.BaseViewHolder;
import com.zenvotro.moviestv.adapter.base.EmptyViewHolder;
import com.zenvotro.moviestv.base.EmptyModel;
import com.zenvotro.moviestv.model2.Genre;
import com.zenvotro.moviestv.ui.views.CustomTextView;
import com.zenvotro.moviestv.AppIds;

/**
 * @Desc: Adapter of horizontal genres
 */

public final class HorizontalTextsAdapter extends BaseRecyclerAdapter<Object> {

    public HorizontalTextsAdapter(Context context) {
        super(context);
    }

    /**
     * Maps EmptyModel placeholders to view type 1 and every other item, including null, to type 0.
     */
    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);

        // 1: loading placeholder, 0: text item
        if (item instanceof EmptyModel) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Fallback holder with a bare, unsized View for any viewType other than 0 or 1, so the
        // method never returns null.
        RecyclerView.ViewHolder viewHolder = new EmptyViewHolder(new View(getContext()));

        switch (viewType) {
            case 0:
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_view_horizontal_texts, parent, false);
                viewHolder = new TextViewHolder(view);

                break;
            case 1:
                View vLoading = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_loading_horizontal_movie, parent, false);
                viewHolder = new EmptyViewHolder(vLoading);

                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            // Loading holders need no data, and a null item leaves the text holder unbound, so it
            // shows whatever a recycled view last held.
            Object item = getItems().get(position);

            if (item != null)
                ((TextViewHolder) holder).bind(item, position);
        }
    }

    public final class TextViewHolder extends BaseViewHolder<Object> {

        public TextViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bind(Object item, int position) {
            CustomTextView tvTitle;
            String title = "";

            // Only Genre names and Strings are shown; any other item type returns before setText,
            // so the view keeps its previous text.
            if ((item instanceof Genre)) {
                Genre genre = (Genre) item;

                if (genre == null) return;

                tvTitle = (CustomTextView) itemView.findViewById(AppIds.ViewIds.mTvName);
                title = genre.getName();
            } else if (item instanceof String) {
                if (item == null) return;

                tvTitle = (CustomTextView) itemView.findViewById(AppIds.ViewIds.mTvName);
                title = item.toString();
            } else return;

            tvTitle.setText(title);
        }
    }
}
