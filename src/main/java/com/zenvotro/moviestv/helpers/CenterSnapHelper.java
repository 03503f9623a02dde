/*
 * Snaps a linear list so that one child's leading edge lines up with the start of the padded area
 * once scrolling settles. findSnapView picks the target: for a LinearLayoutManager it takes the
 * first visible child or the one after it, and returns null when the last item is fully shown so
 * nothing snaps at the end; other layout managers fall back to LinearSnapHelper.
 * calculateDistanceToFinalSnap then measures how far that child's start is from the padded start
 * on each axis the manager can scroll. Orientation helpers are built on first use and reused
 * afterwards.
 */
package com.zenvotro.moviestv.helpers;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.OrientationHelper;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CenterSnapHelper extends LinearSnapHelper {
   private OrientationHelper verticalHelper;
   private OrientationHelper horizontalHelper;

   /**
    * A negative result means the view starts before the padded edge: start at -40 with 16 padding
    * gives -56, a scroll back that puts the view's start at 16.
    */
   private final int distanceFromStart(View view, OrientationHelper helper) {
      return helper.getDecoratedStart(view) - helper.getStartAfterPadding();
   }

   // Chooses between the child at the first reported position and the one after it,
   // depending on how much of the first child is shown.
   private final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper) {
      if(layoutManager instanceof LinearLayoutManager) {
         int firstPosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
         boolean isAtEnd;
         // When the last item is completely visible the list cannot scroll further forward, so no
         // snap target is returned.
         if(((LinearLayoutManager)layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            isAtEnd = true;
         } else {
            isAtEnd = false;
         }

         View view = null;
         // -1 means the manager reports no visible child, for example with an empty adapter.
         if(firstPosition == -1) {
            return null;
         } else if(isAtEnd) {
            return null;
         } else {
            View firstView = layoutManager.findViewByPosition(firstPosition);
            // Example: a 300 px child whose end is at 160 is more than half visible (160 >= 150),
            // so it is kept; with its end at 100 the next child is chosen instead.
            if(helper.getDecoratedEnd(firstView) >= helper.getDecoratedMeasurement(firstView) / 2 && helper.getDecoratedEnd(firstView) > 0) {
               return firstView;
            } else if(((LinearLayoutManager)layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
               return null;
            } else {
               View nextView = layoutManager.findViewByPosition(firstPosition + 1);
               view = nextView;
               return view;
            }
         }
      } else {
         return super.findSnapView(layoutManager);
      }
   }

   /**
    * Built lazily for the first layout manager passed in and reused for later calls.
    */
   private final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
      if(this.verticalHelper == null) {
         this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
      }

      OrientationHelper helper = this.verticalHelper;
      if(helper == null) {
         Intrinsics.throwNpe();
      }

      return helper;
   }

   private final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
      if(this.horizontalHelper == null) {
         this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
      }

      OrientationHelper helper = this.horizontalHelper;
      if(helper == null) {
         Intrinsics.throwNpe();
      }

      return helper;
   }

   @Override
   public void attachToRecyclerView(RecyclerView recyclerView) throws IllegalStateException {
      super.attachToRecyclerView(recyclerView);
   }

   @Override
   public View findSnapView(RecyclerView.LayoutManager layoutManager) {
      Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
      View snapView;
      if(layoutManager instanceof LinearLayoutManager) {
         OrientationHelper helper;
         // The helper matches the scroll axis, so the half-visible test in findCenterView measures
         // along that axis.
         if(layoutManager.canScrollHorizontally()) {
            helper = this.getHorizontalHelper(layoutManager);
         } else {
            helper = this.getVerticalHelper(layoutManager);
         }

         snapView = this.findCenterView(layoutManager, helper);
      } else {
         snapView = super.findSnapView(layoutManager);
      }

      return snapView;
   }

   @Override
   public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
      Intrinsics.checkParameterIsNotNull(layoutManager, "layoutManager");
      Intrinsics.checkParameterIsNotNull(targetView, "targetView");
      int[] out = new int[2];
      if(layoutManager.canScrollHorizontally()) {
         out[0] = this.distanceFromStart(targetView, this.getHorizontalHelper(layoutManager));
      } else {
         out[0] = 0;
      }

      if(layoutManager.canScrollVertically()) {
         out[1] = this.distanceFromStart(targetView, this.getVerticalHelper(layoutManager));
      } else {
         out[1] = 0;
      }

      return out;
   }
}
