/*
 * Moves an ImageSlider's pager one page forward, wrapping to the first page after the last.
 */
package app.slider

import com.denzcoskun.imageslider.ImageSlider

class SliderAdvanceTask(val slider: ImageSlider) : Runnable {
    override fun run() {
        if (slider.currentPage == slider.imageCount) {
            slider.currentPage = 0
        }
        val viewPager = slider.viewPager!!
        // Post-increment shows the old page: with currentPage 2 of 3, page 2 is shown and
        // currentPage becomes 3.
        val newPosition = slider.currentPage++

        viewPager.setCurrentItem(newPosition, true)
    }
}
