package com.zenvotro.moviestv.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * T is not used by this class and only labels the item type a subclass binds.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
