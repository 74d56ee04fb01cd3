// Stand-in for the Facebook SDK com.facebook.internal.instrument.InstrumentData: one report file of
// the SDK (a JSON object on disk).
package com.facebook.internal.instrument;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.json.JSONObject;

public final class InstrumentData {
    private final File file;
    private final JSONObject params;

    public InstrumentData(File file) {
        this.file = file;
        JSONObject read = null;
        try {
            read = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            // An unreadable or non-JSON file is not a valid report.
        }
        this.params = read;
    }

    private InstrumentData(File file, JSONObject params) {
        this.file = file;
        this.params = params;
    }

    /** How the SDK makes its report objects: from a file on disk, or a new ANR report. */
    public static final class Builder {
        private Builder() {
        }

        public static InstrumentData load(File file) {
            return new InstrumentData(file);
        }

        public static InstrumentData build(String anrCause, String stackTrace) {
            long timestamp = System.currentTimeMillis() / 1000;
            JSONObject params = new JSONObject();
            try {
                params.put("reason", anrCause);
                params.put("callstack", stackTrace);
                params.put("timestamp", timestamp);
                params.put("type", "ANRReport");
            } catch (org.json.JSONException ignored) {
                // put fails only for non-finite numbers
            }
            File dir = InstrumentUtility.getInstrumentReportDir();
            String name = InstrumentUtility.ANR_REPORT_PREFIX + timestamp + ".json";
            return new InstrumentData(dir == null ? new File(name) : new File(dir, name), params);
        }
    }

    /** Newer reports first; a report without a timestamp sorts first. */
    public int compareTo(InstrumentData data) {
        long ts1 = params == null ? -1 : params.optLong("timestamp", -1);
        if (ts1 < 0) {
            return -1;
        }
        long ts2 = data.params == null ? -1 : data.params.optLong("timestamp", -1);
        if (ts2 < 0) {
            return 1;
        }
        return Long.compare(ts2, ts1);
    }

    /** Writes the report to its file (a report of no folder stays unsaved). */
    public void save() {
        if (!isValid() || file.getParentFile() == null) {
            return;
        }
        try {
            Files.write(file.toPath(), params.toString().getBytes(StandardCharsets.UTF_8));
        } catch (Exception ignored) {
            // the SDK drops a report it cannot write
        }
    }

    public boolean isValid() {
        return params != null && params.length() > 0;
    }

    public void clear() {
        file.delete();
    }

    @Override
    public String toString() {
        return params == null ? "" : params.toString();
    }
}
