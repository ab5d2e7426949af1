/*
 * Shows the payment-failure screen and offers two ways on: retry payment or view the order. Values
 * from the starting bundle are kept in fields and forwarded; retrying passes the order numbers,
 * normalFinishBean, workorderCosts and payment mode with rePaymentIdentification set to true,
 * while the other choice opens the order details with historicalDetailsSource false. Either choice
 * finishes this screen, so it is not left on the back stack.
 */
package com.pridezo.worker.plan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridezo.base.BaseActivity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.NormalFinishBean;

/**
 * 支付结果界面
 */
public class PaymentFalseActivity extends BaseActivity {

    ImageView ivBac;
    TextView tvMess;
    TextView tvSuccess;
    TextView tvFalse;
    private int code;
    private String workOrderNo;
    private String modeOfPayment;
    private String serviceOrderNo;
    private NormalFinishBean normalFinishBean;
    private boolean workorderCosts;

    @Override
    protected void initByBundle(Bundle bundle) {
        // Missing keys give the Bundle defaults: 0, false or null.
        code = bundle.getInt("code");
        workOrderNo = bundle.getString("workOrderNo");
        serviceOrderNo = bundle.getString("serviceOrderNo");
        modeOfPayment = bundle.getString("modeOfPayment");
        normalFinishBean = (NormalFinishBean) bundle.getSerializable("normalFinishBean");
        workorderCosts = bundle.getBoolean("workorderCosts");
        tvSuccess.setOnClickListener(this);
        tvFalse.setOnClickListener(this);

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment_false;
    }

    @Override
    protected void initViewsAndEvents() {
        // The message text is fixed here regardless of the stored code.
        tvMess.setText("支付失败");
        setTitleString("支付结果");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // tvSuccess retries payment; tvFalse goes to the order details.
        if (v == tvSuccess) {
            Bundle b = new Bundle();
            b.putString("workOrderNo", workOrderNo);
            b.putString("serviceOrderNo", serviceOrderNo);
            b.putSerializable("normalFinishBean", normalFinishBean);
            b.putBoolean("workorderCosts", workorderCosts);
            b.putBoolean("rePaymentIdentification", true);
            b.putString("modeOfPayment", modeOfPayment);
            readyGo(OrderPayMentActivity.class, b);
            // finish runs after the start request, so this screen closes once the next one is
            // launched.
            finish();
        } else if (v == tvFalse) {
            Bundle b = new Bundle();
            b.putString("workOrderNo", workOrderNo);
            b.putString("serviceOrderNo", serviceOrderNo);
            b.putBoolean("historicalDetailsSource", false);
            readyGo(PlanHistoryOrderDetailsActivity.class, b);
            finish();
        }
    }

}
