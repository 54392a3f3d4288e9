/*
 * Writes debug logs tagged with the object's simple class name, or "null" when there is no object.
 * A null message is logged as "null".
 */
package com.selnevex.yunbu.utils;

import android.util.Log;

public class LogUtil {
	public static void log(Object obj, Object msg) {
		if(msg == null)
			msg = "null";
		if (obj == null)
			Log.d("null", msg.toString());
		else
			Log.d(obj.getClass().getSimpleName(), msg.toString());
	}

	public static void log(Object msg) {
		log(null, msg);
	}

}
