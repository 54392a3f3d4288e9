/*
 * Reads an SMS-send response, taking "count" as an Integer and the mobile code from the "info"
 * key.
 */
package com.selnevex.yunbu.network.request.register2.parsejson;

import org.json.JSONObject;

public class SendSmsResultJSONUtil extends JSONUtil{
	public static Integer getCount(JSONObject json) {
		return getInteger(json, "count");
	}
	
	public static String getMobileCode(JSONObject json) {
		return getString(json, "info");
	}
}
