/*
 * Every alias below ends in isOnline, so all callers share one query to the system connectivity
 * service.
 */
package com.zenvotro.moviestv.util

import android.content.Context
import android.net.ConnectivityManager
import com.zenvotro.moviestv.application.MyApplication

/**
 * Tells whether a network connection is up, asking the system connectivity service through the
 * application (MyApplication). The other names and NetworkState are the forms the callers use.
 */
object NetworkUtils {

    fun isOnline(): Boolean {
        val manager = MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, activeNetworkInfo is null. The ?. together with == true turns
        // that into false rather than throwing.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun isConnected() = isOnline()

    fun isNetworkAvailable() = isOnline()

    object NetworkState {
        // @JvmStatic lets Java call NetworkState.isConnected() without going through INSTANCE.
        @JvmStatic fun isConnected() = isOnline()

        @JvmStatic fun isNetworkAvailable() = isOnline()
    }
}
