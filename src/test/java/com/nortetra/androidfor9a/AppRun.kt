/*
 * Drives the app under Robolectric from a test. launch builds SplashActivity through its whole
 * lifecycle, and next turns the intent a screen started into the next live activity. texts and
 * describe read what is visible. settle and next both alternate between advancing the main
 * looper's clock by 200 ms and sleeping 20 ms of real time, so posted main-thread work runs while
 * other threads get wall time to finish. tap and drag send raw MotionEvents and idle the looper
 * afterwards, so click and scroll handlers have run before the caller asserts.
 */
package com.nortetra.androidfor9a

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.nortetra.androidfor9a.main.SplashActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app as a launcher does (Robolectric creates the manifest's Application) and follows its screens. */
object AppRun {
    /** Launches the launcher activity, SplashActivity. */
    fun launch(intent: Intent? = null): Activity =
        Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()

    /** Lets the main looper and the app's background work run for about [millis] ms. */
    fun settle(millis: Long = 3000) {
        // The limit is wall-clock time. A 3000 ms settle makes at most about 3000 / 20 = 150
        // rounds, and each round moves the looper's clock 200 ms, so delayed posts fire far sooner
        // than in real time.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
    }

    /** Waits up to [millis] ms for [activity] to start another activity, then launches that one. */
    fun next(activity: Activity, millis: Long = 5000): Activity? {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            // nextStartedActivity removes the intent from the shadow's queue, so each started
            // intent is launched once and a later call waits for a newer start.
            val started = shadowOf(activity).nextStartedActivity
            if (started != null) {
                // The started intent must name an explicit component. Its class is loaded by
                // reflection and built with that same intent, so its extras reach the new screen.
                val cls = Class.forName(started.component!!.className).asSubclass(Activity::class.java)
                return Robolectric.buildActivity(cls, started).setup().get()
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            Thread.sleep(20)
        }
        // Null means nothing was started in time; callers that expect a screen follow with !!.
        return null
    }

    /** The texts the screen shows. */
    fun texts(activity: Activity): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            // isShown also checks the parents, so a hidden view and everything under it is
            // skipped.
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
        return out
    }

    /** Taps the middle of [view] as a finger does: a down and an up sent to [within] (the window, or a list's row), so the touch goes to what lies there. */
    fun tap(view: View, within: View = view.rootView) = drag(view, 0f, within, 0)

    /** Drags a finger from the middle of [view] by [dy] pixels (up when negative) in [steps] moves, sent to [within]. */
    fun drag(view: View, dy: Float, within: View = view.rootView, steps: Int = 10) {
        val at = IntArray(2)
        val origin = IntArray(2)
        view.getLocationInWindow(at)
        within.getLocationInWindow(origin)
        // Coordinates are relative to within. A view at window x 300, 100 wide, inside a row at x
        // 200, gives x = 300 - 200 + 50 = 150.
        val x = at[0] - origin[0] + view.width / 2f
        val y = at[1] - origin[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // All events share this down time. tap passes 0 steps, so it sends only a down and then an
        // up at the same point 50 ms later.
        within.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // Each move goes dy/steps further. With dy 300 and 10 steps the finger reaches y+30, y+60
        // … y+300, 20 ms apart.
        for (i in 1..steps) within.dispatchTouchEvent(MotionEvent.obtain(time, time + 20L * i, MotionEvent.ACTION_MOVE, x, y + dy * i / steps, 0))
        within.dispatchTouchEvent(MotionEvent.obtain(time, time + 50 + 20L * steps, MotionEvent.ACTION_UP, x, y + dy, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Gives the activity's class name, then each visible text on its own line prefixed by "  | ".
     */
    fun describe(activity: Activity): String =
        activity.javaClass.name + "\n" + texts(activity).joinToString("\n") { "  | $it" }
}
