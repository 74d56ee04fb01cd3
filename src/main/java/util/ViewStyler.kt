/*
 * ContextCompat.getColor resolves the colour, using the context's theme on newer platforms, and
 * the result becomes the view's text colour.
 */
package util

import android.content.Context
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * Sets a text view's colour from a colour resource.
 */
object ViewStyler {

    @JvmStatic
    fun applyTextColor(context: Context, @ColorRes colorRes: Int, textView: TextView) {
        textView.setTextColor(ContextCompat.getColor(context, colorRes))
    }
}
