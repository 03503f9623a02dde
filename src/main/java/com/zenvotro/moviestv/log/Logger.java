package com.zenvotro.moviestv.log;

import android.util.Log;

import b.c.a.e;
import b.f.d_2;

/**
 * Single shared instance with no other constructor. log writes under the tag ">>>" only when
 * DEBUG_ENABLED is set.
 */
public final class Logger {

    private static final String TAG = ">>>";
    /**
     * Fixed once at class load and never rechecked; when false, log does nothing.
     */
    private static final boolean DEBUG_ENABLED = !d_2.a("release", "release", true);
    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public final void log(String message) {
        e.b(message, "message");
        if (DEBUG_ENABLED) {
            Log.d(TAG, message);
        }
    }

}
