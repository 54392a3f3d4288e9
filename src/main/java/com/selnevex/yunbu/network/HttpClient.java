/*
 * Keeps one lazily created AsyncHttpClient that all requests share. It is set up on first use with
 * 5-second timeouts and a persistent cookie store, and requests can be cancelled by context.
 */
package com.selnevex.yunbu.network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.selnevex.yunbu.base.ClientApp;

public class HttpClient {

    private static AsyncHttpClient client = null;

    public static AsyncHttpClient getClient() {

        if (client == null) {

            client = new AsyncHttpClient();
            client.setTimeout(5000);
            client.setConnectTimeout(5000);
            setCookieStore(new PersistentCookieStore(ClientApp.getInstance()));
        }
        return client;
    }

    public static void setCookieStore(PersistentCookieStore persistentCookieStore) {
        // Uses client directly, so getClient must already have run.
        client.setCookieStore(persistentCookieStore);
    }
    public static void cancleHttp(Context context){
        if(client!=null){
            // HttpRequest registers its calls under ClientApp.getInstance(), so only that context
            // cancels them; true lets running requests be interrupted.
            client.cancelRequests(context,true);
        }
    }
}
