/*
 * Saves edited customer master data. modifyCustomerInfo opens a progress indicator and submits the
 * ModifyCustomerInfoVO through PlanModel with this presenter's key, and the callback closes the
 * progress and reports the outcome.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.ModifyCustomerInfoVO;
import com.pridezo.worker.plan.contract.MasterDataUpdateContract;

public class MasterDataRecordUpdatePresenter implements MasterDataUpdateContract.Presenter {

    private MasterDataUpdateContract.View mView;

    private String mKey;

    public MasterDataRecordUpdatePresenter(MasterDataUpdateContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String url, String data, String back) {
        if ("worker/worker/plan/editMasterData".equals(url)) {
            mView.closeprogress();
            // The raw response body is forwarded as a string without JSON parsing, so the view has
            // to handle its format.
            mView.modifyCustomerInfoOK(data);
        }
    }

    @Override
    public void requestFail(String url, String msg, int type, String decription) {
        if ("worker/worker/plan/editMasterData".equals(url)) {
            mView.closeprogress();
            // A failure shows the server's description as a toast after the progress closes.
            mView.showToast(decription);
        }
    }

    @Override
    public void onCompleted(String kay) {
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void modifyCustomerInfo(ModifyCustomerInfoVO modifyCustomerInfoVO) {
        mView.openprogress();
        PlanModel.getInstance().modifyCustomerInfo(mKey, modifyCustomerInfoVO, this);
    }
}
