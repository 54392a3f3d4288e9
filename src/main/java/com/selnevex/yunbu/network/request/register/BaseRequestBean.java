/*
 * Describes one registration call for RegBaseRequest: its URL, form fields, headers, the class the
 * reply is parsed into, and how a parsed reply becomes a NetResult.
 */
package com.selnevex.yunbu.network.request.register;

import com.selnevex.yunbu.network.NetResult;

import java.util.Map;

public  abstract class BaseRequestBean {

    public abstract String toRequestURL() ;

    public abstract void toHttpRequestParams(Map<String, Object> params);

    public abstract void toHttpRequestHeader(Map<String, String> params);

    public abstract NetResult complete(Object object);

    public abstract Class getParseClazz();

}
