/*
 * Loads the payment history for one meter. paymentInfos opens the progress indicator and asks the
 * PlanModel singleton for the records. The reply under the paymentInfos path template closes the
 * indicator, then parses a JSON array into PaymentInfoBean items on success or shows the server
 * message on failure.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.PaymentInfoBean;
import com.pridezo.worker.plan.contract.PaymentRecordContract;

import java.util.List;

public class PaymentRecordPresenter implements PaymentRecordContract.Presenter {

    private PaymentRecordContract.View mView;
    private String mKey;

    public PaymentRecordPresenter(PaymentRecordContract.View view, String key) {
        this.mView = view;
        this.mKey = key;
    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        if ("payment/housecapitalflow/paymentInfos/{meterId}".equals(url)) {
            mView.closeprogress();
            // Each array entry becomes one PaymentInfoBean, and the list is forwarded through the
            // view's readMeterRecordOK callback.
            List<PaymentInfoBean> payList = JsonUtils.json2List(data, PaymentInfoBean.class);

            mView.readMeterRecordOK(payList);
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestFail(String url, String data, int status, String msg) {
        if ("payment/housecapitalflow/paymentInfos/{meterId}".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);

        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void paymentInfos(String meterId) {
        mView.openprogress();
        PlanModel.getInstance().paymentInfos(mKey, meterId, this);

    }
}
