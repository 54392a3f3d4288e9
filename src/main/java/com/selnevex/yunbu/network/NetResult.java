/*
 * Carries the outcome of one network call back to its caller: an integer status code, optional
 * error and response text, a typed payload and one untyped extra object. The status is set in the
 * constructor and compared with the class constants by the is... predicates, so one object can
 * report 200, 401, 404 or the 100 unreachable code. The request classes build one per response and
 * hand it to their IFeedBack callback.
 */
package com.selnevex.yunbu.network;

public class NetResult<T> {
    public static final int SUCCESS_CODE = 200;
    public static final int UNAUTH_CODE = 401;
    public static final int NOTFOUND_CODE = 404;
    public static final int SERVE_INTERNAL_ERROR_CODE = 500;
    public static final int NETWORK_UNREACHABLE = 100;

    /**
     * Used by the request handlers on failure; isSuccess is false for it, as for every code other
     * than 200.
     */
    public static final int ERROR_CODE = -1;

    /**
     * Defaults to false; BaseRequest sets it true, instead of showing a toast, when the server
     * message contains 账号不存在 (account does not exist).
     */
    private boolean isVilible=false;
    public boolean isVilible() {
        return isVilible;
    }

    public void setVilible(boolean vilible) {
        isVilible = vilible;
    }

    public boolean isSuccess(){
        return  mStatusCode==SUCCESS_CODE;
    }
    /**
     * True only for 401 (UNAUTH_CODE).
     */
    public boolean isForbidden(){return mStatusCode==UNAUTH_CODE;}
    public boolean isNotFound(){return mStatusCode==NOTFOUND_CODE;}
    public boolean isNetWorkUnReachAble(){return mStatusCode==NETWORK_UNREACHABLE;}

    private int mStatusCode;

    private String mErrorMessage;

    private String mResponseMessage;

    private T mObject;
    private Object mOtherObject;

    public NetResult(int statusCode) {
        mStatusCode = statusCode;
    }

    public int getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getResponseMessage() {
        return mResponseMessage;
    }

    public void setResponseMessage(String responseMessage) {
        mResponseMessage = responseMessage;
    }

    public T getObject() {
        return mObject;
    }

    public void setObject(T object) {
        mObject = object;
    }

    public Object getOtherObject() {
        return mOtherObject;
    }

    public void setOtherObject(Object otherObject) {
        mOtherObject = otherObject;
    }

    @Override
    public String toString() {
        return "NetResult{" +
                "mStatusCode=" + mStatusCode +
                ", mErrorMessage='" + mErrorMessage + '\'' +
                ", mResponseMessage='" + mResponseMessage + '\'' +
                ", mObject=" + mObject +
                ", mOtherObject=" + mOtherObject +
                '}';
    }
}
