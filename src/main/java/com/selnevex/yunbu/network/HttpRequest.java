/*
 * Base class for one API call: subclasses supply the URL template, method, body type, parameters,
 * headers and response callback through abstract hooks, and doRequest builds the call and sends it
 * through the shared AsyncHttpClient. Each send first runs initRequest, which rebuilds the
 * parameters with the session account id, the headers with language and token, and the full URL,
 * replacing the url, method, type and parameters that the constructors stored. Responses are
 * parsed with fastjson into the callback's parse class and passed to a CompleteObjectBlock or a
 * CompleteArrayBlock, depending on whether the body is a JSON object or a JSON array. Failures go
 * to the callback's error method.
 */
package com.selnevex.yunbu.network;

import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.selnevex.yunbu.base.ClientApp;
import com.selnevex.yunbu.base.SessionManager;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.entity.StringEntity;
import cz.msebera.android.httpclient.message.BasicHeader;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class HttpRequest {

    public static final String HTTP_VERSION_DEFAULT = "1";
    public static final String HTTP_METHOD_GET = "GET";
    public static final String HTTP_METHOD_POST = "POST";
    public static final String HTTP_TYPE_JSON = "JSON";
    public static final String HTTP_TYPE_FORM = "FORM";
    public static final String HTTP_TYPE_FILE = "FILE";
    public static final String HTTP_TYPE_BYTE = "BYTE";
    public static final String HTTP_API_PHP = "api.php";
    public static final String TAG = HttpRequest.class.getSimpleName();
    public static final boolean isForTest = false;
    public class ResultField {
        /**
         * Key of the response envelope under which the payload sits; RzType.getData reads the
         * payload through the same key.
         */
        public static final String FIELD_BODY = "data"; //获取Data
    }


    private Map<String, Object> mParams;
    private Map<String, String> mHeader;
    private String mType = HTTP_TYPE_JSON;
    private String mUrl;
    private String mMethod;
    private String mVer = HTTP_VERSION_DEFAULT;
    /**
     * Put in front of every request path that does not start with "http".
     */
    private String mBaseUrl = com.selnevex.yunbu.base.finals.SysConstant.HostUrl;

    /**
     *
     * @param url 请求接口
     * @param method 请求方法
     * @param params 参数
     */
    public HttpRequest(String url, String method, Map<String, Object> params) {
        mUrl = url;
        mMethod = method;
        mParams = params;
    }

    public HttpRequest() {
        this(null, HTTP_METHOD_GET, null, HTTP_TYPE_JSON, HTTP_VERSION_DEFAULT);
    }

    public HttpRequest(String url, String method, Map<String, Object> params, String type, String version) {
        this(url, method, params);
        mType = type;
        mVer = version;
    }

    public void setVersion(String version) {
        mVer = version;
    }



    public void doRequest(JsonHttpResponseHandler responseHandler) {
        initRequest();
        AsyncHttpClient client = HttpClient.getClient();
        // Copies the header map built by initRequest into the Header array the client expects.
        Iterator<String> iter = mHeader.keySet().iterator();
        Header [] headers = new Header[mHeader.size()];
        int i=0;
        while (iter.hasNext()){
            final String key = iter.next();
            final String value = mHeader.get(key);
            Header header = new BasicHeader(key,value);
            headers[i] = header;
            i++;
        }
        // Methods are compared case-insensitively, and any method other than GET or POST sends
        // nothing.
        if (mMethod  !=null&&mMethod.equalsIgnoreCase(HTTP_METHOD_POST)){
            // A JSON body comes only from the parameter entry keyed "JSON" and is sent as a UTF-8
            // string, so other entries, including AccountId, are not sent. If that entry is
            // missing, the exception is caught and printed and nothing is sent, so the callback
            // never fires.
            if (!TextUtils.isEmpty(toHttpType())&&toHttpType().equalsIgnoreCase(HTTP_TYPE_JSON)){

                try {
                    StringEntity stringEntity = new StringEntity(mParams.get(HTTP_TYPE_JSON).toString(),"UTF-8");

                    client.post(ClientApp.getInstance(),mUrl,headers,stringEntity,null,responseHandler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else {
                // Form posts send String and Integer entries as fields and File entries as file
                // parts; entries of other types are left out.
                client.post(ClientApp.getInstance(), mUrl, headers, parsePath(mParams), null, responseHandler);
            }
        }else if (mMethod   != null&&mMethod.equalsIgnoreCase(HTTP_METHOD_GET)){
            // GET puts the same entries into the query string, so values already substituted into
            // the URL path appear again as query parameters.
            client.get(ClientApp.getInstance(), mUrl, headers,parsePath(mParams), responseHandler);
        }
    }
    /**
     * request ResponseHandler Block
     */
    public void doRequest() {
        // jsonResponseHandler() is called again for each check and for the completion, so each
        // step acts on whatever the hook returns at that moment.
        JsonHttpResponseHandler responseHandler = new JsonHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);
                // Prints the whole response body to standard output before it is dispatched.
                System.out.println(response.toString());

                if(jsonResponseHandler() != null) {
                    // An object body reaches only a CompleteObjectBlock and is dropped without
                    // notice for any other callback type; array bodies below follow the same rule.
                    if(jsonResponseHandler() instanceof CompleteObjectBlock) {
                      Object obj = JSON.parseObject(response.toString(), jsonResponseHandler().getParseClazz());
                        ((CompleteObjectBlock) jsonResponseHandler()).complete(obj);

                    }
                }


            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONArray response) {
                super.onSuccess(statusCode, headers, response);
                if(jsonResponseHandler() != null) {
                    if(jsonResponseHandler() instanceof CompleteArrayBlock) {
                        // parseArray maps each element to the parse class, e.g.
                        // [{"id":1},{"id":2}] becomes a list of two objects.
                        List<Object> obj = JSON.parseArray(response.toString(), jsonResponseHandler().getParseClazz());
                        ((CompleteArrayBlock) jsonResponseHandler()).complete(obj);
                    }

                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String str, Throwable throwable) {
                super.onFailure(statusCode, headers, str, throwable);
                // This failure path passes the raw response text to error, while the JSON variants
                // below pass throwable.toString().
                Log.e("throwable", str);

                if(jsonResponseHandler() != null){
                    jsonResponseHandler().error(statusCode,headers,str);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("onFailure", TAG + "\n" + errorResponse);

                if(jsonResponseHandler() != null){
                    jsonResponseHandler().error(statusCode,headers,throwable.toString());
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
                Log.e("onFailure", TAG + "\n" + errorResponse);

                if(jsonResponseHandler() != null){
                    jsonResponseHandler().error(statusCode,headers,throwable.toString());
                }
            }
        };
        doRequest(responseHandler);
    }

    protected abstract HttpResponse jsonResponseHandler();

    /**
     * The url is used exactly as passed, with no base URL, headers or parameters; initRequest
     * still runs the hooks and refreshes the stored request state.
     */
    public void downloadFile(FileAsyncHttpResponseHandler handler,String url){

        initRequest();
        Log.d(TAG, url);
        AsyncHttpClient client = HttpClient.getClient();
        client.get(ClientApp.getInstance(), url,handler);
    }

    /**
     * The parameters are built before getURL runs, because the path template is filled from the
     * fresh mParams; the session is read again on every send.
     */
    private void initRequest() {
        mMethod = getMethod();
        mParams = getHttpParams();
        mHeader = getHttpHeader();
        mUrl = getURL();
        mType = toHttpType();
    }

    private String getURL() {
        StringBuilder sb = new StringBuilder();
        // Absolute http or https addresses are used as given; any other path, including an empty
        // one, gets mBaseUrl in front.
        if (!TextUtils.isEmpty(toRequestURL())&&toRequestURL().startsWith("http")){
            sb.append("");
        }else      sb.append(mBaseUrl);
        String path = parsePath(toRequestURL(), mParams);
        sb.append(path);
        return sb.toString();
    }

    protected abstract String toRequestURL();

    protected abstract String toHttpType();

    private String getMethod() {
        return toHttpMethod();
    }

    protected abstract String toHttpMethod();

    private Map<String, Object> getHttpParams() {
        Map<String, Object> params = new HashMap<>();
        // AccountId is added only when the session has a user with an account, and it goes in
        // before the subclass hook runs, so the hook can overwrite or remove it.
        if(SessionManager.getInstance().getUser()!=null
                &&SessionManager.getInstance().getUser().getAccount()!=null){
            params.put("AccountId",SessionManager.getInstance().getUser().getAccount().getAccountID());
        }
        toHttpRequestParams(params);
        return params;
    }

    protected abstract void toHttpRequestParams(Map<String, Object> params);

    /**
     * Replaces each {key} placeholder with that key's value when the value is a String; any other
     * type, such as the Integer AccountId, blanks the placeholder. For example,
     * "user/{AccountId}/{name}" with AccountId=5 and name="bob" becomes "user//bob".
     */
    private String parsePath(String path, Map<String, Object> map) {
        if (!TextUtils.isEmpty(path)) {
            Iterator<?> iterator = map.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
                Log.d(TAG, "[key:" + entry.getKey() + "] [value:" + entry.getValue() + "]");
                // The type check uses the value found under the trimmed key, so a key with
                // surrounding spaces that has no trimmed twin in the map gets its placeholder
                // blanked.
                if (map.get(entry.getKey().trim()) instanceof String){
                    path = path.replace("{" + entry.getKey() + "}", entry.getValue().toString());
                }else path = path.replace("{" + entry.getKey() + "}", "");
            }
        }
        return path;
    }
    private  RequestParams parsePath(Map<String, Object> map) {
        RequestParams params = new RequestParams();
        Iterator<?> iterator = map.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = (Map.Entry<String, Object>) iterator.next();
            // the entry's own value, not a lookup by the trimmed key
            if (entry.getValue() instanceof String){
                params.add(entry.getKey(),entry.getValue().toString());
            }else if(entry.getValue() instanceof File){
                try {
                    // RequestParams.put throws FileNotFoundException for a file that does not
                    // exist; the exception is printed and that part is left out.
                    params.put(entry.getKey(),(File)entry.getValue());
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
            }else if(entry.getValue() instanceof Integer){
                params.add(entry.getKey(),entry.getValue().toString());
            }
        }
        return params;
    }
    private Map<String,String> getHttpHeader(){
        Map<String,String> header = new HashMap<>();
        // Subclass headers go in first, so the fixed Accept-Language and token entries that follow
        // replace any entries with the same name.
        toHttpRequestHeader(header);
        header.put("Accept-Language","zh-CN");
        if(SessionManager.getInstance().getUser()!=null){
            final String token = SessionManager.getInstance().getUser().getToken();
            // The token header is sent only when the session user has a non-empty token.
            if (token!=null&&!token.equals(""))
                header.put("token",token);
        }
        return header;
    }


    protected abstract void toHttpRequestHeader(Map<String, String> header);
}
