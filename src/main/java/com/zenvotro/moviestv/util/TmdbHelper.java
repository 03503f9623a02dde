/*
 * Builds image URLs and maps numeric type codes to API keys and display labels for movie and
 * people lists, reading strings and the API key through MyApplication's context. Unknown codes
 * fall back to the "popular" key or the most-popular label. It also renders HTML into a TextView.
 */
package com.zenvotro.moviestv.util;

import android.os.Build;
import android.text.Html;
import android.widget.TextView;

import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.application.MyApplication;

import kotlin.jvm.internal.Intrinsics;

public final class TmdbHelper {
   public static final TmdbHelper INSTANCE = new TmdbHelper();

   private TmdbHelper() {
   }

   /**
    * Backdrops use the w780 size; posters and profile images use w342. The path is appended as
    * given after the size segment. The image host's base address can be set by the system property
    * moviestv.image.baseUrl.
    */
   public final String getBackdropUrl(String path) {
      Intrinsics.checkParameterIsNotNull(path, "path");
      // The API key is read from a string resource on every call and added as a query parameter,
      // so each URL carries its own key.
      return imageBaseUrl() + "w780/" + path + "?api_key=" + MyApplication.Companion.getContext().getString(R.string.api_key_the_movie_db);
   }

   /**
    * Every type code, including unknown ones, maps to "popular".
    */
   public final String getDefaultTypeKey(int type) {
      String key;
      switch(type) {
      default:
         key = "popular";
      }

      return key;
   }

   /**
    * Example: 2 gives "top_rated", while 0 or any unlisted code such as 7 gives "popular".
    */
   public final String getMovieTypeKey(int type) {
      String key;
      switch(type) {
      case 1:
         key = "upcoming";
         break;
      case 2:
         key = "top_rated";
         break;
      case 3:
         key = "now_playing";
         break;
      default:
         key = "popular";
      }

      return key;
   }

   /**
    * Code 0 and any unlisted code share the most-popular label, matching the fallback in
    * getMovieTypeKey.
    */
   public final String getMovieTypeLabel(int type) {
      switch(type) {
      case 0:
      default:
         String mostPopular = MyApplication.Companion.getContext().getString(R.string.movie_type_most_popular);
         Intrinsics.checkExpressionValueIsNotNull(mostPopular, "MyApplication.getContext….movie_type_most_popular)");
         return mostPopular;
      case 1:
         String upcoming = MyApplication.Companion.getContext().getString(R.string.movie_type_upcoming);
         Intrinsics.checkExpressionValueIsNotNull(upcoming, "MyApplication.getContext…ring.movie_type_upcoming)");
         return upcoming;
      case 2:
         String topRated = MyApplication.Companion.getContext().getString(R.string.movie_type_top_rated);
         Intrinsics.checkExpressionValueIsNotNull(topRated, "MyApplication.getContext…ing.movie_type_top_rated)");
         return topRated;
      case 3:
         String nowPlaying = MyApplication.Companion.getContext().getString(R.string.movie_type_now_playing);
         Intrinsics.checkExpressionValueIsNotNull(nowPlaying, "MyApplication.getContext…g.movie_type_now_playing)");
         return nowPlaying;
      }
   }

   /**
    * Both branches produce the same resource string, so every type code gets the most-popular
    * people label.
    */
   public final String getPeopleTypeLabel(int type) {
      String defaultLabel = MyApplication.Companion.getContext().getString(R.string.people_type_most_popular);
      Intrinsics.checkExpressionValueIsNotNull(defaultLabel, "MyApplication.getContext…people_type_most_popular)");
      String label;
      if(type == 0) {
         label = MyApplication.Companion.getContext().getString(R.string.people_type_most_popular);
         Intrinsics.checkExpressionValueIsNotNull(label, "MyApplication.getContext…people_type_most_popular)");
      } else {
         label = defaultLabel;
      }

      return label;
   }

   public final String getPosterUrl(String path) {
      Intrinsics.checkParameterIsNotNull(path, "path");
      return imageBaseUrl() + "w342/" + path + "?api_key=" + MyApplication.Companion.getContext().getString(R.string.api_key_the_movie_db);
   }

   /**
    * Profile images use the same w342 size as posters.
    */
   public final String getProfileUrl(String path) {
      Intrinsics.checkParameterIsNotNull(path, "path");
      return imageBaseUrl() + "w342/" + path + "?api_key=" + MyApplication.Companion.getContext().getString(R.string.api_key_the_movie_db);
   }

   /** The image host's base address: the system property moviestv.image.baseUrl, else the real host. */
   private static String imageBaseUrl() {
      return System.getProperty("moviestv.image.baseUrl", "https://image.tmdb.org/t/p/");
   }

   public final void setHtmlText(TextView textView, String str) {
      Intrinsics.checkParameterIsNotNull(textView, "textView");
      Intrinsics.checkParameterIsNotNull(str, "str");
      // API 24 and later use the mode-taking overload with compact spacing; older versions only
      // have the single-argument form.
      if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         textView.setText(Html.fromHtml(str, Html.FROM_HTML_MODE_COMPACT));
      } else {
         textView.setText(Html.fromHtml(str));
      }

   }
}
