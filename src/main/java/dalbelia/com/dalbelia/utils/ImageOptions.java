/*
 * Builds Universal Image Loader display options from one shared base: memory and disk caching,
 * EXIF-based orientation and RGB_565 decoding. Each getter returns a new options object that
 * differs from the base only in scale type or a circular displayer.
 */
package dalbelia.com.dalbelia.utils;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;

/**
 * 图片加载配置（Universal Image Loader）
 */
public class ImageOptions {

    /**
     * RGB_565 stores 2 bytes per pixel instead of 4 and has no alpha, so transparent areas of an
     * image are not kept.
     */
    private static DisplayImageOptions.Builder base() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565);
    }

    public static DisplayImageOptions getDefaultOptions() {
        return base().build();
    }

    public static DisplayImageOptions getBannerDefaultOptions() {
        // getBannerDefaultOptions, getHomeIconOptions and getInvListIconOptions produce identical
        // settings with EXACTLY scaling.
        return base().imageScaleType(ImageScaleType.EXACTLY).build();
    }

    public static DisplayImageOptions getHomeIconOptions() {
        return base().imageScaleType(ImageScaleType.EXACTLY).build();
    }

    public static DisplayImageOptions getAppMaxIconOptions() {
        // NONE keeps the decoded image at its original size.
        return base().imageScaleType(ImageScaleType.NONE).build();
    }

    /**
     * 头像：圆形
     */
    public static DisplayImageOptions getUserIconOptions() {
        return base().displayer(new CircleBitmapDisplayer()).build();
    }

    public static DisplayImageOptions getInvIconOptions() {
        // EXACTLY_STRETCHED also scales small images up to the target size, not only down.
        return base().imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
    }

    public static DisplayImageOptions getInvListIconOptions() {
        return base().imageScaleType(ImageScaleType.EXACTLY).build();
    }
}
