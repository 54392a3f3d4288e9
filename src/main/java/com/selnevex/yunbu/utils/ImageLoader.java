package com.selnevex.yunbu.utils;

/**
 * The image-picker views keep this handle; the pictures themselves are shown through
 * universal-image-loader.
 */
public class ImageLoader {

    private static ImageLoader instance;

    private ImageLoader() {
    }

    public static synchronized ImageLoader getInstance() {
        if (instance == null) {
            instance = new ImageLoader();
        }
        return instance;
    }
}
