/*
 * Shows whether the order was paid or only submitted, and offers to close the screen, open the
 * order history details or print. On start it asks PlanModel for the print switch. requestSuccess
 * fetches the receipt through the presenter only when the switch is not "0". PaymentResultsListOk
 * then stores the receipt as JSON and reveals the print row.
 */
package com.pridezo.worker.plan.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.pridezo.base.BaseActivity;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.utils.EventCenter;
import com.pridezo.worker.commonui.bean.PaymentResultsBean;
import com.pridezo.worker.commonui.bluetoothprint.BluetoothActivity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.contract.PaymentResultsContract;
import com.pridezo.worker.plan.presenter.PaymentResultsPresenter;

import de.greenrobot.event.EventBus;

/**
 * Result of a finished service order: paid (from the QR code screen) or, with code 4, finished
 * with nothing to pay. When the enterprise's print switch is on, the receipt is fetched and cached
 * for BluetoothActivity (type 3 reads "PaymentResultsOk" in "config").
 */
public class PaymentResultsActivity extends BaseActivity implements PaymentResultsContract.View, RequestListener {
    TextView tvMess, tvSuccess, tvFalse, tv_dayin;
    LinearLayout ll_dayin;
    PaymentResultsContract.Presenter presenter;
    private String workOrderNo;
    private String serviceOrderNo;
    private int code;

    @Override
    protected void initByBundle(Bundle bundle) {
        workOrderNo = bundle.getString("workOrderNo");
        serviceOrderNo = bundle.getString("serviceOrderNo");
        // getInt gives 0 when the extra is missing, as it is when the QR code screen opens this
        // one.
        code = bundle.getInt("code");
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_payment_results;
    }

    @Override
    protected void initViewsAndEvents() {
        setTitleString("服务结果");
        tvMess = (TextView) findViewById(R.id.tvMess);
        tvSuccess = (TextView) findViewById(R.id.tvSuccess);
        tvFalse = (TextView) findViewById(R.id.tvFalse);
        tv_dayin = (TextView) findViewById(R.id.tv_dayin);
        ll_dayin = (LinearLayout) findViewById(R.id.ll_dayin);
        // Only code 4 means submitted; 0 and every other value show the paid text.
        tvMess.setText(code == 4 ? "提交成功" : "支付成功");
        tvSuccess.setOnClickListener(this);
        tvFalse.setOnClickListener(this);
        tv_dayin.setOnClickListener(this);
        presenter = new PaymentResultsPresenter(this, REQUEST_KEY);
        PlanModel.getInstance().planconfig(REQUEST_KEY, this);// 打印开关 0 关闭 1开启
    }

    @Override
    public void onClick(View view) {
        // imgbtnBack is handled the same as the done button, so leaving either way posts event 8.
        if (view == tvSuccess || view == imgbtnBack) {
            // Event 8 closes the order screens and reloads the work list.
            EventBus.getDefault().post(new EventCenter<>(8));
            finish();
        } else if (view == tvFalse) {
            Bundle bundle = new Bundle();
            bundle.putString("workOrderNo", workOrderNo);
            bundle.putString("serviceOrderNo", serviceOrderNo);
            readyGo(PlanHistoryOrderDetailsActivity.class, bundle);
            // Finishing here leaves the details screen in place of this one.
            finish();
        } else if (view == tv_dayin) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 3);
            readyGo(BluetoothActivity.class, bundle);
        }
    }

    @Override
    public void PaymentResultsListOk(PaymentResultsBean paymentResultsBean) {
        SharedPreferences.Editor edit = getSharedPreferences("config", MODE_PRIVATE).edit();
        edit.putString("PaymentResultsOk", new Gson().toJson(paymentResultsBean));
        // commit writes synchronously, so the receipt is stored before the print row becomes
        // visible and can be tapped.
        edit.commit();
        ll_dayin.setVisibility(View.VISIBLE);
    }

    @Override
    public void requestSuccess(String api, String responseString, String msg) {
        // Other APIs reporting through this listener are ignored. Any switch value other than "0",
        // such as "1", triggers the receipt request.
        if ("worker/worker/plan/config/bluetooth_switch".equals(api) && !"0".equals(responseString)) {
            presenter.getPaymentResultsListData(workOrderNo);
        }
    }

    @Override
    public void requestFail(String api, String errorMsg, int errorCode, String msg) {
    }

    @Override
    public void onCompleted(String api) {
    }
}
