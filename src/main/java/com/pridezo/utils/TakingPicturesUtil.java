/*
 * Launches the system camera so it saves a photo to a given file, and builds timestamped JPEG
 * paths under the app's external Pictures folder. Callers usually take a path from getImagePath or
 * getOffLineImagePath and pass it to an intentSystemCamera overload. The photo lands at that path,
 * and the result comes back to the fragment or activity under the request code. The directory
 * constants are computed when the class loads, so BaseApplication must already hold its instance
 * by then.
 */
package com.pridezo.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.pridezo.BaseApplication;
import com.pridezo.utils.permission.PermissionUtil;

import java.io.File;

/***
 * 描述:拍照工具类
 */

public class TakingPicturesUtil {
    /**
     * Each directory is a subfolder of getExternalFilesDir(DIRECTORY_PICTURES), which is
     * app-specific storage that is removed with the app.
     */
    public static String SAVED_IMAGE_DIR_PATH = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/online_image/";//保存的图片的路径

    public static String SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/offline_image_temp/";//离线保存的图片的临时路径

    public static String SAVED_SERVICE_ORDER_IMAGE_DIR_PATH_TEMP = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/service_order_image_temp/";//服务单保存的图片的临时路径

    public static String SAVED_OFFLINE_IMAGE_DIR_PATH = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/offline_image/";//离线保存的图片的路径

    public static String SAVED_OFFLINE_IMAGE_HEADER_DIR_PATH = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/offline_image_header/";//头像相机拍照存储的地址

    public static String SAVED_OFFLINE_EXAMPLES_IMAGE_DIR_PATH = BaseApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/offline_image_examples/";//案例拍照

    //调用系统的相机
    public final static int CAMERA_RESULT = 10000 + 86;

    public static String SUFFIX = ".jpg";

    /**
     * 调起相机
     *
     * @param sourceFragment
     * @param mActivity
     * @param path
     */
    public static void intentSystemCamera(final Fragment sourceFragment, Activity mActivity,
                                          final String path) {
        // Uses CAMERA_RESULT as the request code, so onActivityResult has to check for that value.
        intentSystemCamera(sourceFragment, mActivity, path, CAMERA_RESULT);
    }

    /**
     * 用于拍照获取前后对比
     *
     * @param sourceFragment
     * @param mActivity
     * @param path
     * @param requestCode
     */
    public static void intentSystemCameraAfterAndBefore(final Fragment sourceFragment,
                                                        Activity mActivity, final String path,
                                                        int requestCode) {
        intentSystemCamera(sourceFragment, mActivity, path, requestCode);
    }


    /**
     * 调起相机
     *
     * @param sourceFragment
     * @param mActivity
     * @param path
     * @param requestCode
     */
    public static void intentSystemCamera(final Fragment sourceFragment, Activity mActivity,
                                          final String path, final int requestCode) {
        // Storage permission is requested with no callback, so the camera flow below does not wait
        // for its answer.
        PermissionUtil.requestReadExternalStoragePermissions(sourceFragment != null ?
                sourceFragment.getActivity() : mActivity, null);
        // An empty path stops here after the storage request; the path builders return one when
        // storage is not mounted.
        if (TextUtils.isEmpty(path)) return;
        // The rest runs only inside the camera permission callback. If storage is not mounted it
        // does nothing, and any exception is printed and swallowed.
        PermissionUtil.requestCameraPermissions(sourceFragment != null ?
                sourceFragment.getActivity() : mActivity, () -> {
            try {
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    // Only the online and offline-temp folders are created here. A path under any
                    // other folder relies on its directory already existing.
                    if (path.contains(SAVED_IMAGE_DIR_PATH)) {
                        File destDir = new File(SAVED_IMAGE_DIR_PATH);
                        if (!destDir.exists()) {
                            destDir.mkdirs();
                        }
                    } else if (path.contains(SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP)) {
                        File destDir = new File(SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP);
                        if (!destDir.exists()) {
                            destDir.mkdirs();
                        }
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        TakePhotoIn7.doTakePhotoIn7(sourceFragment, mActivity,
                                requestCode, new File(path).getPath());
                    } else {
                        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
                        // A fragment starts the activity itself so the result reaches the
                        // fragment's own onActivityResult rather than only the host activity's.
                        if (sourceFragment != null) {
                            sourceFragment.startActivityForResult(intent, requestCode);
                        } else {
                            mActivity.startActivityForResult(intent, requestCode);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /***
     * description:获取图片保存路径
     */
    public static String getImagePath() {
        // Returns an empty string and shows a toast when storage is not mounted. Otherwise the
        // file name is the current millisecond count; for example, 123456 gives
        // online_image/123456.jpg.
        String imagePath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            imagePath = SAVED_IMAGE_DIR_PATH + System.currentTimeMillis() + SUFFIX;
        } else {
            ToastUtils.getInstance().showToast("请确认已经插入SD卡");
        }

        return imagePath;
    }

    /**
     * Same as getImagePath but under offline_image_temp, a folder that intentSystemCamera also
     * creates on demand.
     */
    public static String getOffLineImagePath() {
        String imagePath = "";
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            imagePath = SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP + System.currentTimeMillis() + SUFFIX;
        } else {
            ToastUtils.getInstance().showToast("请确认已经插入SD卡");
        }
        return imagePath;
    }


}
