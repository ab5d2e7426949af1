/*
 * Submits a plan's result state: resultState opens a progress dialog and sends the ResultStateVo
 * through PlanModel. The reply is matched on one request path; it closes the dialog and then
 * either notifies the view or toasts the server message.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.ResultStateVo;
import com.pridezo.worker.plan.contract.RefuseToSignContract;

public class RefuseToSignPresenter implements RefuseToSignContract.Presenter {

    private RefuseToSignContract.View mView;
    private String mKey;

    public RefuseToSignPresenter(RefuseToSignContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String requestPath, String result, String msg) {
        if ("worker/worker/plan/resultState".equals(requestPath)) {
            mView.closeprogress();
            // The success callback takes no data, and the response body is not read.
            mView.resultState();
        }
    }

    @Override
    public void requestFail(String requestPath, String result, int code, String msg) {
        if ("worker/worker/plan/resultState".equals(requestPath)) {
            mView.closeprogress();
            mView.showToast(msg);
        }
    }

    @Override
    public void resultState(ResultStateVo resultStateVo) {
        mView.openprogress();
        // mKey is forwarded unchanged as the first argument.
        PlanModel.getInstance().resultState(mKey, resultStateVo, this);
    }

    @Override
    public void onCompleted(String requestPath) {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
