/*
 * Loads an image into an ImageView from the server's HostUrl joined with the given relative path.
 * When the load fails because the file was not found, it stores a placeholder bitmap under that
 * image's memory-cache key and also saves it to the disk cache under the URI. Later loads of the
 * same URI can then find the placeholder in a cache.
 */
package com.selnevex.yunbu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.utils.ImageSizeUtils;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;
import com.selnevex.yunbu.R;
import com.selnevex.yunbu.imageloader.DisplayImageOptionsUtils;

import java.io.IOException;

public class ImageUtils {

    public static void loadImg(String url, final ImageView iv, final Context context) {
        ImageLoader.getInstance().displayImage(com.selnevex.yunbu.base.finals.SysConstant.HostUrl + "/" + url, iv, DisplayImageOptionsUtils.buildDefaultOptions2(), new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                iv.setTag(imageUri);
                // The test matches the text of the cause's class name. A failure with no cause, or
                // with any other cause, leaves both caches untouched.
                if (failReason.getCause() != null && failReason.getCause().getClass().toString().contains("FileNotFoundException")) {


                    // This ImageAware reports zero width and height, so defineTargetSizeForView
                    // falls back to the maximum size given next, which is the view's current width
                    // and height.
                    ImageAware imageAware = new ImageAware() {
                        @Override
                        public int getWidth() {
                            return 0;
                        }

                        @Override
                        public int getHeight() {
                            return 0;
                        }

                        @Override
                        public ViewScaleType getScaleType() {
                            return null;
                        }

                        @Override
                        public View getWrappedView() {
                            return null;
                        }

                        @Override
                        public boolean isCollected() {
                            return false;
                        }

                        @Override
                        public int getId() {
                            return 0;
                        }

                        @Override
                        public boolean setImageDrawable(Drawable drawable) {
                            return false;
                        }

                        @Override
                        public boolean setImageBitmap(Bitmap bitmap) {
                            return false;
                        }
                    };
                    ImageSize targetSize = null;
                    targetSize = ImageSizeUtils.defineTargetSizeForView(imageAware, new
                            ImageSize(iv.getWidth(), iv.getHeight()));

                    // The key combines the URI with that size, so it matches the key of a later
                    // display request at the same size.
                    String memoryCacheKey = MemoryCacheUtils.generateKey(imageUri, targetSize);
                    ImageLoader.getInstance().getMemoryCache().put(memoryCacheKey,
                            BitmapFactory.decodeResource(context.getResources(), R.drawable.yp_nonelogo));
                    try {
                        // An IOException from the disk cache is only printed, and the memory-cache
                        // entry stays in place.
                        ImageLoader.getInstance().getDiskCache().save(imageUri,
                                BitmapFactory.decodeResource(context.getResources(), R.drawable.yp_nonelogo));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }


                }
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }
}
