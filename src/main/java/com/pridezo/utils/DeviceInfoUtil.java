/*
 * Reads device and app facts: a device identifier, external and internal storage sizes, build and
 * OS fields, app version and the top running activity. It also launches the system package
 * installer for an APK file. Most queries reach the system through the BaseApplication singleton,
 * while the installer, storage and task helpers use the Context passed in. The storage-size
 * methods are instance methods, so they need a DeviceInfoUtil object.
 */
package com.pridezo.utils;

import android.Manifest;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.pridezo.BaseApplication;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * 获取设备信息相关
 */

public class DeviceInfoUtil {

    /**
     * 返回设备当前ID
     *
     * @return 设备ID
     */
    public static String getDeviceId() {
        String deviceId = null;
        // The telephony identifier is only requested when READ_PHONE_STATE is granted; otherwise
        // deviceId stays null and the fallback below runs.
        if (ContextCompat.checkSelfPermission(BaseApplication.getInstance(),
                Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            TelephonyManager tm = (TelephonyManager) BaseApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
            deviceId = tm.getDeviceId();
        }
        // Null or empty telephony IDs both fall back to Settings.Secure.ANDROID_ID.
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = Settings.Secure.getString(BaseApplication.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return deviceId;
    }

    public static boolean sdCardIsAvailable() {

        String sdStatus = Environment.getExternalStorageState();
        return sdStatus.equals(Environment.MEDIA_MOUNTED);
    }

    public static void installApk(Context mContext, String filePath) {

        // The action string is Intent.ACTION_VIEW, which with the package-archive MIME type opens
        // the system installer.
        Intent intent = new Intent("android.intent.action.VIEW");

        // The FileProvider authority must match a provider declared in the app manifest, or
        // getUriForFile throws; the branch yields a content URI on API 24 and above and a plain
        // file URI below it.
        if (Build.VERSION.SDK_INT >= 24) { //判读版本是否在7.0以上
            //参数1 上下文, 参数2 Provider主机地址 和配置文件中保持一致,参数3 共享的文件,即apk包的file类,可以直接传入路径
            Uri apkUri = FileProvider.getUriForFile(mContext, "com.pridezo.worker.fileprovider", new File(filePath));
            // setFlags replaces all flags. On this branch both the read grant and
            // FLAG_ACTIVITY_NEW_TASK are set.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK); //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
        } else {
            intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
            // FLAG_ACTIVITY_NEW_TASK is needed when mContext is not an Activity, since starting an
            // activity from such a context requires a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);

    }

    public String getSDTotalSize(Context act) {
        String SD_Value;
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        // Block size times block count, both held as long, gives total bytes, which formatFileSize
        // renders as a readable size such as "15.6 GB" in the context's locale.
        SD_Value = Formatter.formatFileSize(act, blockSize * totalBlocks);
        return SD_Value;
    }


    public String getSDAvailableSize(Context act) {
        String SD_Value;
        File path = Environment.getExternalStorageDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        SD_Value = Formatter.formatFileSize(act, blockSize * availableBlocks);
        return SD_Value;
    }

    public String getRomTotalSize(Context act) {
        String Rom_Value;
        // Environment.getDataDirectory points at internal storage, so these two methods report
        // that volume instead of external storage.
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long totalBlocks = stat.getBlockCount();
        Rom_Value = Formatter.formatFileSize(act, blockSize * totalBlocks);
        return Rom_Value;
    }


    public String getRomAvailableSize(Context act) {
        String Rom_Value;
        File path = Environment.getDataDirectory();
        StatFs stat = new StatFs(path.getPath());
        long blockSize = stat.getBlockSize();
        long availableBlocks = stat.getAvailableBlocks();
        Rom_Value = Formatter.formatFileSize(act, blockSize * availableBlocks);
        return Rom_Value;
    }

    /**
     * 设备类型
     *
     * @return
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获得操作系统
     *
     * @return
     */
    protected String getClientOs() {
        // Returns the build ID label from Build.ID.
        return Build.ID;
    }

    /**
     * 获得安卓版本号
     *
     * @return
     */
    public static String getClientOsVer() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 安卓内核 版本 如 21
     *
     * @return
     */
    public static int getAndroidSdkVersionCode() {

        int sdkVersion = Build.VERSION.SDK_INT;
        return sdkVersion;
    }

    /**
     * 语言
     *
     * @return
     */
    protected String getLanguage() {
        // Gives the language code of the default locale, e.g. "zh" or "en".
        return Locale.getDefault().getLanguage();
    }

    /**
     * @return 当前应用的版本名称
     */
    public static String getVersionName() {

        String versionName = "";

        // Queries the app's own package; if it is not found the stack trace is printed and "" is
        // returned.
        try {
            // 获得包管理器
            PackageManager packageManager = BaseApplication.getInstance().getPackageManager();
            // 获得包名
            String packageName = BaseApplication.getInstance().getPackageName();
            // 获得包信息
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
                    0);
            // 获得版本名称
            versionName = packageInfo.versionName;

        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        // Stays 0 when the package lookup fails.
        int versionCode = 0;
        try {

            // 获得包管理器
            PackageManager packageManager = BaseApplication
                    .getInstance()
                    .getPackageManager();
            // 获得包名
            String packageName = BaseApplication.getInstance().getPackageName();
            // 获得包信息
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
                    0);
            versionCode = packageInfo.versionCode;

        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * 获取当前运行应用的类名
     *
     * @param context 上下文
     * @return 类名
     */
    public static String getClassName(Context context) {
        ActivityManager manager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Asks for one task only; the first entry is the most recent task, and its top activity
        // supplies the fully qualified class name.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = manager
                .getRunningTasks(1);
        ComponentName cn = runningTaskInfos.get(0).topActivity;
        String className = cn.getClassName();
        return className;
    }

}
