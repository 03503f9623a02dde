/*
 * Shows a short toast with the no-connection message through MyApplication's context; as with any
 * Toast, it must be called on a thread that has a Looper, normally the main thread.
 */
package com.zenvotro.moviestv.util;

import android.widget.Toast;

import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.application.MyApplication;

public final class ToastUtils {
   public static final ToastUtils INSTANCE = new ToastUtils();

   private ToastUtils() {
   }

   public final void showNoConnection() {
      Toast.makeText(MyApplication.Companion.getContext(), R.string.cm_no_connection, Toast.LENGTH_SHORT).show();
   }
}
