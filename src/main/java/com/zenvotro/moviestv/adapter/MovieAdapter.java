/*
 * Fills a grid from a mixed item list of movies and EmptyModel placeholders. getItemViewType marks
 * placeholders, onCreateViewHolder gives them a bare EmptyViewHolder, and onBindViewHolder binds
 * only MovieViewHolder cells whose item is a Movie. Binding a movie loads its poster through Glide
 * and fills the title, rating and release year. It also asks the favorite repository whether the
 * movie is saved, and wires row and favorite taps to an optional MovieListener.
 */
package com.zenvotro.moviestv.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zenvotro.moviestv.AppIds;
import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.adapter.base.BaseRecyclerAdapter;
import com.zenvotro.moviestv.adapter.base.BaseViewHolder;
import com.zenvotro.moviestv.adapter.base.EmptyViewHolder;
import com.zenvotro.moviestv.callbacks.StateCallback;
import com.zenvotro.moviestv.database.DatabaseOperations;
import com.zenvotro.moviestv.model2.Movie;
import com.zenvotro.moviestv.base.EmptyModel;
import com.zenvotro.moviestv.ui.views.AddToFavoritesView;
import com.zenvotro.moviestv.ui.views.CustomImageView;
import com.zenvotro.moviestv.ui.views.CustomTextView;
import com.zenvotro.moviestv.util.DateUtils;
import com.zenvotro.moviestv.util.TmdbHelper;
import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Calendar;

public final class MovieAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Read at click time, so setting it after cells are bound still takes effect; while null, taps
     * do nothing.
     */
    private MovieListener listener;

    public MovieAdapter(@NotNull Context context) {
        super(context);
    }

    // 1 marks the empty placeholder row, 0 a movie row
    @Override
    public int getItemViewType(int position) {
        if (getItem(position) instanceof EmptyModel) {
            return 1;
        }
        return 0;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Any view type other than 0 falls through to this bare View, which has no layout and is
        // never bound.
        RecyclerView.ViewHolder viewHolder = new EmptyViewHolder(new View(getContext()));
        switch (viewType) {
            case 0: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_movie, parent, false);
                viewHolder = new MovieViewHolder(view);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders, and items that are not a Movie, are left unbound.
        if (holder instanceof MovieViewHolder) {
            Object item = getItems().get(position);
            if (item instanceof Movie) {
                ((MovieViewHolder) holder).bind((Movie) item, position);
            }
        }
    }

    public final void setListener(@NotNull MovieListener listener) {
        this.listener = listener;
    }

    public interface MovieListener {
        void onItemClick(int position, long movieId);

        void onFavoriteClick(int position, Movie movie);
    }

    public final class MovieViewHolder extends BaseViewHolder<Movie> {

        public MovieViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(@Nullable Movie movie, int position) {
            // A null field empties its view (a rating shows "N/A"), so a recycled cell keeps
            // nothing of the movie it showed before.
            if (movie != null) {
                String posterUrl = movie.getPosterPath();
                if (posterUrl != null) {
                    Glide
                            .with(itemView.getContext())
                            .load(TmdbHelper.INSTANCE.getProfileUrl(posterUrl))
                            .into((CustomImageView) itemView.findViewById(AppIds.Id.mIvPoster));
                } else {
                    // Clearing the target cancels any pending Glide load and removes a poster a
                    // recycled cell may still show.
                    Glide.with(itemView.getContext()).clear((CustomImageView) itemView.findViewById(AppIds.Id.mIvPoster));
                }
                String title = movie.getTitle();
                if (title != null) {
                    ((CustomTextView) itemView.findViewById(AppIds.Id.mTvTitle)).setText(title);
                } else {
                    ((CustomTextView) itemView.findViewById(AppIds.Id.mTvTitle)).setText("");
                }
                // A rating of zero or less also shows "N/A". Otherwise the float's string form is
                // shown, so 7.5f shows "7.5" and 8f shows "8.0".
                Float voteAverage = movie.getVoteAverage();
                if (voteAverage != null) {
                    float vote = voteAverage.floatValue();
                    if (vote > 0f) {
                        ((CustomTextView) itemView.findViewById(AppIds.Id.mTvVoteAverage)).setText(String.valueOf(vote));
                    } else {
                        ((CustomTextView) itemView.findViewById(AppIds.Id.mTvVoteAverage)).setText("N/A");
                    }
                } else {
                    ((CustomTextView) itemView.findViewById(AppIds.Id.mTvVoteAverage)).setText("N/A");
                }
                // Only the year of the parsed Calendar is shown, so a date that parses to a day in
                // 2019 shows "2019".
                String releaseDate = movie.getReleaseDate();
                if (releaseDate != null) {
                    Calendar calendar = DateUtils.INSTANCE.parseDate(releaseDate);
                    ((CustomTextView) itemView.findViewById(AppIds.Id.mTvReleaseYear)).setText(String.valueOf(calendar.get(Calendar.YEAR)));

                } else {
                    ((CustomTextView) itemView.findViewById(AppIds.Id.mTvReleaseYear)).setText("");
                }
                // The repository's answer is written into the movie with setAdult and read back
                // into the favorites view with setAdded. The favorites view changes only when
                // onStateChanged is called, and with a null id no query is made.
                Long movieId = movie.getId();
                if (movieId != null) {
                    DatabaseOperations.FavoriteRepository.queryMovies(MovieAdapter.this.getContext(), movieId, new StateCallback() {
                        @Override
                        public void onError(@NotNull Throwable throwable) {
                            // errors are ignored, the favorite mark stays as it is
                        }

                        @Override
                        public void onStateChanged(boolean value) {
                            movie.setAdult(value);
                            ((AddToFavoritesView) itemView.findViewById(AppIds.Id.mViewAddToFavorites)).setAdded(movie.getAdult());
                        }
                    });
                }
                // Both click handlers are attached only for a movie with an id. The id is unboxed
                // once so the row lambda captures a primitive long, and both handlers report the
                // position captured at this bind.
                Long clickId = movie.getId();
                if (clickId != null) {
                    long id = clickId;
                    ((LinearLayout) itemView.findViewById(AppIds.Id.mRootView)).setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(position, id);
                        }
                    });
                    ((AddToFavoritesView) itemView.findViewById(AppIds.Id.mViewAddToFavorites)).setOnClickListener(v -> {
                        if (listener != null) {
                            // The movie object itself is passed, carrying whatever favorite state
                            // the repository callback last wrote into it.
                            listener.onFavoriteClick(position, movie);
                        }
                    });
                }
            }
        }
    }
}
