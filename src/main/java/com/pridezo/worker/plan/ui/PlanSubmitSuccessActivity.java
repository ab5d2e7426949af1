package com.pridezo.worker.plan.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.enums.TaskParentType;

/**
 * Screen shown after a submit; fetches a QR code image for the house and shows it with a prompt
 * chosen by task type.
 */
public class PlanSubmitSuccessActivity extends BaseActivity implements RequestListener {
    RelativeLayout rlLoading;
    TextView tvInfo;
    ImageView imgQRCode;
    TextView tvBackHome;
    private String houseId;
    private int taskParentType;

    @Override
    protected View getLoadingTargetView() {
        return rlLoading;
    }

    @Override
    protected void initByBundle(Bundle bundle) {
        taskParentType = bundle.getInt("taskParentType");
        houseId = bundle.getString("houseId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_submit_success;
    }

    @Override
    protected void initViewsAndEvents() {
        tvBackHome.setOnClickListener(this);
        // Only SECURITY_CHECK and METER_READING set a prompt; for other types tvInfo keeps its
        // layout text.
        switch (TaskParentType.getTaskParentType(taskParentType)) {
            case SECURITY_CHECK: // 户内安检
                tvInfo.setText("请用户扫码绑定账户以便查看安检记录");
                break;
            case METER_READING: // 表计抄录
                tvInfo.setText("请用户扫码绑定账户");
                break;
        }
        houseInfoQrCode();
    }

    private void houseInfoQrCode() {
        showLoading();
        // The two empty strings are passed as they are; houseId and taskParentType come from the
        // bundle.
        PlanModel.getInstance().houseInfoQrCode(REQUEST_KEY, houseId, "", "", taskParentType, this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (tvBackHome == v) {
            finish();
        }
    }

    @Override
    public void onCompleted(String requestTag) {
    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        // Any parse or decode failure is caught and reported as a toast, so a bad payload never
        // crashes the screen.
        try {
            refreshView();
            // 返回内容为 Base64 图片，去掉逗号前的前缀后解码
            byte[] imageByte = Base64.decode(data.substring(data.indexOf(",") + 1), Base64.DEFAULT);
            Bitmap decodeByte = BitmapFactory.decodeByteArray(imageByte, 0, imageByte.length);
            // decodeByteArray may return null for bytes that are not an image, which leaves the
            // image empty with no toast.
            imgQRCode.setImageBitmap(decodeByte);
        } catch (Exception e) {
            e.printStackTrace();
            showToast("绑定码返回异常");
        }
    }

    @Override
    public void requestFail(String url, String data, int code, String msg) {
        refreshView();
        // A failed fetch shows an error view whose click retries the same request.
        showError(msg, v -> houseInfoQrCode());
    }
}
