/*
 * Feeds a horizontal RecyclerView with person rows and loading placeholders, both drawn from one
 * list of Object items kept by BaseRecyclerAdapter. getItemViewType sorts each item into a person
 * row (type 0) or a placeholder (type 1), and onCreateViewHolder inflates the matching layout.
 * onBindViewHolder passes only person rows to PersonViewHolder.bind, which fills in the profile
 * image, name and popularity. A click on a bound row reaches the OnItemClickListener given to
 * setListener, with the row's position and the person id.
 */
package com.zenvotro.moviestv.ui.views.horizontal_people_view;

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
import com.zenvotro.moviestv.model2.Person;
import com.zenvotro.moviestv.util.TmdbHelper;
import com.zenvotro.moviestv.ui.views.CustomImageView;
import com.zenvotro.moviestv.ui.views.CustomTextView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class HorizontalPeopleAdapter extends BaseRecyclerAdapter<Object> {

    /**
     * Receives the adapter position captured at bind time and the person's id, unboxed from the
     * model's Long.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, long id);
    }

    /**
     * Read when a row is clicked, so a listener set after rows are bound still gets their clicks;
     * while it is null, clicks do nothing.
     */
    private OnItemClickListener listener;

    public HorizontalPeopleAdapter(Context context) {
        super(context);
    }

    /**
     * Anything other than an EmptyModel, including null, counts as a person row of type 0.
     */
    @Override
    public int getItemViewType(int position) {
        // Placeholder items show the loading layout
        return getItem(position) instanceof EmptyModel ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Returned for any view type other than 0 or 1, so this method never returns null.
        RecyclerView.ViewHolder viewHolder = new EmptyViewHolder(new View(getContext()));
        BaseViewHolder baseViewHolder;
        switch (viewType) {
            case 0:
                {
                    final View view =
                            LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.item_horizontal_people, parent, false);
                    baseViewHolder = new PersonViewHolder(view);
                    break;
                }
            case 1:
                {
                    final View view =
                            LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.item_loading_horizontal_people, parent, false);
                    // Placeholder rows are never bound and keep their inflated loading layout.
                    baseViewHolder = new EmptyViewHolder(view);
                    break;
                }
            default: return viewHolder;
        }
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only person rows are bound; a null item leaves the row as its last bind set it.
        if (holder instanceof PersonViewHolder) {
            Object item = getItems().get(position);
            if (item != null) {
                ((PersonViewHolder) holder).bind(item, position);
            }
        }
    }

    public final void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public final  class PersonViewHolder extends BaseViewHolder<Object> {
        public PersonViewHolder(View itemView) {
            super(itemView);
        }

        /**
         * A null value empties its view, so a recycled row keeps nothing of the person it showed
         * before.
         */
        public void bind(final Object item, final int position) {
            final View itemView = this.itemView;
            // Lets a Person or null through and returns for any other type, which keeps the cast
            // below from failing.
            if (!(item instanceof Person ? true : item == null)) {
                return;
            }
            final Person data = (Person) item;
            if (data == null) {
                return;
            }
            // TmdbHelper builds the full profile image URL that Glide loads; with no path, clear
            // drops any image or pending load on that view so a recycled row does not show an old
            // face.
            final String profilePath = data.getProfilePath();
            if (profilePath != null) {
                final RequestBuilder<Drawable> requestBuilder = Glide.with(
                        itemView.getContext())
                        .load(TmdbHelper.INSTANCE.getProfileUrl(profilePath));
                requestBuilder.into((CustomImageView) itemView.findViewById(AppIds.ViewIds.mIvProfile));
            } else {
                Glide.with(itemView.getContext()).clear((CustomImageView) itemView.findViewById(AppIds.ViewIds.mIvProfile));
            }
            final String name = data.getName();
            if (name != null) {
                final CustomTextView view = itemView.findViewById(AppIds.ViewIds.mTvName);
                view.setText(name);
            } else {
                ((CustomTextView) itemView.findViewById(AppIds.ViewIds.mTvName)).setText("");
            }
            // Unlike the movie rating, popularity has no lower bound: 0.0f prints "0.0" and 12.5f
            // prints "12.5"; only null leaves the view empty.
            final Float popularity = data.getPopularity();
            if (popularity != null) {
                final float value = (float) popularity;
                final CustomTextView view = itemView.findViewById(AppIds.ViewIds.mTvPopularity);
                view.setText(String.valueOf(value));
            } else {
                ((CustomTextView) itemView.findViewById(AppIds.ViewIds.mTvPopularity)).setText("");
            }
            // A click handler is set only when the person has an id, and it reports the position
            // from this bind rather than the row's current one.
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
