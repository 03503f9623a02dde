/*
 * Applies a font picked by a styled attribute to the text of every tab. The constructor reads the
 * attribute, loads the typeface once and then walks the tab views, so the font is set in a single
 * pass.
 */
package com.zenvotro.moviestv.ui.views

import android.content.Context
import android.support.design.widget.TabLayout
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import com.zenvotro.moviestv.AppIds
import com.zenvotro.moviestv.helpers.FontLoader

class CustomTabLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : TabLayout(context, attrs, defStyleAttr) {
    init {
        applyTypeface(context, attrs)
    }

    private fun applyTypeface(context: Context, attrs: AttributeSet?) {
        // Reads the same styleable set as the custom text view. Index 0 is the font choice,
        // defaulting to 5, and that number is passed unchanged to the font loader.
        val a = context.obtainStyledAttributes(attrs, AppIds.StyleableAttrs.CustomTextView)
        val textViewTypeface = a.getInteger(0, 5)

        val typeface = FontLoader.load(context, textViewTypeface)

        // The first child holds one view group per tab; their text views get the typeface
        val slidingTabStrip = getChildAt(0) as ViewGroup

        val tabCount = slidingTabStrip.childCount
        for (i in 0 until tabCount) {
            val tabView = slidingTabStrip.getChildAt(i) as ViewGroup

            val tabChildsCount = tabView.childCount
            // Only direct TextView children of each tab view are changed. Icons and other child
            // views keep their own look.
            for (j in 0 until tabChildsCount) {
                val tabViewChild = tabView.getChildAt(j)
                if (tabViewChild is TextView) {
                    tabViewChild.typeface = typeface
                }
            }
        }

        a.recycle()
    }
}
