/*
 * Single-callback interface that receives one NetResult per request.
 */
package com.selnevex.yunbu.network;

/**
 * 统一所有请求的返回，通过这个回调，返回 请求到的结果
 */
public interface IFeedBack {

    void feedBack(NetResult netResult);
}
