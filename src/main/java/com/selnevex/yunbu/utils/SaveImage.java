/*
 * Runs as an AsyncTask: doInBackground fetches the picture through universal-image-loader and
 * writes it as a JPEG file, then onPostExecute on the main thread reports the result to the user.
 * The file path is the only value passed from the background step to the UI step, and null stands
 * for nothing saved.
 */
package com.selnevex.yunbu.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves the picture at a URL (http, file or content) to the YunBu folder and tells the gallery
 * about it.
 */
public class SaveImage extends AsyncTask<Void, Void, String> {

    private Activity activity;
    private String url;

    public SaveImage(Activity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    protected String doInBackground(Void... params) {
        // Blocks the background thread until the image is decoded; a null bitmap ends the task
        // with null, which onPostExecute turns into the failure toast.
        Bitmap bitmap = ImageLoader.getInstance().loadImageSync(url);
        if (bitmap == null) {
            return null;
        }
        // The file name is the current time in milliseconds followed by .jpg.
        File file = new File(FileUtils.getRootFilePath("YunBu"), System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Quality 100 is the highest the JPEG encoder accepts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path == null) {
            UHelper.showToast(activity, "保存失败");
            return;
        }
        // The scan broadcast lets the media store, and so the gallery, list the new file.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(path))));
        UHelper.showToast(activity, "图片已保存至" + path);
    }
}
