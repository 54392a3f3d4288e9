/*
 * Response handler whose complete receives a parsed list; HttpRequest calls it only for a JSON
 * array body.
 */
package com.selnevex.yunbu.network;

import java.util.List;

public interface CompleteArrayBlock<T> extends  HttpResponse {
    void complete(List<T> result);
}
