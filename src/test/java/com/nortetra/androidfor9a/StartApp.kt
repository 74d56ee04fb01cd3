/*
 * Walks the app from launch and prints each screen as it goes. The number of steps comes from the
 * screens system property, 4 when unset.
 */
package com.nortetra.androidfor9a

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start, as the README runs it (not part of the test suite):
 * starts the backend stand-in (stubs/backend), creates AppController, launches SplashActivity and prints each screen the app opens.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        backend.Backend.start()
        var activity = AppRun.launch()
        repeat(Integer.getInteger("screens", 4)) {
            println("== screen: " + AppRun.describe(activity))
            // return ends the run early when a screen opens no further one.
            activity = AppRun.next(activity) ?: return
        }
        // The loop prints before each step, so this prints the last screen reached: with the
        // default 4 steps, five screens are printed.
        println("== screen: " + AppRun.describe(activity))
    }
}
