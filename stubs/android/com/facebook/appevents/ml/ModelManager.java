// Stand-in for the Facebook SDK com.facebook.appevents.ml.ModelManager: its on-device models are
// downloaded from Facebook's server, which can't be reached here, so no model is ever available.
package com.facebook.appevents.ml;

public final class ModelManager {
    public enum Task {
        MTML_INTEGRITY_DETECT,
        MTML_APP_EVENT_PREDICTION
    }

    private ModelManager() {
    }

    /** The model's labels for the inputs; null when the task's model is not available (always, here). */
    public static String[] predict(Task task, float[][] denses, String[] texts) {
        return null;
    }
}
