/*
 * Runs one of five unrelated deferred actions picked by an integer kind, casting the untyped
 * target to the type that action needs. Kind 0 sets the fragment's page from the stored home items
 * and hides its loading view when nothing is shown. Kind 1 expands a bottom sheet, kind 2 unlocks
 * a TaskLock, and kind 3 sets up notification proxying for Firebase Messaging. Any other kind
 * releases a pending service bind request. A kind paired with the wrong target fails with
 * ClassCastException.
 */
package app.home

import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.util.Log
import android.widget.FrameLayout
import app.base.DbHelper
import com.google.firebase.messaging.WithinAppServiceConnection
import app.organization.ResultTask
import app.sync.TaskLock
import com.google.android.gms.tasks.Tasks
import com.google.android.gms.tasks.TaskCompletionSource
import android.view.View
import com.nortetra.androidfor9a.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.messaging.FirebaseMessaging

/**
 * Runnable that runs one of several small deferred actions on [target],
 * chosen by [kind].
 */
class DeferredTask(private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val fragment = target as ForYouFragment

                // page becomes the number of stored home items; for example, 12 stored rows give
                // page 12. LoadMoreScrollListener compares this value against selectedIds.size.
                fragment.page = DbHelper.db.homeDao().getAllHomeItems().size

                if (fragment.getAdapter().dataSet.isEmpty()) {
                    if (fragment.items.isEmpty()) {
                        // Nothing to show: the loading view is hidden.
                        fragment.activity?.runOnUiThread(
                            Runnable {
                                // Runs through runOnUiThread because views are changed on the UI
                                // thread. When the fragment has no activity, the ?. skips the
                                // call.
                                fragment.loadingView.visibility = View.GONE
                            }
                        )
                    }
                }
            }

            1 -> {
                val bottomSheetDialog = target as DialogInterface
                val sheet = (bottomSheetDialog as BottomSheetDialog)
                    .findViewById<FrameLayout>(R.id.design_bottom_sheet)
                // Forces the sheet fully open. The !! throws if the dialog has no view with the
                // design_bottom_sheet id.
                BottomSheetBehavior.from(sheet!!).setState(BottomSheetBehavior.STATE_EXPANDED)
            }

            2 -> {
                val addConceptActivity = target as TaskLock
                addConceptActivity.setLocked(false)
            }

            3 -> {
                val messaging = target as FirebaseMessaging
                val context: Context = messaging.context.applicationContext ?: messaging.context
                val prefs: SharedPreferences = context.getSharedPreferences(
                    "com.google.firebase.messaging", Context.MODE_PRIVATE
                )
                // Setup runs only while the proxy_notification_initialized preference is false or
                // absent.
                if (!prefs.getBoolean("proxy_notification_initialized", false)) {
                    // Defaults to true and is overridden only when the manifest meta-data contains
                    // firebase_messaging_notification_delegation_enabled. A NameNotFoundException
                    // is ignored, which keeps the default.
                    var autoInitEnabled = true
                    try {
                        val appContext = messaging.context.applicationContext
                        val pm = appContext.packageManager
                        if (pm != null) {
                            val info = pm.getApplicationInfo(
                                appContext.packageName, PackageManager.GET_META_DATA
                            )
                            if (info?.metaData != null) {
                                if (info.metaData.containsKey("firebase_messaging_notification_delegation_enabled")) {
                                    autoInitEnabled = info.metaData.getBoolean(
                                        "firebase_messaging_notification_delegation_enabled"
                                    )
                                }
                            }
                        }
                    } catch (ignored: PackageManager.NameNotFoundException) {
                    }

                    // On API 29 (Q) and later, ResultTask runs synchronously with the flag and a
                    // new completion source. Earlier versions do nothing further.
                    val shouldProxy = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    if (!shouldProxy) {
                        Tasks.forResult(null)
                    } else {
                        val deferred = TaskCompletionSource<Void>()
                        ResultTask(messaging.context, autoInitEnabled, deferred).run()
                    }
                }
            }

            else -> {
                val request = target as WithinAppServiceConnection.BindRequest
                Log.w(
                    "FirebaseMessaging", "Service took too long to process intent: " +
                            request.intent.action +
                            " Releasing WakeLock."
                )
                // Completes the request's task with null. trySetResult does nothing if the task is
                // already complete.
                request.taskCompletionSource.trySetResult(null)
            }

        }
    }
}
