/*
 * Fetches receipt print data for a work order and hands it to the view. getPaymentResultsListData
 * passes the stored key and the work order number to the PlanModel singleton. Only a reply under
 * the print path template is parsed into a PaymentResultsBean and forwarded. No progress indicator
 * is used, and a failure produces no callback to the view.
 */
package com.pridezo.worker.plan.presenter;

import android.util.Log;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.commonui.bean.PaymentResultsBean;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.contract.PaymentResultsContract;

/**
 * 类描述：打印小票
 */

public class PaymentResultsPresenter implements PaymentResultsContract.Presenter {
    private PaymentResultsContract.View mView;
    private String mKey;
    private final static String TAG = "PaymentResultsPresenter";

    public PaymentResultsPresenter(PaymentResultsContract.View view, String key) {
        this.mView = view;
        this.mKey = key;
    }

    @Override
    public void getPaymentResultsListData(String workOrderNo) {
        PlanModel.getInstance().getSelectOnsiteEnterprisePrint(mKey, workOrderNo, this);
    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        if (url.equals("onsite/print/workorder/selectOnsiteEnterprisePrint")) {
            PaymentResultsBean planBean = JsonUtils.object(data, PaymentResultsBean.class);
            // Logs the bean through its toString at info level before forwarding it.
            Log.i(TAG, "planBean:" + planBean);
            mView.PaymentResultsListOk(planBean);
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestFail(String url, String data, int status, String msg) {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
