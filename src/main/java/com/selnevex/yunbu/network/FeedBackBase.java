/*
 * Abstract IFeedBack that adds a hook for filling request parameters and an error callback, and
 * leaves feedBack to subclasses.
 */
package com.selnevex.yunbu.network;

import java.util.Map;

public abstract class FeedBackBase implements IFeedBack{
   public abstract Map<String,Object> requestParam(Map<String, Object> params);
    public abstract void feedBackErro(NetResult result);
}
