/*
 * Builds and shows a dialog with an example picture, loaded from the given URL through Universal
 * Image Loader or taken from a bundled default image when no URL is given. Tapping the close icon
 * or the inflated root layout dismisses it. It is shown only while the hosting activity is not
 * finishing.
 */
package com.pridezo.worker.commonui.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.pridezo.utils.ImageLoaderHelper;
import com.pridezo.utils.MyDialog;
import com.pridezo.worker.commonui.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import cz.msebera.android.httpclient.util.TextUtils;

public class DialogUtils {

    /**
     * Description :  示例图
     *
     * @param context
     * @param imageUrl
     */
    public static void dialogExamplePic(final Context context, String imageUrl) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.common_dialog_example_pic, null);
        final Dialog dialog = MyDialog.getDialog(context, inflate);
        ImageView imgPicture = (ImageView) inflate.findViewById(R.id.imgPicture);
        ImageView imgClose = (ImageView) inflate.findViewById(R.id.imgClose);

        // A null or zero-length URL selects the bundled default picture, so no load request is
        // made for it.
        if (TextUtils.isEmpty(imageUrl)) {
            imgPicture.setImageResource(R.mipmap.ic_default_example_pic);
        } else {
            ImageLoader.getInstance().displayImage(imageUrl, imgPicture, ImageLoaderHelper.getInstance(context).getDisplayOptions());
        }

        //关闭
        imgClose.setOnClickListener(v -> dialog.dismiss());
        inflate.setOnClickListener(v -> dialog.dismiss());
        // The context must be an Activity, or this cast throws ClassCastException. Skipping show()
        // for a finishing activity avoids showing a window whose host is going away.
        boolean isFinishing = ((Activity) context).isFinishing();
        if (!isFinishing) {
            dialog.show();
        }
    }



}
