package app.anr

import app.collections.sortList
import com.facebook.internal.j0_2
import app.report.AnrReport
import app.report.BlogCallback
import app.crash.CrashLogger
import app.util.FileUtils
import org.json.JSONArray
import org.json.JSONException
import app.sdk.ApiRequest
import app.sdk.ApiResponse
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportSender {

	val sending = AtomicBoolean(false)

	fun sendAnrReports() {
		if (CrashLogger.isCrashing(javaClass)) {
			return
		}
		try {
			if (j0_2.y()) {
				return
			}
			val directory = FileUtils.getAnrDirectory()
			val reports = ArrayList(directory?.listFiles(BlogCallback.ANR_FILTER)?.mapTo(ArrayList(), ::AnrReport)
					?: emptyList())
			// Invalid reports are neither uploaded nor deleted here.
			val validReports = reports.filterTo(ArrayList(), AnrReport::isValid)
			val sorted = validReports.sortList(ReportComparator)
			val list = JSONArray()
			// At most five reports go into one upload.
			for (index in 0 until minOf(sorted.size, 5)) {
				list.put(sorted[index])
			}
			FileUtils.uploadReports("anr_reports", list, object : ApiRequest.Callback {
				override fun onCompleted(response: ApiResponse) {
					try {
						// On an error, or on a body without success true, the files stay on disk.
						if (response.error != null) {
							return
						}
						val body = response.body
						if (body != null && body.getBoolean("success")) {
							// This deletes every report in the sorted list, including any beyond
							// the five that were uploaded.
							sorted.forEach { FileUtils.deleteFile(it.file) }
						}
					} catch (ignored: JSONException) {
					}
				}
			})
		} catch (t: Throwable) {
			CrashLogger.logException(javaClass, t)
		}
	}
}
