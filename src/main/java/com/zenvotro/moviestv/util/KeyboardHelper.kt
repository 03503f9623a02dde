/*
 * Shows or hides the soft keyboard for an EditText through the system InputMethodManager.
 */
package com.zenvotro.moviestv.util

import android.content.Context
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

object KeyboardHelper {

    fun showKeyboard(context: Context, editText: EditText) {
        val m = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        m.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    fun hideKeyboard(context: Context, editText: EditText) {
        val m = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Flags of 0 hide the keyboard however it was shown, using the window token of the field's
        // window.
        m.hideSoftInputFromWindow(editText.getWindowToken(), 0)
    }
}
