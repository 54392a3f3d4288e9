package com.selnevex.yunbu.utils;

import android.content.Context;
import android.widget.Toast;

import com.selnevex.yunbu.base.ClientApp;

/**
 * Toasts; the one-argument form uses the application context, so it works from network code.
 */
public class UHelper {

    public static void showToast(String msg) {
        showToast(ClientApp.getInstance(), msg);
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
