/*
 * Loads a work order's details and lets the worker start service on it or cancel a grabbed order.
 * Each action shows the progress indicator, then calls the PlanModel singleton with the stored key
 * and this presenter as the listener. The URL template reported back selects which view callback
 * runs. All three endpoints close the indicator on both outcomes, but only a failed start shows
 * the server message.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.contract.OrderInformationContract;

/**
 * 类描述：工单信息
 */

public class OrderInformationPresenter implements OrderInformationContract.Presenter {

    private OrderInformationContract.View mView;
    private String mKey;

    public OrderInformationPresenter(OrderInformationContract.View view, String key) {
        mView = view;
        mKey = key;
    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        if ("onsite/servant/workorder/{workOrderNo}".equals(url)) {
            mView.closeprogress();
            OrderDetailsBean orderDetails = JsonUtils.object(data, OrderDetailsBean.class);
            mView.workorderDetailsOK(orderDetails);
        } else if ("onsite/servant/workorder/{workOrderNo}/startService".equals(url)) {
            mView.closeprogress();
            mView.startServiceOK();
        } else if ("onsite/servant/workorder/cancelGrabOrder/{workOrderNo}".equals(url)) {
            mView.closeprogress();
            mView.cancelGrabOrderOK();
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestFail(String url, String data, int status, String msg) {
        // A failed details load or cancel just closes the indicator, with no message.
        if ("onsite/servant/workorder/{workOrderNo}".equals(url)) {
            mView.closeprogress();
        } else if ("onsite/servant/workorder/{workOrderNo}/startService".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("onsite/servant/workorder/cancelGrabOrder/{workOrderNo}".equals(url)) {
            mView.closeprogress();
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void workorderDetails(String workOrderNo, String serviceCode) {
        mView.openprogress();

        // serviceCode is forwarded unchanged as the model's third argument.
        PlanModel.getInstance().workorderDetails(mKey, workOrderNo, serviceCode, this);
    }

    @Override
    public void startService(String workOrderNo) {
        mView.openprogress();
        PlanModel.getInstance().startService(mKey, workOrderNo, this);
    }

    @Override
    public void cancelGrabOrder(String workOrderNo) {
        mView.openprogress();
        PlanModel.getInstance().cancelGrabOrder(mKey, workOrderNo, this);
    }
}
