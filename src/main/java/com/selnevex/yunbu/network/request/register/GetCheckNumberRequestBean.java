/*
 * Supplies RegBaseRequest with the details of the check-number call: the path, a single
 * PhoneOrEmail field taken from the constructor, and GetCheckNumberModle as the reply class.
 */
package com.selnevex.yunbu.network.request.register;

import com.selnevex.yunbu.model.register.GetCheckNumberModle;
import com.selnevex.yunbu.network.NetResult;

import java.util.Map;

public class GetCheckNumberRequestBean extends BaseRequestBean {
    protected String phoneNumber;

    public GetCheckNumberRequestBean(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toRequestURL() {
        return "/Register/GetCheckNumber";
    }

    @Override
    public void toHttpRequestParams(Map<String, Object> params) {
        params.put("PhoneOrEmail", phoneNumber);
    }

    @Override
    public void toHttpRequestHeader(Map<String, String> params) {

    }

    @Override
    public NetResult complete(Object object) {
        // Every parsed reply is reported as code 200 without looking at its contents, so a
        // server-side rejection can only be read from the model itself.
        NetResult netResult = new NetResult<>(200);
        netResult.setObject(object);
        return netResult;
    }

    @Override
    public Class getParseClazz() {
        return GetCheckNumberModle.class;
    }
}
