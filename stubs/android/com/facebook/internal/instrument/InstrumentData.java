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
