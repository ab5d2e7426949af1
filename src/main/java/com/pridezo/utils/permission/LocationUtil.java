/*
 * Checks whether device location providers are on and requests location permissions through
 * RxPermissions, steering the user to system settings when location is off or permission is
 * permanently refused. checkGps relies on isOpenGps, and the listener version of
 * checkLocationPermissions falls back to locationServiceNotAvailableDialog after a refusal with
 * never-ask-again. Results arrive asynchronously, one per requested permission, so callers learn
 * of success only through RequestLocationListener.agreed.
 */
package com.pridezo.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.pridezo.BaseApplication;
import com.pridezo.utils.MyDialog;
import com.pridezo.utils.NoMoreCallBackUtill;
import com.pridezo.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

public class LocationUtil {
    /**
     * Called only after a location permission is reported granted.
     */
    public interface RequestLocationListener{
        void agreed();
    }

    /**
     * 检查gps是否打开
     */
    public static boolean isOpenGps (Context context) {
        // A missing location service leaves both flags false, so location counts as off.
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // 通过GPS卫星定位
        boolean gps = false;
        // 通过WLAN或移动网络定位
        boolean network = false;
        // Either GPS or network provider being on is enough to report location as available.
        if (locationManager != null) {
            gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        }
        //noinspection SimplifiableIfStatement
        if (gps || network) {
            return true;
        }
        return false;
    }
    /**
     * 判断gps是否打开,如果没打开，弹框引导跳转到位置设置界面
     */
    public static void checkGps(final Context context) {
        boolean isGpsOPen = LocationUtil.isOpenGps(context);
        if (!isGpsOPen) {
            // Dialog cannot be dismissed by back or outside taps, and offers only the settings
            // button.
            new AlertDialog.Builder(context)
                    .setTitle("手机未开启位置服务")
                    .setMessage("请在 设置-位置信息 (将位置服务打开)")
                    .setCancelable(false)
                    .setPositiveButton("去设置", (dialog, which) -> {
                        /*转到手机设置界面，用户设置GPS*/
                        dialog.dismiss();
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                        // NEW_TASK lets this start from a non-activity context.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }).show();
        }
    }


    /**
     * 检查位置信息权限
     * 除了检查位置权限，同时检查读取手机信息权限，方便获取IMEI号
     */
    public static void checkLocationPermissions(Activity activity) {
        // requestEach emits one Permission result per requested name, so the handler runs once for
        // each of the five permissions.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(permission -> {
                    if (permission.granted) {
                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                    } else {
                        // Denied permission with ask never again
                    }
                });
    }

    /**
     * 检查位置信息权限，同意后回调监听
     */
    public static void checkLocationPermissions(Activity activity,RequestLocationListener listener) {
        // Only the two location permissions are requested, so the handler can run twice, and
        // agreed may be reached once per granted permission.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
        )
                .subscribe(permission -> {
                    if (permission.granted) {
                        // agreed is reached only when NoMoreCallBackUtill.noMoreCallBack() returns
                        // true, checked on each granted result.
                        if (NoMoreCallBackUtill.noMoreCallBack()) {
                            if (listener != null) {
                                listener.agreed();
                            }
                        }

                    } else if (permission.shouldShowRequestPermissionRationale) {
                        // Denied permission without ask never again
                        if (listener != null) {
                            // Toast shows only if a listener was supplied, although the listener
                            // itself is not called here.
                            ToastUtils.getInstance().showToast("请允许获取此设备的位置信息");
                        }
                    } else {
                        // Denied permission with ask never again
                        // Need to go to the settings
                        if (NoMoreCallBackUtill.noMoreCallBack()) {
                            if (listener != null) {
                                // Settings dialog shows only when a listener was supplied and the
                                // same noMoreCallBack check passes.
                                locationServiceNotAvailableDialog(activity);
                            }
                        }
                    }
                });
    }

    /**
     * 定位服务不可用提示，可跳转到应用详情设置
     */
    public static void locationServiceNotAvailableDialog(Context mContext) {
        MyDialog.dialog2Btn(mContext, "定位服务不可用\n为保障正常使用,请允许使用定位服务", "知道了", "去设置", new MyDialog.Dialog2Listener() {
            @Override
            public void leftOnclick() {
            }

            @Override
            public void rightOnclick() {
                // Points at a fixed package name written in the code, not at the running context's
                // package.
                Uri packageURI = Uri.parse("package:com.pridezo.platformemp");
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                // The application context starts this activity, so FLAG_ACTIVITY_NEW_TASK is set
                // for platforms that require that flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getInstance().startActivity(intent);
            }

            @Override
            public void dismiss() {
            }
        });
    }
}
