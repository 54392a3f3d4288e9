package com.selnevex.yunbu.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import com.selnevex.yunbu.base.ClientApp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Shrinks the local pictures before upload (longest side at most 1280 px, JPEG 80) into the
 * cache, then hands the files to Doback.success in the same order.
 */
public class ImageAsyncTask extends AsyncTask<Void, Void, ArrayList<File>> {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    private ArrayList<String> paths;
    private Doback doback;

    public interface Doback {
        void success(ArrayList<File> files);
    }

    public ImageAsyncTask(ArrayList<String> paths) {
        this.paths = paths;
    }

    public void setDoback(Doback doback) {
        this.doback = doback;
    }

    @Override
    protected ArrayList<File> doInBackground(Void... params) {
        ArrayList<File> files = new ArrayList<File>();
        File dir = new File(ClientApp.getInstance().getCacheDir(), "upload");
        dir.mkdirs();
        for (String path : paths) {
            File file = compress(path, dir);
            // a picture that cannot be decoded is sent as it is
            files.add(file != null ? file : new File(path));
        }
        return files;
    }

    private File compress(String path, File dir) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int side = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (side / (sample * 2) >= MAX_SIDE) {
            sample *= 2;
        }
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest > MAX_SIDE) {
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap,
                    Math.max(1, bitmap.getWidth() * MAX_SIDE / longest),
                    Math.max(1, bitmap.getHeight() * MAX_SIDE / longest), true);
            if (scaled != bitmap) {
                bitmap.recycle();
                bitmap = scaled;
            }
        }
        File out = new File(dir, StringUtil.getUUID() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(out);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
            return out;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            bitmap.recycle();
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
    protected void onPostExecute(ArrayList<File> files) {
        doback.success(files);
    }
}
