/*
 * Callback contract with an error hook for failed requests and the class into which successful
 * JSON bodies are parsed.
 */
package com.selnevex.yunbu.network;

import cz.msebera.android.httpclient.Header;

public interface HttpResponse<T> {
	

	void error(int statusCode, Header[] headers,String str);



    Class<T> getParseClazz() ;
}
