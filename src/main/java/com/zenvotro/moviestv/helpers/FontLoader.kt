/*
 * Turns a numeric font code from a caller into a Typeface built on the system sans-serif family.
 * It is a companion function, so it is called on the class without an instance.
 */
package com.zenvotro.moviestv.helpers

import android.content.Context
import android.graphics.Typeface

class FontLoader {
    companion object {
        /**
         * No font files ship with the app, so the font code is taken as a style of the system
         * sans-serif family: 0 normal, 1 bold, 2 italic, 3 bold italic (Typeface's own numbers);
         * Typeface.create turns any other code, the default 5 among them, into normal.
         */
        fun load(context: Context, fontType: Int): Typeface? = Typeface.create(Typeface.SANS_SERIF, fontType)
    }
}
