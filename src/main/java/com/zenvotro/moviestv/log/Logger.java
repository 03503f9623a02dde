/*
 * Singleton that writes a message to Logcat as a debug entry under a fixed tag, but only while
 * DEBUG_ENABLED is true.
 */
package com.zenvotro.moviestv.log;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class Logger {

    private static final String TAG = ">>>";
    /**
     * A case-insensitive match of two equal literals is true, so this flag is false and log writes
     * nothing.
     */
    private static final boolean DEBUG_ENABLED = !StringsKt.equals("release", "release", true);
    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public final void log(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        if (DEBUG_ENABLED) {
            Log.d(TAG, message);
        }
    }

}
