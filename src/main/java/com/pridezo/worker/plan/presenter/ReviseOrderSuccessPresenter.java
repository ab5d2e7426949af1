/*
 * Loads print data for a work order and hands it to the view.
 * getReviseOrderSuccessContractListData sends the request through the PlanModel singleton, passing
 * the stored key and this presenter as the callback. requestSuccess parses the body for the
 * matching endpoint into a ReviseOrderSuccessBean. Failures and completion do nothing, so on a
 * failed request the view hears nothing.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.commonui.bean.ReviseOrderSuccessBean;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.contract.ReviseOrderSuccessContract;

public class ReviseOrderSuccessPresenter implements ReviseOrderSuccessContract.Presenter {

    private ReviseOrderSuccessContract.View mView;
    /**
     * Key from the constructor's tag argument, sent with every PlanModel call.
     */
    private String mKey;
    private static final String TAG = "ReviseOrderSuccessPresenter";
    public ReviseOrderSuccessPresenter(ReviseOrderSuccessContract.View view, String tag) {
        this.mView = view;
        this.mKey = tag;
    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getReviseOrderSuccessContractListData(String master) {
        PlanModel.getInstance().getSelectSecurityEnterprisePrint(mKey, master, this);
    }

    @Override
    public void requestSuccess(String url, String jsonString, final String tag) {
        // Only this endpoint is handled; any other url is dropped.
        if (url.equals("onsite/print/workorder/selectSecurityEnterprisePrint")) {
            ReviseOrderSuccessBean bean = JsonUtils.object(jsonString, ReviseOrderSuccessBean.class);
            mView.ReviseOrderSuccessContractListOk(bean);
        }
    }

    @Override
    public void requestFail(String url, String jsonString, int errorCode, String errorMessage) {

    }

    @Override
    public void onCompleted(String requestLable) {

    }
}
