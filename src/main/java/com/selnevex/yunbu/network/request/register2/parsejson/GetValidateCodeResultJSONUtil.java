/*
 * Reads a validate-code response's "code" and "url" as strings, each null when the key is absent.
 */
package com.selnevex.yunbu.network.request.register2.parsejson;

import org.json.JSONObject;

public class GetValidateCodeResultJSONUtil extends JSONUtil {
	public static String getCode(JSONObject json) {
		return getString(json, "code");
	}
	
	public static String getUrl(JSONObject json) {
		return getString(json, "url");
	}
}
