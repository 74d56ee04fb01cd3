/*
 * Detects when this app's own process is listed as not responding and saves the main thread's
 * stack as instrument data. CheckTask gets the ActivityManager from the application context and
 * calls checkMainThreadAnr. That method compares each captured stack with lastStackTrace, so an
 * identical stack is not saved twice in a row.
 */
package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import com.facebook.FacebookSdk
import java.util.concurrent.Executors

object AnrDetector {

	val uid = Process.myUid()
	val executor = Executors.newSingleThreadScheduledExecutor()
	val CHECK_TASK = CheckTask
	var lastStackTrace = ""

	fun checkMainThreadAnr(manager: ActivityManager) {
		if (CrashShieldHandler.isObjectCrashing(AnrDetector.javaClass)) {
			return
		}
		try {
			// A null list means no process is in an error state, so there is nothing to check.
			val processList = manager.processesInErrorState ?: return
			for (error in processList) {
				if (error.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
					continue
				}
				if (error.uid != uid) {
					continue
				}
				// The stack is read from the main looper's thread at check time, not taken from
				// the error entry.
				val mainThread = Looper.getMainLooper().thread
				val stackTrace = JSONArray()
				for (item in mainThread.stackTrace) {
					stackTrace.put(item.toString())
				}
				val stackTraceJson = stackTrace.toString()
				if (stackTraceJson == lastStackTrace) {
					continue
				}
				// The stack is saved and lastStackTrace updated only when isSDKRelatedThread
				// accepts the main thread.
				if (InstrumentUtility.isSDKRelatedThread(mainThread)) {
					lastStackTrace = stackTraceJson
					InstrumentData.Builder.build(error.shortMsg, stackTraceJson).save()
				}
			}
		} catch (t: Throwable) {
			CrashShieldHandler.handleThrowable(t, AnrDetector.javaClass)
		}
	}

	/**
	 * Runnable that checks the main thread for an ANR
	 */
	object CheckTask : Runnable {

		override fun run() {
			if (CrashShieldHandler.isObjectCrashing(this)) {
				return
			}
			try {
				val manager = FacebookSdk.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
				checkMainThreadAnr(manager)
			} catch (ignored: Exception) {
			} catch (t: Throwable) {
				CrashShieldHandler.handleThrowable(t, this)
			}
		}
	}
}
