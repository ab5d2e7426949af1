/*
 * Drives an in-app upgrade from an AppVersionBean. setVersionUpdateLogic picks a forced or
 * optional prompt, and DownloadDialog shows a progress dialog and starts onDownLoad. After the
 * storage permission, onDownLoad fetches the APK through MyHttpClient into a folder under the
 * app's files dir. On success, the file must match the installed app's package name and signature
 * set before the activity finishes and the installer is launched; a mismatch deletes it.
 * Cancelling the dialog cancels every request on the shared client, and in a forced upgrade
 * tvCancel exits the app.
 */
package com.pridezo.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pridezo.BaseApplication;
import com.pridezo.R;
import com.pridezo.bean.AppVersionBean;
import com.pridezo.utils.permission.PermissionUtil;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

public class VersionUpdateUtil {
    /**
     * volatile makes the double-checked lock in getInstance publish a fully built object to other
     * threads.
     */
    private static volatile VersionUpdateUtil instance;

    public static VersionUpdateUtil getInstance() {
        if (instance == null) {
            synchronized (VersionUpdateUtil.class) {
                if (instance == null) {
                    instance = new VersionUpdateUtil();
                }
            }
        }
        return instance;
    }

    public void setVersionUpdateLogic(final Activity activity, final AppVersionBean appVersionBean) {
        // A null bean, or one with neither flag set, shows nothing.
        if (appVersionBean == null) {
            return;
        }

        // 强制更新
        if (appVersionBean.forceUpgrade) {
            // forceUpgrade is checked first, so it wins when both flags are set. Here the left
            // button exits the app and the right one starts the download.
            MyDialog.dialog2BtnNoClose(activity, appVersionBean.updateDesc, "退出", "立即更新", new MyDialog.Dialog2Listener() {
                @Override
                public void dismiss() {
                }

                @Override
                public void leftOnclick() {
                    BaseApplication.getInstance().exitApp();
                }

                @Override
                public void rightOnclick() {
                    DownloadDialog(activity, appVersionBean);
                }
            });
        }
        // 非强制更新
        else if (appVersionBean.presentUpgrade) {
            MyDialog.dialog2Btn(activity, appVersionBean.updateDesc, "稍后更新", "立即更新", new MyDialog.Dialog2Listener() {

                @Override
                public void dismiss() {

                }

                @Override
                public void leftOnclick() {

                }

                @Override
                public void rightOnclick() {
                    DownloadDialog(activity, appVersionBean);
                }
            });
        }
    }

    public void DownloadDialog(final Activity activity, final AppVersionBean appVersionBean) {

        View faceView = LayoutInflater.from(activity).inflate(R.layout.dialog_download, null);

        final Dialog dialogDownload = MyDialog.getDialog(activity, faceView);
        // Non-cancelable only when forced, so Back cannot dismiss the dialog and skip the update.
        if (appVersionBean.forceUpgrade) {
            dialogDownload.setCancelable(false);
        }
        final NumberProgressBar mProgress = (NumberProgressBar) dialogDownload.findViewById(R.id.mProgress);
        onDownLoad(activity, dialogDownload, mProgress, appVersionBean);
        TextView tvCancel = (TextView) dialogDownload.findViewById(R.id.tvCancel);
        tvCancel.setOnClickListener(view -> {
            if (appVersionBean.forceUpgrade) {
                BaseApplication.getInstance().exitApp();
            } else {
                dialogDownload.cancel();
            }
        });
        // Any cancel, whether from Back or from tvCancel in the optional case, stops the download
        // by cancelling all requests on the shared client, not just this one.
        dialogDownload.setOnCancelListener(dialog -> {
            MyHttpClient.getHttpClient().cancelAllRequests(true);
        });

        dialogDownload.show();
    }

    public void onDownLoad(final Activity activity,
                           final Dialog dialogDownload,
                           final NumberProgressBar mProgress,
                           AppVersionBean appVersionBean) {

        PermissionUtil.requestReadExternalStoragePermissions(activity, new PermissionUtil.RequestCameraListener() {
            @Override
            public void agreed() {
                // Without a usable SD card, the dialog closes silently and nothing is fetched.
                if (!DeviceInfoUtil.sdCardIsAvailable()) {
                    dialogDownload.dismiss();
                    return;
                }
                File path = new File(getLocalpath());
                if (!path.exists()) {
                    // mkdir creates only the last folder, which is enough because getFilesDir
                    // already exists.
                    path.mkdir();
                }
                // The same file name is used on every attempt and is named again by the install
                // call in onSuccess.
                File file = new File(path, "worker.apk");
                MyHttpClient.getHttpClient();
                MyHttpClient.sendGet(activity, appVersionBean.upgradeUrl, new FileAsyncHttpResponseHandler(file) {

                    @Override
                    public void onFailure(int i, Header[] headers, Throwable throwable, File file) {
                        dialogDownload.dismiss();
                        ToastUtils.getInstance().showToast("下载失败");
                    }

                    @Override
                    public void onSuccess(int i, Header[] headers, File file) {
                        dialogDownload.dismiss();
                        // A mismatch or an unreadable archive deletes the file and is reported as
                        // a plain download failure.
                        if (!isSignedLikeInstalledApp(activity, file)) {
                            file.delete();
                            ToastUtils.getInstance().showToast("下载失败");
                            return;
                        }
                        activity.finish();
                        // getLocalpath() plus worker.apk names the same file that was just
                        // downloaded.
                        DeviceInfoUtil.installApk(activity, getLocalpath() + "worker.apk");
                    }

                    @Override
                    public void onProgress(long bytesWritten, long totalSize) {
                        // Progress is the percent of bytes written; for example, 3,000,000 of
                        // 12,000,000 gives 25.
                        mProgress.setProgress((int) (bytesWritten * 1.0 / totalSize * 100));
                        super.onProgress(bytesWritten, totalSize);
                    }
                });
            }
        });
    }


    public String getLocalpath() {
        // The app's own folder, which no other app can write, so the checked package is the one
        // installed.
        return BaseApplication.getInstance().getFilesDir().getPath() + "/workerapkdownload/";
    }

    /**
     * Accepts the APK only if it parses, declares this app's package name, and carries exactly the
     * installed app's signature set. Comparing sets ignores order and duplicates, so [A,B] matches
     * [B,A]. NameNotFoundException gives false.
     */
    private boolean isSignedLikeInstalledApp(Activity activity, File apk) {
        try {
            PackageManager pm = activity.getPackageManager();
            PackageInfo archive = pm.getPackageArchiveInfo(apk.getPath(), PackageManager.GET_SIGNATURES);
            PackageInfo installed = pm.getPackageInfo(activity.getPackageName(), PackageManager.GET_SIGNATURES);
            // Missing or empty signatures on either side count as a mismatch, so two unsigned
            // packages never compare equal.
            if (archive == null || archive.signatures == null || archive.signatures.length == 0
                    || installed.signatures == null || installed.signatures.length == 0) {
                return false;
            }
            return activity.getPackageName().equals(archive.packageName)
                    && new HashSet<>(Arrays.asList(archive.signatures))
                    .equals(new HashSet<>(Arrays.asList(installed.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

}
