package app.contract

import android.content.Intent
import androidx.activity.ComponentActivity

/**
 * A contract specifying that an activity can be called with an input of type [I] and produce an
 * output of type [O].
 */
abstract class ActivityResultContract<I, O> {

    /**
     * Create the intent to launch for the given input.
     */
    abstract fun createIntent(context: ComponentActivity, input: I): Intent

    /**
     * Convert a result code and the returned intent to [O].
     */
    abstract fun parseResult(resultCode: Int, intent: Intent?): O

    /**
     * If the input can be dispatched without needing to launch an activity, you can override this
     * method to return a [Success] object with the result. Returns null by default.
     */
    open fun getSynchronousResult(context: ComponentActivity, input: I): Success<O>? {
        // Null means the input cannot be answered directly, so the intent from createIntent has to
        // be launched and its result handled by parseResult.
        return null
    }

    /**
     * Holds a result that is available without launching an activity.
     */
    class Success<T>(val value: T)
}
