/*
 * Shows a full-screen dialog that pages through image paths with ImagePagerAdapter, starting at a
 * given index, and keeps a current/total counter in step with the selected page. The constructor
 * runs setupViews, which inflates the layout, creates and shows the dialog, attaches the adapter
 * and writes the first counter, then setupListeners, which updates the counter on each page change
 * and closes the dialog from the close button. setupViews must come first because setupListeners
 * finds its views in the inflated layout. Back press and outside touches do not close the dialog.
 */
package com.zenvotro.moviestv.ui.dialog.image;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotro.moviestv.AppIds;
import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.ui.dialog.BaseDialog;
import com.zenvotro.moviestv.ui.views.CustomImageView;
import com.zenvotro.moviestv.ui.views.CustomTextView;
import com.zenvotro.moviestv.ui.views.CustomViewPager;

import java.util.ArrayList;
import java.util.Arrays;

public final class ImageSliderDialog extends BaseDialog{
    /**
     * Replaced by the caller's list in the full constructor; the adapter and the counter both read
     * this same list.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Zero-based index of the page shown first, applied with setCurrentItem in setupViews.
     */
    private int startPosition;
    private ImagePagerAdapter adapter;

    public ImageSliderDialog(Context ctx, ArrayList<String> items, int startPosition) {
        this(ctx);
        this.imageUrls = items;
        this.startPosition = startPosition;
        this.setupViews();
        this.setupListeners();
    }

    public ImageSliderDialog(Context context) {
        super(context);
    }

    private void setupListeners() {
        ((CustomViewPager)this.getView().findViewById(AppIds.ViewIds.mViewPager)).addOnPageChangeListener((ViewPager.OnPageChangeListener)(new ViewPager.OnPageChangeListener() {
            // Only page selection affects the counter; the scroll callbacks are left empty.
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            public void onPageSelected(int position) {
                CustomTextView position1 = (CustomTextView)getView().findViewById(AppIds.ViewIds.mTvPosition);
                // Pages are zero-based, so adding 1 gives a human count: selecting page 2 of 10
                // images shows 3/10.
                Object[] counterArgs = new Object[]{position + 1, imageUrls.size()};
                // The copied array holds the same two values, so the text equals formatting
                // counterArgs directly.
                String imagesCounter = String.format("%d/%d", Arrays.copyOf(counterArgs, counterArgs.length));
                position1.setText((CharSequence)imagesCounter);
            }

            public void onPageScrollStateChanged(int state) {
            }
        }));
        ((CustomImageView)this.getView().findViewById(AppIds.ViewIds.mBtnClose)).setOnClickListener((View.OnClickListener)(new View.OnClickListener() {
            // The close button is the dialog's way out, since it is not cancelable.
            public final void onClick(View it) {
                dismissDialog();
            }
        }));
    }


    private void setupViews() {
       // The full-screen, no-title theme makes the dialog cover the whole screen.
       AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this.getContext(), android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        View dialogView = LayoutInflater.from(this.getContext()).inflate(R.layout.dialog_images_slider, (ViewGroup)null);
        this.setView(dialogView);
        dialogBuilder.setView(this.getView());
        AlertDialog dialog = dialogBuilder.create();
        this.setDialog(dialog);
        this.getDialog().getWindow().setBackgroundDrawable((Drawable)(new ColorDrawable(0)));
        this.getDialog().getWindow().setSoftInputMode(5);
        this.getDialog().setCanceledOnTouchOutside(false);
        this.getDialog().setCancelable(false);
        // The dialog is shown before the adapter is attached; the pager fills its pages once
        // setAdapter runs below.
        this.showDialog();
        this.adapter = new ImagePagerAdapter(this.getContext(), this.imageUrls);
        ((CustomViewPager)this.getView().findViewById(AppIds.ViewIds.mViewPager)).setAdapter((PagerAdapter)this.adapter);
        ((CustomViewPager)this.getView().findViewById(AppIds.ViewIds.mViewPager)).setCurrentItem(this.startPosition);
        CustomTextView positionView = (CustomTextView)this.getView().findViewById(AppIds.ViewIds.mTvPosition);
        // Reads the pager's current item back instead of startPosition, so the counter matches the
        // page the pager settled on: with startPosition 0 and 5 images it reads 1/5, and an empty
        // list reads 1/0.
        Object[] counterArgs = new Object[]{((CustomViewPager)this.getView().findViewById(AppIds.ViewIds.mViewPager)).getCurrentItem() + 1, this.imageUrls.size()};
        String imagesCounter = String.format("%d/%d", Arrays.copyOf(counterArgs, counterArgs.length));
        positionView.setText((CharSequence)imagesCounter);
    }



}
