/*
 * Owns a RecyclerView adapter's item list and pairs each change to it with the matching notify
 * call, so subclasses only create and bind holders. A trailing EmptyModel item serves as a loading
 * marker. addLoadingItem appends one, hasLoadingItem and removeLoadingItem look for it only in the
 * last slot, and appendItems removes it before adding the next batch.
 */
package com.zenvotro.moviestv.adapter.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zenvotro.moviestv.base.EmptyModel;
import com.zenvotro.moviestv.util.ListUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Companion Companion = new Companion();
    private final Context context;
    /**
     * Subclasses read this list through getItems, and every change to it goes through the methods
     * below.
     */
    private final List<T> items;

    public static final class Companion {
        private Companion() {
        }
    }

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void addItem(T item) {
        this.items.add(item);
        notifyItemInserted(this.items.size() - 1);
    }

    public final void setItems(List<T> list) {
        // A null or empty list leaves the current items in place instead of clearing them.
        if (!ListUtils.INSTANCE.isNullOrEmpty(list)) {
            this.items.clear();
            this.items.addAll(list);
            notifyDataSetChanged();
        }
    }

    public final void appendItems(List<T> list) {
        // The marker is removed first so it doesn't end up between the old items and the new
        // batch.
        removeLoadingItem();
        if (!ListUtils.INSTANCE.isNullOrEmpty(list)) {
            this.items.addAll(list);
            // The range starts where the batch begins. For example, 10 items plus 5 new ones give
            // start 15 - 5 = 10 and count 5.
            notifyItemRangeInserted(this.items.size() - list.size(), list.size());
        }
    }

    protected final Context getContext() {
        return this.context;
    }

    protected final List<T> getItems() {
        return this.items;
    }

    public final void removeItem(int position) {
        if (position >= 0 && position < this.items.size()) {
            this.items.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one shift down by one, so their positions are refreshed as
            // well.
            notifyItemRangeChanged(position, getItemCount());
        }
    }

    public final T getItem(int position) {
        // An out-of-range position, negative ones included, returns null instead of throwing.
        return position >= 0 && position < this.items.size() ? this.items.get(position) : null;
    }

    public final void removeLoadingItem() {
        int lastIndexLoadingItem = this.items.size() - 1;
        if (lastIndexLoadingItem >= 0 && this.items.get(lastIndexLoadingItem) instanceof EmptyModel) {
            removeItem(lastIndexLoadingItem);
        }
    }

    public final boolean hasLoadingItem() {
        int lastIndex = this.items.size() - 1;
        if (lastIndex >= 0 && this.items.get(lastIndex) instanceof EmptyModel) {
            return true;
        }
        return false;
    }

    public final void addLoadingItem() {
        // The double cast compiles for any T, and erasure lets the list hold an EmptyModel at
        // runtime. Code that reads items as T must be ready to find one in the last slot.
        addItem((T) (Object) new EmptyModel());
    }
}
