/*
 * Shows an image given as a file path and shares it to a WeChat chat or to Moments. initByBundle
 * stores the path, initViewsAndEvents decodes it into the bitmap field and deletes the file, and a
 * tap on either share row sends that bitmap with a thumbnail through the IWXAPI before closing.
 * Cancel closes without sending.
 */
package com.pridezo.worker.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.MyFileUtil;
import com.pridezo.worker.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

public class ShareActivity extends BaseActivity {

     ImageView imgShare;
     LinearLayout llWechatFriends;
     LinearLayout llCircleFriends;
     TextView tvCancel;
    private IWXAPI api;
    private Bitmap bitmap;
    private String imgUrl;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_share;
    }


    @Override
    protected void initByBundle(Bundle bundle) {
        // The value is read as a file path, because initViewsAndEvents passes it to
        // BitmapFactory.decodeFile.
        imgUrl = bundle.getString("share_image_url");
    }


    @Override
    protected void initViewsAndEvents() {
        llWechatFriends.setOnClickListener(this);
        llCircleFriends.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");

        if (!TextUtils.isEmpty(imgUrl)) {
            // decodeFile returns null for an unreadable file; sharePhotoWechatType then stops at
            // its bitmap check without sending.
            bitmap = BitmapFactory.decodeFile(imgUrl);
            imgShare.setImageBitmap(bitmap);
            // The file is removed right after decoding, so the in-memory bitmap is the only copy
            // left.
            MyFileUtil.deleteFile(imgUrl);
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Views are matched by identity. Flag 1 means a chat and flag 2 means Moments.
        if (llWechatFriends == view) {
            sharePhotoWechatType(1);
        } else if (llCircleFriends == view) {
            sharePhotoWechatType(2);
        } else if (tvCancel == view) {
            finish();
        }

    }

    private void shareWechatType(int flag) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = "https://news.p2peye.com/article-549786-1.html";
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "fdsafdsa";
        msg.description = "fdsa";
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (flag == 1) {
            //好友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (flag == 2) {
            //朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
        finish();
    }


    private void sharePhotoWechatType(int flag) {
        // When WeChat is not installed, the user gets a toast and nothing is sent.
        if (!isWXAppInstalledAndSupported(ShareActivity.this)) {
            showToast("您还没有安装微信，请先安装微信再进行分享！");
            return;
        }

        if (bitmap == null) {
            return;
        }
        WXImageObject imgObj = new WXImageObject(bitmap);

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        // The thumbnail is a separate 120 by 120 scaled copy; bmpToByteArray encodes it as PNG and
        // then recycles it.
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
        bitmap.recycle();
        msg.thumbData = bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Produces "img" followed by the current millisecond count, so each request gets its own
        // transaction id.
        req.transaction = buildTransaction("img");
        req.message = msg;
        // Any flag other than 1 or 2 leaves the request's scene at its default.
        if (flag == 1) {
            //好友
            req.scene = SendMessageToWX.Req.WXSceneSession;
        } else if (flag == 2) {
            //朋友圈
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        api.sendReq(req);
        finish();
    }


    /**
     * PNG is lossless, so the quality value 100 has no effect on the output. The bytes are copied
     * out before the stream is closed.
     */
    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
        if (needRecycle) {
            bmp.recycle();
        }

        byte[] result = output.toByteArray();
        try {
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    private String buildTransaction(final String type) {
        // A null type gives just the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean isWXAppInstalledAndSupported(Context context) {
        // Builds a separate IWXAPI instance with the same app id only to ask whether WeChat is
        // installed.
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
        boolean isWXAppInstalledAndSupported = msgApi.isWXAppInstalled();
        return isWXAppInstalledAndSupported;
    }
}
