/*
 * Previews a captured image from the path passed in the imagePath extra and lets the user choose
 * to retake, continue or complete. Each of the three buttons finishes with RESULT_OK and puts the
 * matching CameraOperating code under the CameraOperating key. The caller therefore tells the
 * choices apart by that extra, not by the result code.
 */
package com.pridezo.worker.plan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.pridezo.base.BaseActivity;
import com.pridezo.utils.LoadLocalImageUtil;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.enums.CameraOperating;

public class CameraResultActivity extends BaseActivity {

    public static String IMAGE_PATH = "imagePath";//intent传值时候的标识

    public static String CAMERA_OPERATING = "CameraOperating";//回传的操作标识

    String imagePath;//图片路径
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.rlRemake)
    RelativeLayout rlRemake;
    @BindView(R.id.rlNext)
    RelativeLayout rlNext;
    @BindView(R.id.rlComplete)
    RelativeLayout rlComplete;

    @Override
    protected void initByBundle(Bundle bundle) {
        // Bundle.getString gives null when the extra is missing, and that value is what
        // displayFromSDCard then receives.
        imagePath = bundle.getString(IMAGE_PATH);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_camera_result;
    }

    @Override
    protected void initViewsAndEvents() {
        rlRemake.setOnClickListener(this);
        rlNext.setOnClickListener(this);
        rlComplete.setOnClickListener(this);
        LoadLocalImageUtil.getInstance().displayFromSDCard(imagePath, img);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks on views other than the three buttons only reach super.onClick, and this intent
        // is then left unused.
        Intent intent = new Intent();
        if (v == rlRemake) {
            intent.putExtra(CAMERA_OPERATING, CameraOperating.REMAKE.code);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v == rlNext) {
            intent.putExtra(CAMERA_OPERATING, CameraOperating.NEXT.code);
            setResult(RESULT_OK, intent);
            finish();
        } else if (v == rlComplete) {
            intent.putExtra(CAMERA_OPERATING, CameraOperating.COMPLETE.code);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
