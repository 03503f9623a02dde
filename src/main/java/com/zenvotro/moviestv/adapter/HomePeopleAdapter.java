/*
 * Shows each HomeSection as one row holding a HorizontalPeopleView, which the row's holder sets up
 * from the section's type, more text and order before it reloads. The adapter keeps the
 * RecyclerView it is attached to. That lets refreshVisibleItems reach the holders now bound and
 * make their people views reload without rebinding or notifying the adapter.
 */
package com.zenvotro.moviestv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotro.moviestv.AppIds;
import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.adapter.base.BaseRecyclerAdapter;
import com.zenvotro.moviestv.adapter.base.BaseViewHolder;
import com.zenvotro.moviestv.text.HomeSection;
import com.zenvotro.moviestv.ui.views.horizontal_people_view.HorizontalPeopleView;

public final class HomePeopleAdapter extends BaseRecyclerAdapter<HomeSection> {
    /**
     * Null until onAttachedToRecyclerView runs, and refreshVisibleItems checks for that before
     * using it.
     */
    private RecyclerView recyclerView;

    public HomePeopleAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout whatever viewType is. attachToRoot is false because the
        // RecyclerView adds the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_people, parent, false);
        return new PersonViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PersonViewHolder) {
            HomeSection item = getItems().get(position);
            // A null section skips binding, so the holder keeps whatever its view last showed.
            if (item != null) {
                ((PersonViewHolder) holder).bind(item, position);
            }
        }
    }

    // Library callback that hands over the RecyclerView; the reference is kept for refreshVisibleItems.
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public final void refreshVisibleItems() {
        RecyclerView recyclerView = this.recyclerView;
        // Does nothing before the adapter is attached or while the list is empty.
        if (recyclerView != null && getItemCount() > 0) {
            // Every adapter position is tried, but findViewHolderForAdapterPosition returns null
            // for positions with no laid-out holder. Only rows that currently have a holder are
            // reloaded.
            int numberOfVisibleItems = getItems().size();
            for (int i = 0; i < numberOfVisibleItems; i++) {
                RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                if (viewHolder != null && (viewHolder instanceof PersonViewHolder)) {
                    ((PersonViewHolder) viewHolder).refreshView();
                }
            }
        }
    }

    public static final class PersonViewHolder extends BaseViewHolder<HomeSection> {
        public PersonViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * Copies the section's type, more text and order onto the row's HorizontalPeopleView and
         * calls reload only after all three are set. A null section leaves the view untouched.
         */
        public void bind(HomeSection item, int position) {
            if (item != null) {
                View itemView = this.itemView;
                ((HorizontalPeopleView) itemView.findViewById(AppIds.ViewIds.mViewHorizontalPeople)).setTextType(item.getType());
                itemView = this.itemView;
                ((HorizontalPeopleView) itemView.findViewById(AppIds.ViewIds.mViewHorizontalPeople)).setTextMore(item.getMore());
                itemView = this.itemView;
                ((HorizontalPeopleView) itemView.findViewById(AppIds.ViewIds.mViewHorizontalPeople)).setType(item.getOrder());
                itemView = this.itemView;
                ((HorizontalPeopleView) itemView.findViewById(AppIds.ViewIds.mViewHorizontalPeople)).reload();
            }
        }

        /**
         * Calls reload alone, so the view keeps the type and labels set by the last bind.
         * refreshVisibleItems uses this.
         */
        public final void refreshView() {
            View itemView = this.itemView;
            ((HorizontalPeopleView) itemView.findViewById(AppIds.ViewIds.mViewHorizontalPeople)).reload();
        }
    }
}
