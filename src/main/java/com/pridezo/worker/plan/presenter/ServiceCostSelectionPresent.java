/*
 * Fetches the list of service costs for a work order. fetchServiceCostList opens the progress
 * dialog and sends orderNo with the FetchServiceCategoryListVO bean through the PlanModel
 * singleton. requestSuccess closes the dialog and parses the JSON array into
 * FetchServiceCostListBean items for the view.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.FetchServiceCategoryListVO;
import com.pridezo.worker.plan.bean.FetchServiceCostListBean;
import com.pridezo.worker.plan.contract.ServiceCostSelectionContract;

import java.util.List;

public class ServiceCostSelectionPresent implements ServiceCostSelectionContract.Presenter{

    private ServiceCostSelectionContract.View mView;
    /**
     * Key from the constructor's tag, sent with every PlanModel call.
     */
    private String mKey;

    public ServiceCostSelectionPresent(ServiceCostSelectionContract.View view, String tag) {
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
    public void fetchServiceCostList(String orderNo, FetchServiceCategoryListVO bean) {
        mView.openprogress();
        PlanModel.getInstance().fetchServiceCostList(mKey,orderNo,bean,this);
    }

    @Override
    public void requestSuccess(String url, String jsonString, final String tag) {
        if ("onsite/servant/workorder/{workOrderNo}/fetchServiceCostList".equals(url)) {
            mView.closeprogress();
            List<FetchServiceCostListBean> bean = JsonUtils.json2List(jsonString,FetchServiceCostListBean.class);
            mView.fetchServiceCostListOk(bean);
        }
    }

    @Override
    public void requestFail(String url, String jsonString, int errorCode, String errorMessage) {
        // On failure the dialog is closed, but no message is shown and the view gets no callback.
        if ("onsite/servant/workorder/{workOrderNo}/fetchServiceCostList".equals(url)) {
            mView.closeprogress();
        }
    }

    @Override
    public void onCompleted(String requestLable) {

    }
}
