package com.pridezo.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The display options of Universal Image Loader that the lists and dialogs use.
 */
public class ImageLoaderHelper {

    private static ImageLoaderHelper instance;

    /**
     * The context is unused, and every caller shares one instance.
     */
    public static synchronized ImageLoaderHelper getInstance(Context context) {
        if (instance == null) {
            instance = new ImageLoaderHelper();
        }
        return instance;
    }

    public DisplayImageOptions getDisplayOptions() {
        return getDisplayOptions(0);
    }

    /** Options that show the given picture (0: none) while loading, for an empty address and on failure. */
    public DisplayImageOptions getDisplayOptions(int placeholderRes) {
        // A new options object is built per call. RGB_565 takes 2 bytes per pixel instead of 4 and
        // has no alpha. considerExifParams turns photos by their EXIF orientation.
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(placeholderRes)
                .showImageForEmptyUri(placeholderRes)
                .showImageOnFail(placeholderRes)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
