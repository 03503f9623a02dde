/*
 * Adds the same spacing, in pixels, on all four sides of every child, so neighbouring items end up
 * twice the spacing apart while the outer edges get it once: with spacing 8, items are 16 apart.
 */
package com.zenvotro.moviestv.helpers;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class SpaceItemDecoration extends RecyclerView.ItemDecoration {

   private int spacing;

   public SpaceItemDecoration(int spacing) {
      super();
      this.spacing = spacing;
   }

   @Override
   public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      Intrinsics.checkParameterIsNotNull(outRect, "outRect");
      Intrinsics.checkParameterIsNotNull(view, "view");
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      Intrinsics.checkParameterIsNotNull(state, "state");
      outRect.left = this.spacing;
      outRect.right = this.spacing;
      outRect.bottom = this.spacing;
      outRect.top = this.spacing;
   }
}
