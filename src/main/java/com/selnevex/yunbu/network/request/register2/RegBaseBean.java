/*
 * Base for the register2 request descriptions, which add a URL, parameters and a success handler
 * to JSONUtil. The method defaults to POST, and failures show a toast.
 */
package com.selnevex.yunbu.network.request.register2;

import com.selnevex.yunbu.network.request.register2.parsejson.JSONUtil;
import com.selnevex.yunbu.utils.UHelper;

import java.util.Map;

public abstract class RegBaseBean extends JSONUtil {

    public abstract String getUrl();

    public abstract Map<String,Object> getSendParam();

    public abstract void OnSuccess(String content);

    public String getMethod() {
        return "POST";
    }

    public void OnError(String str){
        // A null message means no usable response arrived; otherwise the text is appended to the
        // parameter-error toast.
        if(str == null){
            UHelper.showToast("网络异常，请检查！");
        }else{
            UHelper.showToast("网络参数错误:"+str);
        }
    }
}
