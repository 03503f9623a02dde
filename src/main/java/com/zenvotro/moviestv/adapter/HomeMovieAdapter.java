/*
 * Shows a vertical list of movie categories, where each row holds one HorizontalMoviesView that is
 * set up from a MovieCategory and then reloaded. The adapter keeps the RecyclerView it is attached
 * to. refreshVisibleItems uses it to ask for each position's current holder, and each holder it
 * finds reloads its movies without being bound again.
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
import com.zenvotro.moviestv.text.MovieCategory;
import com.zenvotro.moviestv.ui.views.horizontal_movies_view.HorizontalMoviesView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeMovieAdapter extends BaseRecyclerAdapter<MovieCategory> {

    /**
     * Set in onAttachedToRecyclerView and null before that, so refreshVisibleItems does nothing
     * until the adapter is attached.
     */
    private RecyclerView recyclerView;

    public HomeMovieAdapter(@NotNull Context context) {
        super(context);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_movie, parent, false);
        return new HomeMovieViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HomeMovieViewHolder) {
            MovieCategory model = getItems().get(position);
            // A null item leaves the holder showing whatever it was last bound to.
            if (model != null) {
                ((HomeMovieViewHolder) holder).bind(model, position);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NotNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Walks every adapter position. findViewHolderForAdapterPosition only returns holders among
     * the RecyclerView's current children, so only those rows reload; other rows reload through
     * bind when they are next shown.
     */
    public final void refreshVisibleItems() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            if (getItemCount() > 0) {
                int size = getItems().size();
                for (int position = 0; position < size; ++position) {
                    RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(position);
                    // The null check also covers positions with no laid-out row, which are
                    // skipped.
                    if (holder != null && holder instanceof HomeMovieViewHolder) {
                        ((HomeMovieViewHolder) holder).refreshMovies();
                    }
                }
            }
        }
    }

    public static final class HomeMovieViewHolder extends BaseViewHolder<MovieCategory> {

        public HomeMovieViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(@Nullable MovieCategory model, int position) {
            // Each call looks the view up again by id. The type text, the more text and the order
            // are set first and reload runs last, so every bind of a recycled row also reloads its
            // contents.
            if (model != null) {
                ((HorizontalMoviesView) itemView.findViewById(AppIds.Id.mViewHorizontalMovies)).setTextType(model.getType());
                ((HorizontalMoviesView) itemView.findViewById(AppIds.Id.mViewHorizontalMovies)).setTextMore(model.getMore());
                ((HorizontalMoviesView) itemView.findViewById(AppIds.Id.mViewHorizontalMovies)).setType(model.getOrder());
                ((HorizontalMoviesView) itemView.findViewById(AppIds.Id.mViewHorizontalMovies)).reload();
            }
        }

        /**
         * Reloads with the settings the last bind left on the view; the category itself is not
         * changed here.
         */
        public final void refreshMovies() {
            ((HorizontalMoviesView) itemView.findViewById(AppIds.Id.mViewHorizontalMovies)).reload();
        }
    }
}
