/*
 * Lets Timer ticks run the slide advance on the handler's thread instead.
 */
package app.slider

import android.os.Handler
import java.util.TimerTask

class SliderTimerTask(val handler: Handler, val task: SliderAdvanceTask) : TimerTask() {
    override fun run() {
        handler.post(task)
    }
}
