/*
 * Declares the single click entry point through which the timeline forwards filter taps.
 */
package app.filter

import android.view.View

/**
 * A screen or page that opens its filters from a click. The timeline keeps the current page that
 * implements it.
 */
interface FilterClickListener {
    fun onClick(v: View)
}
