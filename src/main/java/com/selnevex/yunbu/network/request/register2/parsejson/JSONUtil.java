/*
 * Null-returning wrappers over org.json lookups. Each one catches any Exception, prints its stack
 * trace and returns null (or false). Callers therefore test results for null instead of handling
 * exceptions, and the result classes in this package build on these helpers.
 */
package com.selnevex.yunbu.network.request.register2.parsejson;

import org.json.JSONArray;
import org.json.JSONObject;

public class JSONUtil {
	
	/**
	 * Returns null for malformed or null text instead of throwing.
	 */
	public static JSONObject toJSONObject(String jsonText) {
		JSONObject json = null;
		try {
			json = new JSONObject(jsonText);
		} catch(Exception e) {
			e.printStackTrace();
		}
		return json;
	}
	
	/**
	 * True only when "code" exists and reads as the int 0. A missing key, a non-numeric value or a
	 * null json all end as false.
	 */
	public static boolean checkCodeSuccess(JSONObject json) {
		boolean ret = false;
		try {
			if (json.has("code")) {
				int code = json.getInt("code");
				if (code == 0)
					ret = true;
			}
		} catch(Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	/** 获得错误信息
	 * @param json json对象
	 */
	public static String getMsg(JSONObject json) {
		return getString(json, "msg");
	}
	
	public static Integer getInteger(JSONObject json, String filed) {
		Integer ret = null;
		try {
			// A missing or non-numeric field throws here and is caught below, leaving ret null.
			int i = json.getInt(filed);
			ret = new Integer(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static String getString(JSONObject json, String field) {
		String ret = null;
		try {
			ret = json.getString(field);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static Boolean getBoolean(JSONObject json, String field) {
		Boolean ret = null;
		try {
			ret = json.getBoolean(field);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static JSONArray getJSONArray(JSONObject json, String field) {
		JSONArray ret = null;
		try {
			ret = json.getJSONArray(field);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;
	}
	
	public static JSONObject getJSONObject(JSONArray json, int position) {
		JSONObject ret = null;
		try {
			ret = json.getJSONObject(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ret;

	}
	
}
