package app.integrity

import b5.d_2
import k5.a_2

object IntegrityChecker {
    var checkEnabled = false

    var checkRunning = false

    /**
     * Returns false whenever one of the guarded calls throws. It returns true only when the model
     * step yields something other than "none".
     */
    fun hasIntegrityIssue(rootedAnswer : String?) : Boolean {
        var issue : String? = null

        if(a_2.b(this))
            return false

        val crashing = try {
            a_2.b(this)
        }
        catch(e: Throwable) {
            a_2.a(this, e)
            return false
        }

        // the model is only asked while this object is not flagged as crashing
        if(!crashing) {
            try {
                // The model always gets thirty zero inputs; only rootedAnswer varies.
                var inputs = FloatArray(30) { 0.0f }

                val trusties =
                    d_2.f(
                        d_2.a_2.MTML_INTEGRITY_DETECT,
                        arrayOf(inputs),
                        arrayOf(rootedAnswer)
                    )
                // A null result array counts as "none", meaning no issue.
                issue = trusties?.get(0) ?: "none"
            } catch (e: Throwable) {
                try {
                    a_2.a(this, e)
                } catch (e: Throwable) {
                    a_2.a(this, e)
                    return false
                }
            }
        }

        try {
            return "none" != issue
        }
        catch (e: Throwable) {
            a_2.a(this, e)
            return false
        }
    }
}
