/*
 * Loads customer info for one house. fetchCustoneruinfo opens a progress indicator and asks
 * PlanModel for the data with the house id and this presenter's key. The callback then closes the
 * indicator and passes the parsed FetchCustormerinfoBean to the view.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.contract.MasterDataContract;

public class MasterDataRecordPresenter implements MasterDataContract.Presenter {

    private MasterDataContract.View mView;

    private String mKey;

    public MasterDataRecordPresenter(MasterDataContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String url, String data, String back) {
        // The path is matched as a template, with {houseId} left unexpanded.
        if ("masterdata/master/house/fetchCustomerInfo/{houseId}".equals(url)) {
            mView.closeprogress();
            FetchCustormerinfoBean fetchCustormerinfoBean = JsonUtils.object(data, FetchCustormerinfoBean.class);
            mView.fetchCustoneruinfoOK(fetchCustormerinfoBean);
        }
    }

    @Override
    public void requestFail(String url, String msg, int type, String decription) {
        if ("masterdata/master/house/fetchCustomerInfo/{houseId}".equals(url)) {
            // A failed load only closes the progress; the view gets neither a toast nor a failure
            // callback, so whatever it showed before stays on screen.
            mView.closeprogress();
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
    public void fetchCustoneruinfo(String houseId) {
        mView.openprogress();
        PlanModel.getInstance().fetchCustormerinfo(mKey, houseId, this);
    }


}
