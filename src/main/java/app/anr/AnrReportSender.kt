/*
 * Uploads stored not-responding reports in one batch under the anr_reports key. Report files are
 * found by name prefix in the instrument report directory, loaded, kept only if valid and sorted
 * with ReportComparator. At most five are sent, and the response callback clears reports only when
 * the response body's success flag is true.
 */
package app.anr

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.Utility
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.internal.instrument.InstrumentUtility
import org.json.JSONArray
import org.json.JSONException
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

object AnrReportSender {

	val sending = AtomicBoolean(false)

	fun sendAnrReports() {
		if (CrashShieldHandler.isObjectCrashing(javaClass)) {
			return
		}
		try {
			if (Utility.isDataProcessingRestricted()) {
				return
			}
			val directory = InstrumentUtility.getInstrumentReportDir()
			// A missing directory yields an empty list, so an empty array is still passed to
			// sendReports.
			val reports = ArrayList(directory?.listFiles { _, name -> name.startsWith(InstrumentUtility.ANR_REPORT_PREFIX) }?.mapTo(ArrayList(), InstrumentData.Builder::load)
					?: emptyList())
			val validReports = reports.filterTo(ArrayList(), InstrumentData::isValid)
			val sorted = validReports.sortedWith(ReportComparator)
			val list = JSONArray()
			for (index in 0 until minOf(sorted.size, 5)) {
				list.put(sorted[index])
			}
			InstrumentUtility.sendReports("anr_reports", list, object : GraphRequest.Callback {
				override fun onCompleted(response: GraphResponse) {
					try {
						if (response.error != null) {
							return
						}
						val body = response.jsonObject
						// A body without a success key makes getBoolean throw a JSONException,
						// which is caught, so nothing is cleared.
						if (body != null && body.getBoolean("success")) {
							sorted.forEach { it.clear() }
						}
					} catch (ignored: JSONException) {
					}
				}
			})
		} catch (t: Throwable) {
			CrashShieldHandler.handleThrowable(t, javaClass)
		}
	}
}
