/*
 * A ViewPager whose swiping is off by default; while disabled, both touch overrides return false
 * and leave gestures to other views, and setSwipePagingEnabled turns swiping back on.
 */
package com.nortetra.androidfor9a.utils

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class CustomViewPager(context: Context, attrs: AttributeSet) :
    ViewPager(context, attrs) {

    // while disabled, touch events are neither intercepted nor consumed, so pages cannot be swiped
    private var swipePagingEnabled = false

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return if (this.swipePagingEnabled) {
            super.onInterceptTouchEvent(event)
        } else false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (this.swipePagingEnabled) {
            super.onTouchEvent(event)
        } else false
    }

    /**
     * Takes effect on the next touch event, since each override reads the flag.
     */
    fun setSwipePagingEnabled(enabled: Boolean) {
        this.swipePagingEnabled = enabled
    }
}
