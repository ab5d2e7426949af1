/*
 * Converts between dp, sp and pixel units and reads screen size, density and orientation from the
 * display metrics and configuration of the BaseApplication instance. The metrics are re-read on
 * every size or density query, so results follow the current configuration, such as a rotation.
 */
package com.pridezo.utils;

import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.pridezo.BaseApplication;

/**
 * DensityUtils, 获取设备真实分辨率
 *
 */
public class DensityUtils {

    private static final float DOT_FIVE = 0.5F;

    /**
     * 根据屏幕密度将dp作为单位的值转为pixel(px)值
     * <p/>
     * 1.px, 即pixel
     * 2.dp, 即device independent pixels, 设备无关像素
     *
     * @param dp 以设备无关像素为单位的大小
     * @return 像素值
     */
    public static int dip2px(float dp) {
        float density = getDensity();
        // Adding 0.5 before the int cast rounds to the nearest pixel for non-negative values, e.g.
        // density 2.0 and 10.3 dp give 21.1, which becomes 21.
        int px = (int) (density * dp + DOT_FIVE);
        return px;
    }

    /**
     * 根据屏幕密度将像素值转为dp值
     */
    public static int px2dip(float px) {
        float density = getDensity();
        // Same rounding in reverse: 45 px at density 3.0 gives 15.5, which becomes 15.
        int dip = (int) (px / density + DOT_FIVE);
        return dip;
    }

    /**
     * 根据缩放密度将sp值为单位的值转为pixel(px)值
     *
     * @param spValue
     * @return pixel value
     */
    public static float sp2px(float spValue) {
        DisplayMetrics metrics = BaseApplication.getInstance().getResources().getDisplayMetrics();
        // TypedValue scales sp using the metrics' scaled density, which includes the user's font
        // size setting; the result is not rounded.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, metrics);
        return px;
    }

    /**
     * Written by initDisplayMetrics before every read below, so it always holds the metrics
     * fetched on the latest call.
     */
    private static DisplayMetrics sDisplayMetrics = null;

    /**
     * 获取屏幕宽
     *
     * @return
     */
    public static int getDisplayWidth() {
        initDisplayMetrics();
        return sDisplayMetrics.widthPixels;
    }

    /**
     * 获取屏幕高
     *
     * @return
     */
    public static int getDisplayHeight() {
        initDisplayMetrics();
        return sDisplayMetrics.heightPixels;
    }

    /**
     * 获取屏幕密度
     *
     * @return
     */
    public static float getDensity() {
        initDisplayMetrics();
        return sDisplayMetrics.density;
    }

    /**
     * 获取屏幕密度dpi
     *
     * @return
     */
    public static int getDensityDpi() {
        initDisplayMetrics();
        return sDisplayMetrics.densityDpi;
    }

    private static synchronized void initDisplayMetrics() {
        // Called before every width, height or density read rather than once, so metrics taken
        // before a configuration change are not reused.
        sDisplayMetrics = BaseApplication.getInstance().getResources().getDisplayMetrics();
    }

    /**
     * 判断是否是横屏
     *
     * @return
     */
    public static boolean isLandscape() {
        // Reads the current configuration on each call; isPortrait below does the same, and both
        // can be false for an undefined orientation.
        return BaseApplication.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * 判断是否是竖屏
     *
     * @return
     */
    public static boolean isPortrait() {
        return BaseApplication.getInstance().getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
