/*
 * Supplies ViewPager pages, one per image path in the list. Each page inflates item_image_slider,
 * and Glide loads the backdrop URL built by TmdbHelper into its zoomable PhotoView. The page view
 * itself serves as the page key, so isViewFromObject compares with equals and destroyItem removes
 * that same view from the container. The count is read from the list on each call.
 */
package com.zenvotro.moviestv.ui.dialog.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotro.moviestv.AppIds;
import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.util.TmdbHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;

public final class ImagePagerAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    private final ArrayList<String> imageUrls;
    private final Context context;


    public int getCount() {
        return this.imageUrls.size();
    }

    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the inflated page view, so the key and the view are the same
        // object.
        return view.equals(object);
    }

    public Object instantiateItem(ViewGroup view, int position) {
        // attachToRoot is false because the page is added to the container explicitly below.
        View imageLayout = this.inflater.inflate(R.layout.item_image_slider, view, false);
        RequestManager requestManager = Glide.with(this.context);
        TmdbHelper tmdbHelper = TmdbHelper.INSTANCE;
        // position must lie in 0..getCount()-1, or the list lookup throws.
        String imageUrl = this.imageUrls.get(position);
        // The list holds paths, not full URLs; TmdbHelper turns each into a backdrop image URL
        // before loading.
        RequestBuilder<Drawable> request = requestManager.load(tmdbHelper.getBackdropUrl(imageUrl));
        request.into((PhotoView)imageLayout.findViewById(AppIds.ViewIds.mIv));
        view.addView(imageLayout, 0);
        return imageLayout;
    }

    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public ImagePagerAdapter(Context context, ArrayList<String> images) {
        super();
        // Stored as given, not copied, so the dialog and this adapter share one list.
        this.imageUrls = images;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }
}
