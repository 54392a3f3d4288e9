/*
 * Drives a single RegBaseBean call. The constructor builds a callback, creates a RegBaseRequest2
 * with the bean's URL and parameters, and starts it right away. The callback maps the NetResult
 * onto the bean's text-based hooks. It calls OnSuccess with the reply text, calls OnError with a
 * parse message if that throws, or calls OnError with null for a null result. It then clears its
 * references.
 */
package com.selnevex.yunbu.network.request.register2;

import android.app.Activity;

import com.selnevex.yunbu.network.IFeedBack;
import com.selnevex.yunbu.network.NetResult;

public class RegBaseRequest3 {
    Activity act;
    RegBaseRequest2 request;
    RegBaseBean baseBean;
    public RegBaseRequest3(Activity act,RegBaseBean baseBean){

        this.baseBean = baseBean;
        this.act = act;

        IFeedBack ifb = new IFeedBack() {
            @Override
            public void feedBack(NetResult nr) {
                if(nr != null){
                    try{
                        String content = nr.getObject().toString();
                        RegBaseRequest3.this.baseBean.OnSuccess(content);
                        onClose();
                    }catch(Exception ex){
                        RegBaseRequest3.this.baseBean.OnError("json 解析失败.");
                        onClose();
                        ex.printStackTrace();
                    }
                }else{
                    RegBaseRequest3.this.baseBean.OnError(null);
                    onClose();
                }
            }
        };

        // Any method other than POST picks the five-argument constructor, which sends GET.
        if(baseBean.getMethod().equals("POST")){
            request = new RegBaseRequest2(act, baseBean.getUrl(), baseBean.getSendParam(), ifb);
        }else{
            request = new RegBaseRequest2(act, baseBean.getUrl(), baseBean.getSendParam(), ifb,null);
        }

        request.doRequest();
    }

    /**
     * Drops the references to the request, bean and Activity once a reply has been handled.
     */
    protected void onClose(){
        request = null;
        baseBean = null;
        act = null;
    }
}
