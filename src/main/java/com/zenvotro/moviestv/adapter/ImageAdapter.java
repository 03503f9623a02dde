/*
 * Binds a list of image path strings into horizontal image cells and reports taps to an optional
 * ImageListener. Each cell loads its image through Glide from a URL built by
 * TmdbHelper.getProfileUrl. The listener receives the adapter's whole item list with the tapped
 * index, so the receiver gets every image plus the one chosen. setListener may be called before or
 * after cells are bound, since each tap reads the listener field at that moment.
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
import com.zenvotro.moviestv.ui.views.CustomImageView;
import com.zenvotro.moviestv.util.TmdbHelper;
import com.bumptech.glide.Glide;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class ImageAdapter extends BaseRecyclerAdapter<String> {

    /**
     * Null until setListener is called; taps do nothing while it is null.
     */
    private ImageListener listener;

    public ImageAdapter(@NotNull Context context) {
        super(context);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_horizontal_image, parent, false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            String image = getItems().get(position);
            // A null path leaves the cell with its previous image and click handler.
            if (image != null) {
                ((ImageViewHolder) holder).bind(image, position);
            }
        }
    }

    public final void setListener(@NotNull ImageListener listener) {
        this.listener = listener;
    }


    public interface ImageListener {
        void onImageClick(@NotNull List<String> images, int position);
    }

    /**
     * Non-static, so its click handler can reach the adapter's listener field and item list.
     */
    public final class ImageViewHolder extends BaseViewHolder<String> {

        public ImageViewHolder(@NotNull View itemView) {
            super(itemView);
        }

        @Override
        public void bind(@Nullable String model, int position) {
            if (model != null) {
                // The image load and the click handler are set again on every bind. The position
                // is captured now, so a tap reports the index this cell was bound at.
                Glide
                        .with(itemView.getContext())
                        .load(TmdbHelper.INSTANCE.getProfileUrl(model))
                        .into((CustomImageView) itemView.findViewById(AppIds.Id.mIv));
                ((CustomImageView) itemView.findViewById(AppIds.Id.mIv)).setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onImageClick(ImageAdapter.this.getItems(), position);
                    }
                });
            }
        }
    }
}
