package com.zenvotro.moviestv.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * T is the item type a subclass binds.
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * Does nothing here, so a holder without binding logic (EmptyViewHolder) shows its view as
     * inflated.
     */
    public void bind(T item, int position) {
    }
}
