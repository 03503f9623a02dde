package com.zenvotro.moviestv.ui.base;

import android.view.View;

import com.zenvotro.moviestv.ui.base.permissions.PermissionActivity;

import java.util.HashMap;

/**
 * Lookup map is created on first use. An id with no view is searched again on every call, because
 * a stored null reads as a miss.
 */
abstract public class ViewCacheActivity extends PermissionActivity {

    private HashMap viewCache2;

    // Looks up a view by id once and keeps it for later calls
    @Override
    public View findViewCached(int id) {

        if (this.viewCache2 == null)
            this.viewCache2 = new HashMap();

        View view = (View) this.viewCache2.get(id);
        if (view == null) {
            view = findViewById(id);
            this.viewCache2.put(id, view);
        }

        return view;
    }
}
