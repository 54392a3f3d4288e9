package com.selnevex.yunbu.utils;

import org.json.JSONObject;

/**
 * Reads one value of a JSONObject; a missing or null value gives "" or 0.
 */
public class JsonHelper {

    public static String getStringJson(JSONObject obj, String key) {
        if (obj.isNull(key)) {
            return "";
        }
        return obj.optString(key, "");
    }

    public static int getIntJson(JSONObject obj, String key) {
        return obj.optInt(key, 0);
    }
}
