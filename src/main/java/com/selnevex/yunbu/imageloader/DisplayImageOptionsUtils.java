/*
 * Builds the option sets that universal-image-loader displays with, each method returning a new
 * DisplayImageOptions from its own Builder chain, so changing one set leaves the others alone.
 * ClientApp.onCreate installs buildDefaultOptions as the loader's default, so any display call
 * that passes no options gets that set. The three cached sets use the same placeholder for
 * loading, an empty URI and a failed load, and differ only in scaling and in how the bitmap is
 * drawn.
 */
package com.selnevex.yunbu.imageloader;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

/**
 * The universal-image-loader options the screens display with.
 */
public class DisplayImageOptionsUtils {

    /**
     * Parsed once when the class loads; each builder wraps it in a new ColorDrawable of its own,
     * so no drawable is shared between views.
     */
    private static final int PLACEHOLDER = Color.parseColor("#EEEEEE");

    /**
     * Pictures (samples, announcements, pages): cached in memory and on disk, grey while loading.
     */
    public static DisplayImageOptions buildDefaultOptions() {
        // IN_SAMPLE_POWER_OF_2 decodes at a power-of-two fraction of the source (1/2, 1/4, …) that
        // still covers the view. RGB_565 stores two bytes per pixel against four for ARGB_8888 and
        // keeps no alpha channel.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(new ColorDrawable(PLACEHOLDER))
                .showImageForEmptyUri(new ColorDrawable(PLACEHOLDER))
                .showImageOnFail(new ColorDrawable(PLACEHOLDER))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }

    /**
     * Small list pictures: like the default, faded in.
     */
    public static DisplayImageOptions buildDefaultOptions2() {
        // EXACTLY scales the decoded bitmap right down to the target view size. The fade-in runs
        // for 200 ms each time a picture is shown.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(new ColorDrawable(PLACEHOLDER))
                .showImageForEmptyUri(new ColorDrawable(PLACEHOLDER))
                .showImageOnFail(new ColorDrawable(PLACEHOLDER))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new FadeInBitmapDisplayer(200))
                .build();
    }

    /**
     * Head pictures: rounded corners.
     */
    public static DisplayImageOptions buildDefaultAvatarOptions() {
        // No scale type is set, so the loader's default applies. The radius passed to
        // RoundedBitmapDisplayer is in pixels, so the corners look smaller on denser screens.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(new ColorDrawable(PLACEHOLDER))
                .showImageForEmptyUri(new ColorDrawable(PLACEHOLDER))
                .showImageOnFail(new ColorDrawable(PLACEHOLDER))
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .displayer(new RoundedBitmapDisplayer(10))
                .build();
    }

    /**
     * QR codes and logos that change on the server: never cached, full colour for a clean scan.
     */
    public static DisplayImageOptions buildDefaultErcodeOptions() {
        // No placeholder is set here, unlike the other three sets. NONE keeps the source size, and
        // ARGB_8888 keeps full colour and alpha at four bytes per pixel.
        return new DisplayImageOptions.Builder()
                .cacheInMemory(false)
                .cacheOnDisk(false)
                .imageScaleType(ImageScaleType.NONE)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }
}
