/*
 * Small stateless helpers for activities and views: finding a fragment, tinting the status bar and
 * animating a background color.
 */
package com.zenvotro.moviestv.util

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.app.Activity
import android.os.Build
import android.support.annotation.ColorInt
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentActivity
import android.view.View
import android.view.WindowManager

object UiUtils {

    fun findFragmentByClass(activity: FragmentActivity, fragmentClass: Class<*>): Fragment? {
        // Matches the exact class only, so a subclass of fragmentClass is not found; with no match
        // the result is null.
        activity.supportFragmentManager.fragments?.forEach {
            if (it.javaClass == fragmentClass) return it
        }
        return null
    }

    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        // Below API 21 this does nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            val window = activity.window
            // The window must draw the system bar backgrounds for statusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
    }

    fun animateBackgroundColor(view: View, @ColorInt fromColor: Int, @ColorInt toColor: Int, durationMillis: Long) {
        // ArgbEvaluator blends each color channel separately over the duration.
        val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), fromColor, toColor)
        colorAnimation.duration = durationMillis
        colorAnimation.addUpdateListener { animator -> view.setBackgroundColor(animator.animatedValue as Int) }
        colorAnimation.start()
    }
}
