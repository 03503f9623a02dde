/*
 * Fills a grid from a mixed item list of people and EmptyModel placeholders. EmptyModel items get
 * view type 1 and a bare EmptyViewHolder, and only PersonViewHolder cells whose item is a Person
 * are bound. Binding a person loads the profile image through Glide from a URL built by
 * TmdbHelper.getPosterUrl and fills the name and popularity. It also queries the favorite
 * repository for that person, and wires row and favorite taps to an optional PersonListener.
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
import com.zenvotro.moviestv.model2.Person;
import com.zenvotro.moviestv.base.EmptyModel;
import com.zenvotro.moviestv.ui.views.AddToFavoritesView;
import com.zenvotro.moviestv.ui.views.CustomImageView;
import com.zenvotro.moviestv.ui.views.CustomTextView;
import com.zenvotro.moviestv.util.TmdbHelper;
import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PersonAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Read at click time, so setting it after cells are bound still takes effect; while null, taps
     * do nothing.
     */
    private PersonListener listener;

    public PersonAdapter(@NotNull Context context) {
        super(context);
    }

    // 1 marks the empty placeholder row, 0 a person row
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
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_grid_people, parent, false);
                viewHolder = new PersonViewHolder(view);
            }
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders, and items that are not a Person, are left unbound.
        if (holder instanceof PersonViewHolder) {
            Object item = getItems().get(position);
            if (item instanceof Person) {
                ((PersonViewHolder) holder).bind((Person) item, position);
            }
        }
    }

    public final void setListener(@NotNull PersonListener listener) {
        this.listener = listener;
    }

    public interface PersonListener {
        void onItemClick(int position, long id);

        void onFavoriteClick(int position, Person person);
    }

    public final class PersonViewHolder extends BaseViewHolder<Person> {

        public PersonViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(@Nullable Person model, int position) {
            // A null field empties its view, so a recycled cell keeps nothing of the person it
            // showed before.
            if (model != null) {
                String profilePath = model.getProfilePath();
                if (profilePath != null) {
                    Glide
                            .with(itemView.getContext())
                            .load(TmdbHelper.INSTANCE.getPosterUrl(profilePath))
                            .into((CustomImageView) itemView.findViewById(AppIds.Id.mIvProfile));
                } else {
                    // Clearing the target cancels any pending Glide load and removes an image a
                    // recycled cell may still show.
                    Glide.with(itemView.getContext()).clear((CustomImageView) itemView.findViewById(AppIds.Id.mIvProfile));
                }
                String name = model.getName();
                if (name != null) {
                    ((CustomTextView) itemView.findViewById(AppIds.Id.mTvName)).setText(name);
                } else {
                    ((CustomTextView) itemView.findViewById(AppIds.Id.mTvName)).setText("");
                }
                // Popularity is shown as the float's plain string form with no rounding or hiding,
                // so 12.345f shows "12.345" and zero shows "0.0".
                Float popularity = model.getPopularity();
                if (popularity != null) {
                    ((CustomTextView) itemView.findViewById(AppIds.Id.mTvPopularity)).setText(String.valueOf(popularity.floatValue()));
                } else {
                    ((CustomTextView) itemView.findViewById(AppIds.Id.mTvPopularity)).setText("");
                }
                // The repository's answer is written into the person with setAdult and read back
                // into the favorites view with setAdded. The favorites view changes only when
                // onStateChanged is called, and with a null id no query is made.
                Long personId = model.getId();
                if (personId != null) {
                    DatabaseOperations.FavoriteRepository.queryPeople(PersonAdapter.this.getContext(), personId, new StateCallback() {
                        @Override
                        public void onError(@NotNull Throwable throwable) {
                            // errors are ignored, the favorite mark stays as it is
                        }

                        @Override
                        public void onStateChanged(boolean value) {
                            model.setAdult(value);
                            ((AddToFavoritesView) itemView.findViewById(AppIds.Id.mViewAddToFavorites)).setAdded(model.getAdult());
                        }
                    });
                }
                // Both click handlers are attached only for a person with an id. The id is unboxed
                // once so the row lambda captures a primitive long, and both handlers report the
                // position captured at this bind.
                Long clickId = model.getId();
                if (clickId != null) {
                    long id = clickId;
                    ((LinearLayout) itemView.findViewById(AppIds.Id.mRootView)).setOnClickListener(v -> {
                        if (listener != null) {
                            listener.onItemClick(position, id);
                        }
                    });
                    ((AddToFavoritesView) itemView.findViewById(AppIds.Id.mViewAddToFavorites)).setOnClickListener(v -> {
                        if (listener != null) {
                            // The person object itself is passed, carrying whatever favorite state
                            // the repository callback last wrote into it.
                            listener.onFavoriteClick(position, model);
                        }
                    });
                }
            }
        }
    }
}
