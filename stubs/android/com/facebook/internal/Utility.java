// Stand-in for the Facebook SDK com.facebook.internal.Utility (the members the app calls).
package com.facebook.internal;

public final class Utility {
    private Utility() {
    }

    /** No data processing options ("LDU") are set in this app, so processing is not restricted. */
    public static boolean isDataProcessingRestricted() {
        return false;
    }

    public static java.util.Map<String, String> convertJSONObjectToStringMap(org.json.JSONObject jsonObject) {
        java.util.Map<String, String> map = new java.util.HashMap<>();
        java.util.Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String value = jsonObject.optString(key);
            if (value != null) {
                map.put(key, value);
            }
        }
        return map;
    }

    public static java.util.List<String> convertJSONArrayToList(org.json.JSONArray jsonArray) {
        java.util.List<String> list = new java.util.ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                list.add(jsonArray.getString(i));
            }
        } catch (org.json.JSONException e) {
            return new java.util.ArrayList<>();
        }
        return list;
    }
}
