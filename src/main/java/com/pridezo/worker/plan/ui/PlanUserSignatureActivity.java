package com.pridezo.worker.plan.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.EventCenter;
import com.pridezo.utils.TakingPicturesUtil;
import com.pridezo.worker.commonui.utils.TencentQcloudUtil;
import com.pridezo.worker.commonui.utils.UploadImageUtil;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.ElectronicSignatureReqVO;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The customer signs on the screen. The signature goes, by the extras given:
 * <ul>
 * <li>isOffLine: saved as a file on the offline work order of taskDetailNo;</li>
 * <li>serviceOrderDetails: uploaded and added to the service order serviceOrderId, result 1001;</li>
 * <li>otherwise: uploaded and sent as the security check's signature of taskDetailNo, then
 * event 7 hands its address to the signature page.</li>
 * </ul>
 */
public class PlanUserSignatureActivity extends BaseActivity implements RequestListener {

    FrameLayout flSignature;
    CheckBox cbReadSafetyInstructions;
    CheckBox cbBooked;
    Button btnClear;
    Button btnConfirm;

    private SignatureView signatureView;
    private boolean isOffLine;
    private String taskDetailNo;
    private String serviceOrderId;
    private boolean serviceOrder;
    private String imagePath;
    private String fullImageUrl;

    @Override
    protected void initByBundle(Bundle bundle) {
        isOffLine = bundle.getBoolean("isOffLine");
        taskDetailNo = bundle.getString("taskDetailNo");
        serviceOrder = bundle.getString("serviceOrderDetails") != null;
        serviceOrderId = bundle.getString("serviceOrderId");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.plan_activity_user_signature;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("客户签字");
        signatureView = new SignatureView(this);
        flSignature.addView(signatureView);
        if (serviceOrder) {
            cbReadSafetyInstructions.setVisibility(View.GONE);
            cbBooked.setVisibility(View.GONE);
        }
        btnClear.setOnClickListener(this);
        btnConfirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == btnClear) {
            signatureView.clear();
        } else if (v == btnConfirm) {
            if (signatureView.isEmpty()) {
                showToast("请签名");
                return;
            }
            imagePath = saveSignature(isOffLine ? TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH_TEMP
                    : TakingPicturesUtil.SAVED_IMAGE_DIR_PATH);
            if (imagePath == null) {
                showToast("签名保存失败");
            } else if (isOffLine) {
                ScWorkOrderEntity entity = BoxQueryUtil.getInstance().getScWorkOrderEntity(Long.parseLong(taskDetailNo));
                // kept in the order's picture folder under its content's name, the key it gets in the bucket
                entity.electronicSignature = UploadImageUtil.getInstance().createOrderIdDirs("", entity.scWorkOrderNo,
                        new File(imagePath), TakingPicturesUtil.SAVED_OFFLINE_IMAGE_DIR_PATH);
                entity.electronicSignatureImageKey = TencentQcloudUtil.COS_PATH + new File(entity.electronicSignature).getName();
                entity.electronicSignatureFlag = 1;
                entity.readSafetyInstructions = cbReadSafetyInstructions.isChecked() ? 1 : 0;
                entity.bookedFlag = cbBooked.isChecked() ? 1 : 0;
                BoxQueryUtil.getInstance().putScWorkOrderEntity(entity);
                finish();
            } else {
                upload();
            }
        }
    }

    /**
     * Writes the drawn signature as a JPEG into dir; null when it can't be written.
     */
    private String saveSignature(String dir) {
        File file = new File(dir, "signature_" + System.currentTimeMillis() + TakingPicturesUtil.SUFFIX);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            signatureView.bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private void upload() {
        openprogress();
        UploadImageUtil.getInstance().uploadImage(mActivity, imagePath, new UploadImageUtil.UploadImageListener() {
            @Override
            public void onSuccess(String imageUrl, String fileUrl) {
                DeleteImage(imagePath);
                fullImageUrl = fileUrl;
                if (serviceOrder) {
                    PlanModel.getInstance().planServiceOrderSignature(REQUEST_KEY, imageUrl, serviceOrderId, PlanUserSignatureActivity.this);
                } else {
                    ElectronicSignatureReqVO reqVO = new ElectronicSignatureReqVO();
                    reqVO.taskDetailNo = taskDetailNo;
                    reqVO.electronicSignature = imageUrl;
                    reqVO.readSafetyInstructions = cbReadSafetyInstructions.isChecked() ? 1 : 0;
                    reqVO.bookedFlag = cbBooked.isChecked() ? 1 : 0;
                    PlanModel.getInstance().planSignature(REQUEST_KEY, reqVO, PlanUserSignatureActivity.this);
                }
            }

            @Override
            public void onFailure() {
                closeprogress();
                showToast("上传失败");
            }
        });
    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        closeprogress();
        if ("onsite/servant/workorder/addSignature".equals(url)) {
            setResult(1001);
            finish();
        } else if ("worker/worker/plan/signature".equals(url)) {
            EventBus.getDefault().post(new EventCenter<>(7, fullImageUrl));
            finish();
        }
    }

    @Override
    public void requestFail(String url, String data, int errorCode, String msg) {
        closeprogress();
        showToast(msg);
    }

    @Override
    public void onCompleted(String url) {

    }

    /**
     * The pad: finger strokes drawn in black on a white bitmap of the view's size.
     */
    static class SignatureView extends View {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        Bitmap bitmap;
        private Canvas canvas;
        private boolean empty = true;

        SignatureView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(6);
            paint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            if (w > 0 && h > 0) {
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                canvas = new Canvas(bitmap);
                clear();
            }
        }

        void clear() {
            path.reset();
            empty = true;
            if (canvas != null) {
                canvas.drawColor(Color.WHITE);
            }
            invalidate();
        }

        boolean isEmpty() {
            return empty || bitmap == null;
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    path.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                case MotionEvent.ACTION_UP:
                    path.lineTo(x, y);
                    if (canvas != null) {
                        canvas.drawPath(path, paint);
                    }
                    empty = false;
                    break;
                default:
                    return false;
            }
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas c) {
            if (bitmap != null) {
                c.drawBitmap(bitmap, 0, 0, null);
            }
        }
    }
}
