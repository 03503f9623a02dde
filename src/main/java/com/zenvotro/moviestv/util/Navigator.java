/*
 * Starts the app's screens with explicit Intents. launchActivity does the shared work: it copies
 * an optional Bundle of extras onto the Intent, starts the target activity, and, only when asked
 * and when the context is an Activity, finishes the current one. The four open methods each put a
 * single id or type into a fresh Bundle and pass it through launchActivity.
 */
package com.zenvotro.moviestv.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zenvotro.moviestv.ui.activities.grid_movies.GridMoviesActivity;
import com.zenvotro.moviestv.ui.activities.grid_people.GridPeopleActivity;
import com.zenvotro.moviestv.ui.activities.movie_detail.MovieDetailActivity;
import com.zenvotro.moviestv.ui.activities.people_detail.PeopleDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class Navigator {
   public static final Navigator INSTANCE = new Navigator();

   private Navigator() {
   }

   public final void launchActivity(Context context, Class<?> clazz, Bundle bundle, boolean finishCurrent) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Intrinsics.checkParameterIsNotNull(clazz, "clazz");
      Intent intent = new Intent(context, clazz);
      if(bundle != null) {
         intent.putExtras(bundle);
      }

      context.startActivity(intent);
      // Finishing comes after startActivity, so the new screen is already requested before the
      // current one closes; a non-Activity context is never finished.
      if(finishCurrent && context instanceof Activity) {
         ((Activity)context).finish();
      }

   }

   public final void openMovieDetail(Context context, long movieId, boolean finishCurrent) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Bundle bundle = new Bundle();
      // Stored as a long, so the receiving side must read it with getLong; getInt on this key
      // would return the default.
      bundle.putLong("MOVIE_ID", movieId);
      this.launchActivity(context, MovieDetailActivity.class, bundle, finishCurrent);
   }

   public final void openMovieGrid(Context context, int movieType, boolean finishCurrent) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Bundle bundle = new Bundle();
      // The type is stored as an int, unlike the long ids used for detail screens.
      bundle.putInt("MOVIE_TYPE", movieType);
      this.launchActivity(context, GridMoviesActivity.class, bundle, finishCurrent);
   }

   public final void openPeopleDetail(Context context, long peopleId, boolean finishCurrent) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Bundle bundle = new Bundle();
      bundle.putLong("PEOPLE_ID", peopleId);
      this.launchActivity(context, PeopleDetailActivity.class, bundle, finishCurrent);
   }

   public final void openPeopleGrid(Context context, int peopleType, boolean finishCurrent) {
      Intrinsics.checkParameterIsNotNull(context, "context");
      Bundle bundle = new Bundle();
      bundle.putInt("PEOPLE_TYPE", peopleType);
      this.launchActivity(context, GridPeopleActivity.class, bundle, finishCurrent);
   }
}
