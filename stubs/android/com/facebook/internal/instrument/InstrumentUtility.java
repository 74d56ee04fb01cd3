// Stand-in for the Facebook SDK com.facebook.internal.instrument.InstrumentUtility: where the SDK
// keeps its crash/analysis report files (the app's cache folder "instrument").
package com.facebook.internal.instrument;

import android.content.Context;
import com.facebook.FacebookSdk;
import java.io.File;

public final class InstrumentUtility {
    public static final String ANALYSIS_REPORT_PREFIX = "analysis_log_";
    public static final String ANR_REPORT_PREFIX = "anr_log_";
    public static final String CRASH_REPORT_PREFIX = "crash_log_";
    public static final String CRASH_SHIELD_PREFIX = "shield_log_";
    private static final String INSTRUMENT_DIR = "instrument";

    private InstrumentUtility() {
    }

    public static File getInstrumentReportDir() {
        Context context = FacebookSdk.getApplicationContext();
        if (context == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), INSTRUMENT_DIR);
        return dir.exists() || dir.mkdirs() ? dir : null;
    }

    /** Whether the thread is running Facebook SDK code (a frame of a com.facebook class). */
    public static boolean isSDKRelatedThread(Thread thread) {
        if (thread == null) {
            return false;
        }
        for (StackTraceElement element : thread.getStackTrace()) {
            if (element.getClassName().startsWith("com.facebook")) {
                return true;
            }
        }
        return false;
    }

    /** Posts the reports to the app's "instruments" Graph path (the GraphRequest stand-in answers). */
    public static void sendReports(String key, org.json.JSONArray reports, com.facebook.GraphRequest.Callback callback) {
        if (reports.length() == 0) {
            return;
        }
        org.json.JSONObject params = new org.json.JSONObject();
        try {
            params.put(key, reports.toString());
        } catch (org.json.JSONException e) {
            return;
        }
        com.facebook.GraphRequest.newPostRequest(null, FacebookSdk.getApplicationId() + "/instruments", params,
                callback).executeAsync();
    }

    public static File[] listExceptionAnalysisReportFiles() {
        File dir = getInstrumentReportDir();
        File[] files = dir == null ? null
                : dir.listFiles((d, name) -> name.startsWith(ANALYSIS_REPORT_PREFIX) && name.endsWith(".json"));
        return files == null ? new File[0] : files;
    }
}
