/*
 * Asks a model through ModelManager whether rootedAnswer points to an integrity issue. It returns
 * true when the issue label differs from "none". Every caught failure goes through
 * CrashShieldHandler and returns false.
 */
package app.integrity

import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object IntegrityChecker {
    var checkEnabled = false

    var checkRunning = false

    fun hasIntegrityIssue(rootedAnswer : String?) : Boolean {
        var issue : String? = null

        if(CrashShieldHandler.isObjectCrashing(this))
            return false

        val crashing = try {
            CrashShieldHandler.isObjectCrashing(this)
        }
        catch(e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }

        // the model is only asked while this object is not flagged as crashing
        if(!crashing) {
            try {
                // A fixed array of 30 zero floats is passed as the dense input, so rootedAnswer is
                // the only argument that changes between calls.
                var inputs = FloatArray(30) { 0.0f }

                val trusties =
                    ModelManager.predict(
                        ModelManager.Task.MTML_INTEGRITY_DETECT,
                        arrayOf(inputs),
                        arrayOf(rootedAnswer)
                    )
                // A null result or a null first label falls back to "none", which makes the method
                // return false.
                issue = trusties?.get(0) ?: "none"
            } catch (e: Throwable) {
                try {
                    CrashShieldHandler.handleThrowable(e, this)
                    return false
                } catch (e: Throwable) {
                    CrashShieldHandler.handleThrowable(e, this)
                    return false
                }
            }
        }

        try {
            return "none" != issue
        }
        catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
            return false
        }
    }
}
