package android.support.v4.app;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

/**
 * Thin stand-in for the short name android.support.v4.app.h: hands on to the real support library
 * 28 android.support.v4.app.Fragment. Each real callback below hands on to the short method that
 * stands for it (so an override of the short method runs where the real one would), and the short
 * method's own body is the real superclass method. The short methods the app only calls hand on
 * to the real ones.
 */
public class h extends Fragment {

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        a(requestCode, permissions, grantResults);
    }

    /** onRequestPermissionsResult(int, String[], int[]) */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        f(savedInstanceState);
    }

    /** onCreate(Bundle) */
    public void f(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        q();
    }

    /** onResume() */
    public void q() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        t();
    }

    /** onDestroyView() */
    public void t() {
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        d(isVisibleToUser);
    }

    /** setUserVisibleHint(boolean) */
    public void d(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /** shouldShowRequestPermissionRationale(String) */
    public boolean a(String permission) {
        return shouldShowRequestPermissionRationale(permission);
    }

    /** setRetainInstance(boolean) */
    public void b(boolean retain) {
        setRetainInstance(retain);
    }

    /** getContext() */
    public Context d() {
        return getContext();
    }

    /** getResources() */
    public final Resources g() {
        return getResources();
    }

    /** isResumed() */
    public final boolean m() {
        return isResumed();
    }

    /** getView() */
    public View o() {
        return getView();
    }
}
