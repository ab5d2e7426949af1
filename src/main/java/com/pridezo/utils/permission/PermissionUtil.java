/*
 * Checks single permissions synchronously and requests camera or storage permissions at runtime
 * via RxPermissions, reporting success through RequestCameraListener.agreed. Each request emits
 * one result per permission; grants call the listener, refusals that can still be asked again are
 * only logged, and permanent refusals show a toast pointing to settings.
 */
package com.pridezo.utils.permission;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.widget.Toast;

import com.pridezo.utils.NoMoreCallBackUtill;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionUtil {

    /**
     * 检查是否有权限
     *
     * @param mContext
     * @param permission
     * @return
     */
    public static boolean hasPermission(Context mContext, String permission) {
        // checkCallingOrSelfPermission also counts the calling process's permission during an IPC
        // call, not only this app's.
        return mContext.checkCallingOrSelfPermission(permission) == PackageManager.PERMISSION_GRANTED ? true : false;
    }

    /**
     * 动态申请相机权限
     */
    public static void requestCameraPermissions(Activity activity, RequestCameraListener listener) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Single permission, so the handler runs once and agreed is called at most once per
        // request.
        rxPermissions.requestEach(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // 用户已经同意该权限
                            if (listener != null) {
                                listener.agreed();
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』
                            Log.i("", "用户拒绝了该权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Toast.makeText(activity, "您没有授权相机权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Callback shared by the camera and storage requests, invoked on grant.
     */
    public interface RequestCameraListener {
        void agreed();
    }


    /**
     * 读写手机存储内存
     *
     * @param activity
     * @param listener
     */
    public static void requestReadExternalStoragePermissions(Activity activity, RequestCameraListener listener) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        // Two permissions are requested, so the handler runs twice and agreed may be reached once
        // per granted permission.
        rxPermissions.requestEach(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // Here agreed also depends on NoMoreCallBackUtill.noMoreCallBack()
                            // returning true, unlike the camera request.
                            if (NoMoreCallBackUtill.noMoreCallBack()) {
                                // 用户已经同意该权限
                                if (listener != null) {
                                    listener.agreed();
                                }
                            }

                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，没有选中『不再询问』
                            Log.i("", "用户拒绝了该权限");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Toast.makeText(activity, "您没有授权读写手机存储的权限，请在设置中打开授权", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

}
