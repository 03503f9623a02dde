package android.support.v4.app;

import android.app.Activity;

/**
 * Thin stand-in for the short name android.support.v4.app.a_2: hands on to the real support
 * library 28 android.support.v4.app.ActivityCompat. Only the short member the app calls:
 * a(Activity, String) = shouldShowRequestPermissionRationale(Activity, String).
 */
public class a_2 extends ActivityCompat {

    protected a_2() {
    }

    /** shouldShowRequestPermissionRationale(Activity, String) */
    public static boolean a(Activity activity, String permission) {
        return ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
    }
}
