package app.anr

import android.app.ActivityManager
import android.content.Context
import android.os.Looper
import android.os.Process
import app.report.AnrReport
import app.crash.CrashLogger
import app.util.FileUtils
import org.json.JSONArray
import app.sdk.DoneButtonListenerNoWrap
import java.util.concurrent.Executors

object AnrDetector {

	val uid = Process.myUid()
	val executor = Executors.newSingleThreadScheduledExecutor()
	val CHECK_TASK = CheckTask
	var lastStackTrace = ""

	/**
	 * Reports only NOT_RESPONDING entries for this app's uid, and only when the main-thread stack
	 * differs from the last one sent.
	 */
	fun checkMainThreadAnr(manager: ActivityManager) {
		if (CrashLogger.isCrashing(AnrDetector.javaClass)) {
			return
		}
		try {
			val processList = manager.processesInErrorState ?: return
			for (error in processList) {
				if (error.condition != ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
					continue
				}
				if (error.uid != uid) {
					continue
				}
				val mainThread = Looper.getMainLooper().thread
				val stackTrace = JSONArray()
				for (item in mainThread.stackTrace) {
					stackTrace.put(item.toString())
				}
				val stackTraceJson = stackTrace.toString()
				// Stops the same frozen stack from being sent again on each check.
				if (stackTraceJson == lastStackTrace) {
					continue
				}
				if (FileUtils.isAlive(mainThread)) {
					// Updated only once the report goes out, so a skipped stack can still be sent
					// later.
					lastStackTrace = stackTraceJson
					AnrReport(error.shortMsg, stackTraceJson).send()
				}
			}
		} catch (t: Throwable) {
			CrashLogger.logException(AnrDetector.javaClass, t)
		}
	}

	/**
	 * Runnable that checks the main thread for an ANR
	 */
	object CheckTask : Runnable {

		override fun run() {
			if (CrashLogger.isCrashing(this)) {
				return
			}
			try {
				val manager = DoneButtonListenerNoWrap.getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
				checkMainThreadAnr(manager)
			} catch (ignored: Exception) {
			} catch (t: Throwable) {
				CrashLogger.logException(this, t)
			}
		}
	}
}
