/*
 * Touch listener for pages of ImagePagerAdapter whose handling of the main touch actions ends by
 * throwing.
 */
package app.pager2

import android.view.MotionEvent
import android.view.View

class PageTouchListener(val owner: ImagePagerAdapter) : View.OnTouchListener{
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // нажатие, отпускание и перетаскивание заканчиваются NullPointerException
        when(event?.action) {
            MotionEvent.ACTION_DOWN -> {
                throw NullPointerException()
            }
            MotionEvent.ACTION_UP -> {
                throw NullPointerException()
            }
            MotionEvent.ACTION_MOVE -> {
                throw NullPointerException()
            }
        }
        // Reached only for a null event or for other actions such as cancel; false leaves the
        // touch unconsumed.
        return false
    }
}
