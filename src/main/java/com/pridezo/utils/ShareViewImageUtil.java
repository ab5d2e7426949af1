/*
 * Renders a share card off screen into a bitmap. init stores the callback, and measureSize
 * inflates the card layout and reads the screen size. layoutView then measures the card, fills in
 * the name, info, amount and a Base64 QR image, and waits for Glide to load the top image. Once
 * that image arrives, the view is measured and laid out again, and viewSaveToImage draws it onto a
 * white bitmap that goes to the listener. The singleton holds one listener, so a second init
 * before the first image loads replaces the callback for both.
 */
package com.pridezo.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.pridezo.R;
import com.pridezo.bean.ShareInfo;

/**
 * 分享长截图
 */
public class ShareViewImageUtil {
    private static ShareViewImageUtil util;
    private BitmapDoneListener listener;

    public interface BitmapDoneListener {
        void bitmapDone(Bitmap bitmap);
    }

    public static ShareViewImageUtil getInstance() {
        if (util == null) {
            util = new ShareViewImageUtil();
        }
        return util;
    }

    /**
     * Returns at once and the bitmap arrives later through bitmapDoneListener. The listener is
     * called only from Glide's onResourceReady, so a load that never succeeds produces no
     * callback.
     */
    public void init(Activity context, ShareInfo shareInfo, BitmapDoneListener bitmapDoneListener) {
        listener = bitmapDoneListener;
        measureSize(context, shareInfo);
    }

    private void measureSize(Activity context, ShareInfo shareInfo) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.common_layout_share_view, null);
        WindowManager wm = context.getWindowManager();
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;         // 屏幕宽度（像素）
        int height = dm.heightPixels;       // 屏幕高度（像素）
        layoutView(rootView, width, height, shareInfo, context);
    }

    /**
     * 设置大小及长宽
     *
     * @param v      View
     * @param width  View宽
     * @param height View高
     */
    private void layoutView(View v, int width, int height, ShareInfo shareInfo, Activity context) {
        // validate view
        v.layout(0, 0, width, height);
        // Width is fixed to the screen width, while height may shrink to fit the content but not
        // exceed the screen. For example, on a 1080x1920 screen a card whose content needs 1500 px
        // comes out 1080x1500.
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.AT_MOST);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        ImageView imageView = (ImageView) v.findViewById(R.id.imgTop);
        TextView tvName = (TextView) v.findViewById(R.id.tvName);
        TextView tvInfo = (TextView) v.findViewById(R.id.tvInfo);
        TextView count = (TextView) v.findViewById(R.id.tvMoney);
        ImageView imgQrCode = (ImageView) v.findViewById(R.id.imgQrCode);
        tvName.setText(shareInfo.name);
        tvInfo.setText(shareInfo.info);
        count.setText(shareInfo.money);
        // Drops everything up to the first comma, such as a data URI header. With no comma,
        // indexOf gives -1, so the whole string is decoded.
        String qrCodeAdd = shareInfo.qrCode.substring(shareInfo.qrCode.indexOf(",") + 1);
        byte[] decode = Base64.decode(qrCodeAdd, Base64.DEFAULT);
        Bitmap bitMap1 = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        imgQrCode.setImageBitmap(bitMap1);
        Glide.with(context).load(shareInfo.imgUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                imageView.setImageBitmap(bitmap);
                // Measured again because the loaded image changes the ImageView's size; otherwise
                // the bitmap would use the size from before the image was set.
                v.measure(measuredWidth, measuredHeight);
                v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                viewSaveToImage(v);
            }
        });
    }

    private void viewSaveToImage(View view) {
        view.setDrawingCacheEnabled(true);
        view.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        view.setDrawingCacheBackgroundColor(Color.WHITE);
        Bitmap drawingCache = viewConversionBitmap(view);
        if (listener != null) {
            listener.bitmapDone(drawingCache);
        }
        view.destroyDrawingCache();
    }

    /**
     * 转换图片成Bitmap
     *
     * @param v view
     * @return Bitmap
     */
    private Bitmap viewConversionBitmap(View v) {
        // Size comes from the last layout. ARGB_8888 costs 4 bytes per pixel, so a 1080x1500 card
        // needs 6,480,000 bytes.
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        // Filled white first so transparent parts of the card come out white in the shared image.
        c.drawColor(Color.WHITE);
        v.layout(0, 0, w, h);
        v.draw(c);
        return bmp;
    }
}
