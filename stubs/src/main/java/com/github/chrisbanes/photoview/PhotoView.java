package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView 2.x, which no registry
 * serves): hands on to the served PhotoView 1.2.4, uk.co.senab.photoview.PhotoView. Only what the
 * app uses: the layout inflation constructor (item_image_slider) and the ImageView it is.
 */
public class PhotoView extends uk.co.senab.photoview.PhotoView {

    /**
     * Only this inflation constructor is present here; the library's PhotoView also has a
     * (Context) constructor and a three-argument one.
     */
    public PhotoView(Context context, AttributeSet attr) {
        super(context, attr);
    }
}
