/*
 * Supports resolving a work order by phone: submitting the resolution and loading the order's
 * details, either directly or through a message task. Each request opens the progress indicator
 * and calls the PlanModel singleton with the stored key. requestSuccess and requestFail close the
 * indicator for every handled template. Both detail sources parse into an OrderDetailsBean and
 * reach the same view callback, so the view cannot tell which one answered. Only a failed
 * resolution shows the server message.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.PhoneResolveBean;
import com.pridezo.worker.plan.bean.PhoneResolveReqVO;
import com.pridezo.worker.plan.contract.PhoneResolveContrat;

/**
 * Decription:电话解决
 */

public class PhoneResolvePresenter implements PhoneResolveContrat.Presenter {

    private PhoneResolveContrat.View mView;
    private String mKey;

    public PhoneResolvePresenter(PhoneResolveContrat.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        if ("onsite/servant/workorder/{workOrderNo}/phoneResolve".equals(url)) {
            mView.closeprogress();
            PhoneResolveBean bean = JsonUtils.object(data, PhoneResolveBean.class);
            mView.phoneResolveOk(bean);
        } else if ("onsite/servant/workorder/{workOrderNo}".equals(url)) {
            mView.closeprogress();
            OrderDetailsBean orderDetails = JsonUtils.object(data, OrderDetailsBean.class);
            mView.workorderDetailsOK(orderDetails);
        } else if ("onsite/servant/workorder/messageOrderInfo/{workOrderNo}".equals(url)) {
            mView.closeprogress();
            OrderDetailsBean orderDetails = JsonUtils.object(data, OrderDetailsBean.class);
            mView.workorderDetailsOK(orderDetails);
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestFail(String url, String data, int status, String msg) {
        if ("onsite/servant/workorder/{workOrderNo}/phoneResolve".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("onsite/servant/workorder/{workOrderNo}".equals(url)) {
            // Detail-load failures close the indicator without a message.
            mView.closeprogress();
        } else if ("onsite/servant/workorder/messageOrderInfo/{workOrderNo}".equals(url)) {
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
    public void phoneResolve(String workOrderNo, PhoneResolveReqVO phoneResolveReqVO) {
        mView.openprogress();
        PlanModel.getInstance().phoneResolve(mKey, workOrderNo, phoneResolveReqVO, this);
    }

    @Override
    public void workorderDetails(String workOrderNo, String contact) {
        mView.openprogress();
        // contact is sent in the model's third argument slot, the same position where
        // OrderInformationPresenter sends serviceCode.
        PlanModel.getInstance().workorderDetails(mKey, workOrderNo, contact, this);
    }

    @Override
    public void messageOrderInfo(String workOrderNo, String taskNo) {
        mView.openprogress();
        // taskNo is forwarded together with the work order number for the message-based lookup.
        PlanModel.getInstance().messageOrderInfo(mKey, workOrderNo, taskNo, this);
    }
}
