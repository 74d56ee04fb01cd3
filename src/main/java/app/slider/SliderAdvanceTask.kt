package app.slider

import com.denzcoskun.imageslider.ImageSlider

class SliderAdvanceTask(val slider: ImageSlider) : Runnable {
    override fun run() {
        if (slider.A == slider.B) {
            slider.A = 0
        }
        val viewPager = slider.w!!
        // Post-increment: the page shown is A's value before it moves on by one.
        val newPosition = slider.A++

        viewPager.Q = false
        viewPager.v(newPosition, 0, true, false)
    }
}
