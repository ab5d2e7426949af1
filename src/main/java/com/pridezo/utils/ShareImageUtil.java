/*
 * onClickShare shows the progress dialog and requests the share data for a tag and SKU. On success
 * the data is parsed into ShareInfo and handed to ShareViewImageUtil, whose bitmap callback
 * openShare saves as a JPEG and passes to the share screen through ARouter. onCompleted closes the
 * dialog, and a failure toasts the server message.
 */
package com.pridezo.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.pridezo.api.CommonLibModel;
import com.pridezo.arounter.ARouterUtils;
import com.pridezo.bean.ShareInfo;
import com.pridezo.constants.Constants;
import com.pridezo.network.rxrequest.RequestListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shares a product: fetches its share card, draws it into a picture and opens the share screen.
 */
public class ShareImageUtil {

    private static ShareImageUtil instance;

    public static synchronized ShareImageUtil getInstance() {
        if (instance == null) {
            instance = new ShareImageUtil();
        }
        return instance;
    }

    public void onClickShare(Activity activity, String tag, String skuId) {
        CustomProgress.openprogress(activity);
        CommonLibModel.getInstance().fetchShare(tag, skuId, new RequestListener() {
            @Override
            public void requestSuccess(String url, String data, String msg) {
                ShareInfo shareInfo = JsonUtils.object(data, ShareInfo.class);
                ShareViewImageUtil.getInstance().init(activity, shareInfo, bitmap -> openShare(bitmap));
            }

            @Override
            public void requestFail(String url, String data, int code, String msg) {
                ToastUtils.getInstance().showToast(msg);
            }

            @Override
            public void onCompleted(String url) {
                CustomProgress.closeprogress();
            }
        });
    }

    /** Saves the picture for ShareActivity, which reads and then deletes it. */
    private void openShare(Bitmap bitmap) {
        // A timestamped name (share_<millis>.jpg under Constants.IMAGE_PATH) gives each share its
        // own file, and creating the parent folders first lets the stream open.
        File file = new File(Constants.IMAGE_PATH, "share_" + System.currentTimeMillis() + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            ToastUtils.getInstance().showToast("分享图片保存失败");
            // If the picture can't be written, the share screen is not opened.
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("share_image_url", file.getPath());
        ARouterUtils.navigation("/extension/ShareActivity", bundle);
    }
}
