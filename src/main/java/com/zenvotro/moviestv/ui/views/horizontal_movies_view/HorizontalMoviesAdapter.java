/*
 * Feeds a horizontal RecyclerView with movie rows and loading placeholders, both drawn from one
 * list of Object items kept by BaseRecyclerAdapter. getItemViewType sorts each item into a movie
 * row (type 0) or a placeholder (type 1), and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder passes only movie rows to MovieViewHolder.bind, which fills in the poster,
 * title, rating and release year. A click on a bound row reaches the OnItemClickListener given to
 * setListener, with the row's position and the movie id.
 */
package com.zenvotro.moviestv.ui.views.horizontal_movies_view;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.zenvotro.moviestv.base.EmptyModel;
import com.zenvotro.moviestv.model2.Movie;
import com.zenvotro.moviestv.util.DateUtils;
import com.zenvotro.moviestv.util.TmdbHelper;
import com.zenvotro.moviestv.ui.views.CustomImageView;
import com.zenvotro.moviestv.ui.views.CustomTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.Calendar;

public final class HorizontalMoviesAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Receives the adapter position captured when the row was bound and the movie's id, unboxed
     * from the model's Long.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    /**
     * Read when a row is clicked, not when it is bound, so a listener set or replaced after rows
     * are shown still gets their clicks; while it is null, clicks do nothing.
     */
    private OnItemClickListener listener;

    public HorizontalMoviesAdapter(Context context) {
        super(context);
    }

    /**
     * Any item that is not an EmptyModel counts as type 0, whether it is a Movie, another type or
     * null; only EmptyModel placeholders get type 1.
     */
    @Override
    public int getItemViewType(int position) {
        // Placeholder items show the loading layout
        return getItem(position) instanceof EmptyModel ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returned for a view type other than 0 or 1: an EmptyViewHolder over a bare View built
        // from the adapter's context, so this method never returns null.
        RecyclerView.ViewHolder viewHolder = new EmptyViewHolder(new View(getContext()));
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            case 0:
                {
                    // attachToRoot is false because RecyclerView attaches the row itself, while
                    // parent still supplies layout params for the inflated root.
                    final View view =
                            LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.item_horizontal_movie, parent, false);
                    baseViewHolder = new MovieViewHolder(view);
                    break;
                }
            case 1:
                {
                    final View view =
                            LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.item_loading_horizontal_movie, parent, false);
                    // Placeholder rows keep their inflated loading layout as it is, since
                    // onBindViewHolder never binds them.
                    baseViewHolder = new EmptyViewHolder(view);
                    break;
                }
            default: return viewHolder;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only movie rows are bound; placeholder and fallback holders stay as inflated, and a null
        // item leaves the row as its last bind set it.
        if (holder instanceof MovieViewHolder) {
            Object item = getItems().get(position);
            if (item != null) {
                ((MovieViewHolder) holder).bind(item, position);
            }
        }
    }

    public final void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public final  class MovieViewHolder extends BaseViewHolder<Object> {
        public MovieViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A null value empties its view (a rating shows "N/A"), so a recycled row keeps nothing of
         * the movie it showed before.
         */
        public void bind(final Object item, final int position) {
            final View itemView = this.itemView;
            // Lets a Movie or null through and returns for any other type, so a non-Movie item
            // that got view type 0 leaves the row unchanged and the cast below cannot fail.
            if (!(item instanceof Movie ? true : item == null)) {
                return;
            }
            Movie data = (Movie) item;
            if (data == null) {
                return;
            }
            // TmdbHelper turns the poster path into a full image URL that Glide loads into the
            // poster view; with no path, clear drops any image or pending load on that view so a
            // recycled row does not show an old poster.
            final String posterPath = data.getPosterPath();
            if (posterPath != null) {
                final RequestBuilder<Drawable> requestBuilder = Glide.with(
                        itemView.getContext())
                        .load(TmdbHelper.INSTANCE.getPosterUrl(posterPath));
                requestBuilder.into((CustomImageView) itemView.findViewById(AppIds.ViewIds.mIvPoster));
            } else {
                Glide.with(itemView.getContext()).clear((CustomImageView) itemView.findViewById(AppIds.ViewIds.mIvPoster));
            }
            final String title = data.getTitle();
            if (title != null) {
                final CustomTextView view = itemView.findViewById(AppIds.ViewIds.mTvTitle);
                view.setText(title);
            } else {
                ((CustomTextView) itemView.findViewById(AppIds.ViewIds.mTvTitle)).setText("");
            }
            // Only a positive average is shown as a number: 7.5f prints as "7.5", while 0, a
            // negative value or null all print "N/A".
            final Float voteAverage = data.getVoteAverage();
            if (voteAverage != null) {
                final float average = voteAverage;
                if (average > 0) {
                    final CustomTextView view = itemView.findViewById(AppIds.ViewIds.mTvVoteAverage);
                    view.setText(String.valueOf(average));
                } else {
                    final CustomTextView view =
                            itemView.findViewById(AppIds.ViewIds.mTvVoteAverage);
                    view.setText("N/A");
                }
            } else {
                ((CustomTextView) itemView.findViewById(AppIds.ViewIds.mTvVoteAverage)).setText("N/A");
            }
            // DateUtils parses the string into a Calendar, and only its YEAR field is shown, as
            // plain digits with no grouping.
            final String releaseDate = data.getReleaseDate();
            if (releaseDate != null) {
                final Calendar calendar = DateUtils.INSTANCE.parseDate(releaseDate);
                final CustomTextView view = itemView.findViewById(AppIds.ViewIds.mTvReleaseYear);
                view.setText(String.valueOf(calendar.get(Calendar.YEAR)));
            } else {
                ((CustomTextView) itemView.findViewById(AppIds.ViewIds.mTvReleaseYear)).setText("");
            }
            // A click handler is set only when the movie has an id; it reports the position from
            // this bind, not the row's current position, together with that id.
            final Long id = data.getId();
            if (id != null) {
                final long idValue = id;
                ((LinearLayout) itemView.findViewById(AppIds.ViewIds.mRootView)).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                // Checked at click time because the adapter's listener may be
                                // unset or set back to null.
                                if (listener != null) {
                                   listener.onItemClick(position, idValue);
                                }
                            }
                        });
            }
        }
    }
}
