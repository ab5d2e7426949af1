/*
 * Holds app-wide constants: the app name, a display spacer, timing and type values, a password
 * pattern, a page script, the installer file name and an image directory. IMAGE_PATH is built from
 * BaseApplication.getInstance() when the class loads, so the application object must exist first.
 */
package com.pridezo.constants;

import android.os.Environment;

import com.pridezo.BaseApplication;

public class Constants {

    public static final String APP_NAME = "OPWorker";

    public static final String  SPACING = "  ";

    public static final String EMP_KEY = "YOUR_EMP_KEY";

    public static final int POP_BASE_COLOR = 0x60000000;

    /**
     * 等待时间重发验证码
     */
    public static final int WAIT_TIME_REGET_CODE = 60000;

    /**
     * 图片路径统一的
     */
    public static String IMAGE_PATH = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/";

    /**
     * 安检类型
     */
    public static int SECURITY_CHECK = 1;
    /**
     * 抄表类型
     */
    public static int METER_READING = 2;

    /**
     * Accepts 6 to 20 ASCII letters or digits and nothing else; e.g. abc123 matches, abc12 is too
     * short and abc_123 fails on the underscore.
     */
    public static final String PASSWORD_PATTERN = "^[a-zA-Z0-9]{6,20}$";

    /**
     * 隐藏网页悬浮广告的js
     */
    public static final String SHIELDING_ADVERTISING = "javascript:window.onload=function(){document.getElementsByClassName('c60_fbar_buoy ng-isolate-scope')[0].style.display='none';}";

    /**
     * 安装包文件名
     */
    public static final String APK_NAME = "worker.apk";
}
