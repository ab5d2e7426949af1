/*
 * Requests a payment for the work order with the chosen method and draws the returned code URL as
 * a QR image. It then checks the pay state every three seconds. The chain runs payApply, then a
 * delayed poll that calls the presenter, then applyPayState, which either leaves for the success
 * or failure screen or schedules the next poll. Each poll is posted from the previous answer, so
 * only one is pending at a time, and onDestroy removes it.
 */
package com.pridezo.worker.plan.ui;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.pridezo.base.BaseActivity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.ApplyPayStateBean;
import com.pridezo.worker.plan.bean.NormalFinishBean;
import com.pridezo.worker.plan.bean.PayApplyBean;
import com.pridezo.worker.plan.bean.PayApplyVO;
import com.pridezo.worker.plan.contract.PaymentQRCodeContract;
import com.pridezo.worker.plan.presenter.PaymentQRCodePresenter;

/**
 * 扫码收款: applies for a payment with the chosen method, shows its QR code to the customer and
 * polls the pay state until the payment succeeds (result screen) or fails (PaymentFalseActivity).
 */
public class PaymentQRCodeActivity extends BaseActivity implements PaymentQRCodeContract.View {
    private static final long POLL_MILLIS = 3000;
    ImageView imgQRCode;
    TextView tvPayMode, tvPrice;
    PaymentQRCodeContract.Presenter presenter;
    /**
     * Bound to the main looper, so polls run on the UI thread together with the view callbacks.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String workOrderNo;
    private String serviceOrderNo;
    private NormalFinishBean normalFinishBean;
    private boolean workorderCosts;
    private int code;
    private String name;
    /**
     * Reads presenter when it runs; initViewsAndEvents sets presenter before the first poll is
     * posted.
     */
    private final Runnable poll = () -> presenter.applyPayState(workOrderNo);

    @Override
    protected void initByBundle(Bundle bundle) {
        workOrderNo = bundle.getString("workOrderNo");
        serviceOrderNo = bundle.getString("serviceOrderNo");
        normalFinishBean = (NormalFinishBean) bundle.getSerializable("normalFinishBean");
        workorderCosts = bundle.getBoolean("workorderCosts");
        // code is sent as the pay method and passed on to the failure screen. name is only
        // displayed and passed on as modeOfPayment.
        code = bundle.getInt("code");
        name = bundle.getString("name");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment_qrcode;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("扫码收款");
        imgQRCode = (ImageView) findViewById(R.id.imgQRCode);
        tvPayMode = (TextView) findViewById(R.id.tvPayMode);
        tvPrice = (TextView) findViewById(R.id.tvPrice);
        tvPayMode.setText(name);
        PayApplyVO payApplyVO = new PayApplyVO();
        payApplyVO.setPayMethod(code);
        presenter = new PaymentQRCodePresenter(this, REQUEST_KEY);
        presenter.payApply(workOrderNo, payApplyVO);
    }

    @Override
    public void payApply(PayApplyBean payApplyBean) {
        tvPrice.setText("¥" + payApplyBean.getPayAmount());
        try {
            // QRCodeWriter returns a matrix of at least 480 by 480, and larger if the code needs
            // more modules. The bitmap is therefore sized from the matrix, not from the constant.
            BitMatrix matrix = new QRCodeWriter().encode(payApplyBean.getCodeUrl(), BarcodeFormat.QR_CODE, 480, 480);
            Bitmap bitmap = Bitmap.createBitmap(matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
            for (int x = 0; x < matrix.getWidth(); x++) {
                for (int y = 0; y < matrix.getHeight(); y++) {
                    // Each set module becomes black and every other pixel white; RGB_565 is enough
                    // because no transparency is needed.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            imgQRCode.setImageBitmap(bitmap);
        } catch (WriterException | IllegalArgumentException e) {
            showToast("收款码生成失败");
            return;
        }
        handler.postDelayed(poll, POLL_MILLIS);
    }

    /**
     * Paid goes to the result screen, failed to PaymentFalseActivity (pay again or view the order);
     * any other state is polled again.
     */
    @Override
    public void applyPayState(ApplyPayStateBean applyPayStateBean) {
        if (applyPayStateBean.getPayState() == ApplyPayStateBean.PAID) {
            Bundle bundle = new Bundle();
            bundle.putString("workOrderNo", workOrderNo);
            bundle.putString("serviceOrderNo", serviceOrderNo);
            // No code is added to the bundle, so the result screen reads 0 and shows the paid
            // text.
            readyGo(PaymentResultsActivity.class, bundle);
            finish();
        } else if (applyPayStateBean.getPayState() == ApplyPayStateBean.FAILED) {
            Bundle bundle = new Bundle();
            bundle.putInt("code", code);
            bundle.putString("workOrderNo", workOrderNo);
            bundle.putString("serviceOrderNo", serviceOrderNo);
            bundle.putString("modeOfPayment", name);
            bundle.putSerializable("normalFinishBean", normalFinishBean);
            bundle.putBoolean("workorderCosts", workorderCosts);
            // Carries the method, the order numbers and the finish data, so the failure screen can
            // offer payment again with the same method.
            readyGo(PaymentFalseActivity.class, bundle);
            finish();
        } else {
            // Any other state waits another 3000 ms. The delay counts from each answer, not at a
            // fixed rate.
            handler.postDelayed(poll, POLL_MILLIS);
        }
    }

    @Override
    protected void onDestroy() {
        // Removing the pending poll stops the presenter from being called after the screen is
        // gone.
        handler.removeCallbacks(poll);
        super.onDestroy();
    }
}
