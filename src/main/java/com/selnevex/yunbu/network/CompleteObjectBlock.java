/*
 * Response handler whose complete receives one parsed object; HttpRequest calls it only for a JSON
 * object body.
 */
package com.selnevex.yunbu.network;

public interface CompleteObjectBlock<T> extends  HttpResponse{
    void complete(T result);
}
