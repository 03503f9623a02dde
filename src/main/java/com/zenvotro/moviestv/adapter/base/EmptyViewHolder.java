/*
 * Holder for rows that carry no data, typed on Object so any item type fits.
 */
package com.zenvotro.moviestv.adapter.base;

import android.view.View;

public final class EmptyViewHolder extends BaseViewHolder<Object> {
    public EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
