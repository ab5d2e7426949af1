/*
 * Loads the details of one historical work order. workorderHistoryDetails opens a progress
 * indicator and sends the order number, the house id and this presenter's key through PlanModel.
 * The callback closes the progress and delivers either the parsed OrderDetailsBean or the failure
 * description.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.contract.HistoryOrderDetailsContract;

public class HistoricalOrderDetailsPresenter implements HistoryOrderDetailsContract.Presenter {

    private HistoryOrderDetailsContract.View mView;

    private String mKey;

    public HistoricalOrderDetailsPresenter(HistoryOrderDetailsContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String url, String data, String back) {
        // 历史工单详情
        if ("onsite/servant/workorder/info/{workOrderNo}".equals(url)) {
            // The path is matched as a template, with {workOrderNo} left unexpanded.
            mView.closeprogress();
            OrderDetailsBean bean = JsonUtils.object(data, OrderDetailsBean.class);
            mView.workorderHistoryDetailsOK(bean);
        }
    }

    @Override
    public void requestFail(String url, String msg, int type, String decription) {
        // 历史工单详情
        if ("onsite/servant/workorder/info/{workOrderNo}".equals(url)) {
            mView.closeprogress();
            // A failure goes to a dedicated view method with the description rather than to
            // showToast.
            mView.workorderHistoryDetailsFail(decription);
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
    public void workorderHistoryDetails(String woNo, String houseId) {
        mView.openprogress();
        PlanModel.getInstance().workorderHistoryDetails(mKey, woNo, houseId, this);
    }
}
