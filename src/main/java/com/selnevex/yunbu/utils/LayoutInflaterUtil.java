/*
 * Inflates a layout resource into a new View with no parent; the caller must attach it.
 */
package com.selnevex.yunbu.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public class LayoutInflaterUtil {

    public static View inflaterView(Context context, int rId){
        View v = LayoutInflater.from(context).inflate(rId,null);
        return v;

    }
}
