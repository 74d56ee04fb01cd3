/*
 * Asks for a set of runtime permissions and reports each one's grant state as a map. Callers try
 * getSynchronousResult first, which answers without launching when nothing is requested or all are
 * already granted; otherwise the intent from createIntent is launched and its reply is decoded by
 * parseResult.
 */
package app.contract

import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.core.content.ContextCompat

import app.contract.ActivityResultContract.Success

class RequestMultiplePermissions : ActivityResultContract<Array<String>, Map<String, Boolean>>() {

    override fun createIntent(context: ComponentActivity, input: Array<String>): Intent {
        return Intent(ACTION_REQUEST_PERMISSIONS)
                .putExtra(EXTRA_PERMISSIONS, input)
    }

    override fun getSynchronousResult(context: ComponentActivity, input: Array<String>): Success<Map<String, Boolean>>? {
        // An empty request is answered at once with an empty map.
        if (input.isEmpty()) return Success(emptyMap())
        var allGranted = true
        for (p in input) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false
                break
            }
        }
        // Null tells the caller that the request must be launched; one missing permission is
        // enough.
        return if (allGranted) {
            // Short circuit if permission is already granted
            Success(input.associate { it to true })
        } else null
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> {
        // Minus one is the platform's RESULT_OK value; a cancel or missing data gives an empty
        // map.
        if (resultCode != COMPONENT_ACTIVITY_RESULT_OK || intent == null) {
            return emptyMap()
        }
        val permissions = intent.getStringArrayExtra(EXTRA_PERMISSIONS)
        val grantResults = intent.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)
        if (grantResults == null || permissions == null) {
            return emptyMap()
        }
        val grantState = grantResults.map { it == PackageManager.PERMISSION_GRANTED }
        // Names and results pair by position, and zip stops at the shorter array, so ["A","B"]
        // with [0, -1] gives {A=true, B=false}; a repeated name keeps its last value.
        return permissions.filterNotNull().zip(grantState).toMap()
    }

    companion object {
        private const val ACTION_REQUEST_PERMISSIONS = "androidx.activity.result.contract.action.REQUEST_PERMISSIONS"
        private const val EXTRA_PERMISSIONS = "androidx.activity.result.contract.extra.PERMISSIONS"
        private const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        private const val COMPONENT_ACTIVITY_RESULT_OK = -1
    }
}
