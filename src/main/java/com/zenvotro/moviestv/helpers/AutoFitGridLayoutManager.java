/*
 * Lays out a RecyclerView as a grid whose span count is the free space divided by a fixed column
 * width. Both constructors convert the requested width from dp to pixels and store it, and start
 * with both change flags set so the first layout pass computes a span count. Each onLayoutChildren
 * call compares the current width with the last one seen, recomputes the span count when the width
 * or the column width changed, and then hands the real layout to GridLayoutManager.
 */
package com.zenvotro.moviestv.helpers;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;

import kotlin.jvm.internal.Intrinsics;

/**
    A [GridLayoutManager] that calculate number of columns automatically using the given column width
 */

public final class AutoFitGridLayoutManager extends GridLayoutManager {

   /**
    * Set when the column width changes, and cleared once a span count has been computed from it.
    */
   private boolean columnWidthChanged;
   private int columnWidth;
   /**
    * Width seen in the previous layout pass; a different width sets widthChanged.
    */
   private int lastWidth;
   /**
    * Fallback column width in dp, used when the caller passes zero or less.
    */
   private final int defaultColumnWidth;
   private boolean widthChanged;

   public AutoFitGridLayoutManager(Context context, int columnWidth) {
      super(context, 1);
      this.columnWidthChanged = true;
      this.widthChanged = true;
      this.defaultColumnWidth = 200;
      this.setColumnWidth(this.dpToPx(context, columnWidth));
   }

   public AutoFitGridLayoutManager(Context context, int columnWidth, int orientation, boolean reverseLayout) {
      super(context, 1, orientation, reverseLayout);
      this.columnWidthChanged = true;
      this.widthChanged = true;
      this.defaultColumnWidth = 200;
      this.setColumnWidth(this.dpToPx(context, columnWidth));
   }

   /**
    * Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the value is scaled by screen density and then
    * truncated: 150 dp at density 2.0 gives 300 px.
    */
   private final int dpToPx(Context context, int dp) {
      float value;
      if(dp > 0) {
         value = (float)dp;
      } else {
         value = (float)this.defaultColumnWidth;
      }

      return (int)TypedValue.applyDimension(1, value, context.getResources().getDisplayMetrics());
   }

   /**
    * Widths of zero or less, or equal to the current one, are ignored, so a later layout does not
    * redo the span count for no reason.
    */
   private final void setColumnWidth(int newColumnWidth) {
      if(newColumnWidth > 0 && newColumnWidth != this.columnWidth) {
         this.columnWidth = newColumnWidth;
         this.columnWidthChanged = true;
      }

   }

   @Override
   public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
      Intrinsics.checkParameterIsNotNull(state, "state");
      int width = this.getWidth();
      int height = this.getHeight();
      int totalSpace;
      if(width != this.lastWidth) {
         this.widthChanged = true;
         this.lastWidth = width;
      }

      // Orientation 1 is VERTICAL, where columns run across the width; a horizontal grid divides
      // the height instead.
      if(this.columnWidthChanged && this.columnWidth > 0 && width > 0 && height > 0 || this.widthChanged) {
         if(this.getOrientation() == 1) {
            totalSpace = width - this.getPaddingRight() - this.getPaddingLeft();
         } else {
            totalSpace = height - this.getPaddingTop() - this.getPaddingBottom();
         }

         // Example: width 1080 with 16 px padding on each side leaves 1048, and 1048 / 300 gives 3
         // spans; Math.max keeps at least one span when the space is smaller than a column or not
         // yet measured.
         this.setSpanCount(Math.max(1, totalSpace / this.columnWidth));
         this.columnWidthChanged = false;
         this.widthChanged = false;
      }

      super.onLayoutChildren(recycler, state);
   }
}
