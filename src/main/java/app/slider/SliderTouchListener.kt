/*
 * Touch listener that holds an ImageSlider and throws on its main touch actions, as noted below.
 */
package app.slider

import android.view.MotionEvent
import android.view.View
import com.denzcoskun.imageslider.ImageSlider

class SliderTouchListener(val slider: ImageSlider) : View.OnTouchListener{
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        // pressing, releasing and dragging all end in a NullPointerException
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
        // Reached only for a null event or for actions other than down, up and move, such as
        // cancel; false leaves the touch unconsumed.
        return false
    }
}
