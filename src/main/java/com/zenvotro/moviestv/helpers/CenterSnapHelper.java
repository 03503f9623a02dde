package com.zenvotro.moviestv.helpers;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.aw;
import android.support.v7.widget.bb;
import android.view.View;

import b.c.a.e;

public final class CenterSnapHelper extends aw {
   private bb horizontalHelper;
   private bb verticalHelper;

   private final int distanceFromStart(View view, bb helper) {
      return helper.a(view) - helper.c();
   }

   // Chooses between the child at the first reported position and the one after it,
   // depending on how much of the first child is shown.
   private final View findCenterView(RecyclerView.LayoutManager layoutManager, bb helper) {
      if(layoutManager instanceof LinearLayoutManager) {
         int firstPosition = ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
         boolean isAtEnd;
         if(((LinearLayoutManager)layoutManager).findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1) {
            isAtEnd = true;
         } else {
            isAtEnd = false;
         }

         View view = null;
         // The method gives no view when the first position is -1 or when the end condition
         // computed above holds.
         if(firstPosition == -1) {
            return null;
         } else if(isAtEnd) {
            return null;
         } else {
            View firstView = layoutManager.findViewByPosition(firstPosition);
            // The first child is kept only when both checks pass. Otherwise the child at the next
            // position is chosen.
            if(helper.b(firstView) >= helper.e(firstView) / 2 && helper.b(firstView) > 0) {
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
         return super.a(layoutManager);
      }
   }

   /**
    * Each helper is created once on first use and then reused on every later call.
    */
   private final bb getHorizontalHelper(RecyclerView.LayoutManager layoutManager) {
      if(this.horizontalHelper == null) {
         this.horizontalHelper = bb.b(layoutManager);
      }

      bb helper = this.horizontalHelper;
      if(helper == null) {
         e.a();
      }

      return helper;
   }

   private final bb getVerticalHelper(RecyclerView.LayoutManager layoutManager) {
      if(this.verticalHelper == null) {
         this.verticalHelper = bb.a(layoutManager);
      }

      bb helper = this.verticalHelper;
      if(helper == null) {
         e.a();
      }

      return helper;
   }

   @Override
   public void a(RecyclerView recyclerView) throws IllegalStateException {
      super.a(recyclerView);
   }

   /**
    * Only a LinearLayoutManager gets the custom choice; any other manager falls back to the
    * superclass behaviour.
    */
   @Override
   public View a(RecyclerView.LayoutManager layoutManager) {
      e.b(layoutManager, "layoutManager");
      View snapView;
      if(layoutManager instanceof LinearLayoutManager) {
         bb helper;
         if(layoutManager.canScrollHorizontally()) {
            helper = this.getVerticalHelper(layoutManager);
         } else {
            helper = this.getHorizontalHelper(layoutManager);
         }

         snapView = this.findCenterView(layoutManager, helper);
      } else {
         snapView = super.a(layoutManager);
      }

      return snapView;
   }

   @Override
   public int[] a(RecyclerView.LayoutManager layoutManager, View targetView) {
      e.b(layoutManager, "layoutManager");
      e.b(targetView, "targetView");
      // Each slot stays 0 unless the matching axis check on the layout manager passes.
      int[] out = new int[2];
      if(layoutManager.canScrollHorizontally()) {
         out[0] = this.distanceFromStart(targetView, this.getVerticalHelper(layoutManager));
      } else {
         out[0] = 0;
      }

      if(layoutManager.canScrollVertically()) {
         out[1] = this.distanceFromStart(targetView, this.getHorizontalHelper(layoutManager));
      } else {
         out[1] = 0;
      }

      return out;
   }
}
