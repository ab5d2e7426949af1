/*
 * Creates a payment application for a work order and checks its payment state. payApply shows the
 * progress indicator and closes it on either outcome. applyPayState runs without the indicator and
 * reports both its result and any failure message to the view. Both go through the PlanModel
 * singleton with the constructor key.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.ApplyPayStateBean;
import com.pridezo.worker.plan.bean.PayApplyBean;
import com.pridezo.worker.plan.bean.PayApplyVO;
import com.pridezo.worker.plan.contract.PaymentQRCodeContract;

public class PaymentQRCodePresenter implements PaymentQRCodeContract.Presenter {

    private PaymentQRCodeContract.View mView;
    private String mKey;

    public PaymentQRCodePresenter(PaymentQRCodeContract.View view, String key) {
        mView = view;
        mKey = key;
    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        if ("onsite/service/order/pay/{workOrderNo}/apply".equals(url)) {
            mView.closeprogress();
            // The apply reply is parsed into a PayApplyBean and passed to the view.
            PayApplyBean payApplyBean = JsonUtils.object(data, PayApplyBean.class);
            mView.payApply(payApplyBean);

        } else if ("onsite/service/order/pay/{workOrderNo}/apply/payState".equals(url)) {
            // The state reply is parsed into an ApplyPayStateBean and passed on without touching
            // the progress indicator.
            ApplyPayStateBean applyPayStateBean = JsonUtils.object(data, ApplyPayStateBean.class);
            mView.applyPayState(applyPayStateBean);
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestFail(String url, String data, int status, String msg) {
        if ("onsite/service/order/pay/{workOrderNo}/apply".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("onsite/service/order/pay/{workOrderNo}/apply/payState".equals(url)) {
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
    public void payApply(String workOrderNo, PayApplyVO payApplyVO) {
        mView.openprogress();
        PlanModel.getInstance().payApply(mKey, workOrderNo, payApplyVO, this);
    }

    @Override
    public void applyPayState(String applyNo) {
        // Takes the application number rather than the work order number.
        PlanModel.getInstance().applyPayState(mKey, applyNo, this);
    }
}
