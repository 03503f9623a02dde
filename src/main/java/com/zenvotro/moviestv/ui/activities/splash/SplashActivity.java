/*
 * Shows the splash layout, then after a two-second delay launches HomeActivity through Navigator.
 * The launch is posted to a Handler owned by the activity, and onDestroy clears that handler's
 * queue, so a destroyed splash screen does not start the home screen. Views found by id are kept
 * in a lazily created map.
 */
package com.zenvotro.moviestv.ui.activities.splash;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zenvotro.moviestv.R;
import com.zenvotro.moviestv.ui.activities.home.HomeActivity;
import com.zenvotro.moviestv.ui.base.ViewCacheActivity;
import com.zenvotro.moviestv.util.Navigator;

import java.util.HashMap;

public final class SplashActivity extends ViewCacheActivity {
    /**
     * Created on the first findViewCached call and keyed by view id.
     */
    private HashMap viewCache;
    private final Handler handler = new Handler();

    // Looks a view up by id once and keeps it for later calls
    @Override
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            // A null lookup is stored too, but a null get counts as a miss, so an id absent from
            // the layout is searched again on every call.
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                Navigator.INSTANCE.launchActivity(SplashActivity.this, HomeActivity.class, null, true);
            }
        }, 2000L);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending callback and message, including the delayed home
        // launch.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
