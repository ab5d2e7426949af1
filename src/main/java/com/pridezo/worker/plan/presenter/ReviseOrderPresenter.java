/*
 * Handles a work order's details, appointment change, suspend reasons and suspension through
 * PlanModel, with this presenter as the callback for all four. Replies are routed by comparing the
 * request path with literal templates containing {workOrderNo}. Three of the requests open a
 * progress dialog and close it on reply. The suspend-reason lookup runs without one, and its
 * branches never touch the dialog.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.ChangeAppointmentVo;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.SuspendReasonBean;
import com.pridezo.worker.plan.bean.WorkOrderSuspendVO;
import com.pridezo.worker.plan.contract.ReviseOrderContract;

import java.util.List;

public class ReviseOrderPresenter implements ReviseOrderContract.Presenter {

    private ReviseOrderContract.View mView;
    private String mKey;

    public ReviseOrderPresenter(ReviseOrderContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String requestPath, String result, String msg) {
        if ("onsite/servant/workorder/{workOrderNo}".equals(requestPath)) {
            mView.closeprogress();
            // Details are parsed as a single OrderDetailsBean.
            OrderDetailsBean workOrderDetailsVO=JsonUtils.object(result, OrderDetailsBean.class);
            mView.workorderDetailsOK(workOrderDetailsVO);
        }else if ("onsite/servant/workorder/{workOrderNo}/changeAppointment".equals(requestPath)) {
            mView.closeprogress();
            // The appointment change and suspend replies reach the view as raw, unparsed strings.
            mView.changeAppointmentOK(result);
        }else if ("onsite/servant/workorder/{workOrderNo}/suspendReason".equals(requestPath)) {
            // There is no closeprogress here because suspendReason opened no dialog.
            List<SuspendReasonBean> beans=JsonUtils.json2List(result,SuspendReasonBean.class);
            mView.suspendReasonOK(beans);
        }else if ("onsite/servant/workorder/{workOrderNo}/suspend".equals(requestPath)) {
            mView.closeprogress();
            mView.workOrderSuspendOK(result);
        }
    }

    @Override
    public void requestFail(String requestPath, String result, int code, String msg) {
        if ("onsite/servant/workorder/{workOrderNo}".equals(requestPath)) {
            // A failed detail or suspend request closes the dialog without showing the message,
            // while a failed appointment change or suspend-reason lookup toasts it.
            mView.closeprogress();
        }else if ("onsite/servant/workorder/{workOrderNo}/changeAppointment".equals(requestPath)) {
            mView.closeprogress();
            mView.showToast(msg);
        }else if ("onsite/servant/workorder/{workOrderNo}/suspendReason".equals(requestPath)) {
            mView.showToast(msg);
        }else if ("onsite/servant/workorder/{workOrderNo}/suspend".equals(requestPath)) {
            mView.closeprogress();
        }
    }

    @Override
    public void workorderDetails(String workOrderNo,String orderType) {
        mView.openprogress();
        // workOrderNo and orderType are forwarded to PlanModel alongside mKey.
        PlanModel.getInstance().workorderDetails(mKey,workOrderNo,orderType,this);
    }

    @Override
    public void changeAppointment(String workOrderNo,ChangeAppointmentVo changeAppointmentVo) {
        mView.openprogress();
        PlanModel.getInstance().changeAppointment(mKey,workOrderNo,changeAppointmentVo,this);
    }

    @Override
    public void suspendReason(String workOrderNo) {
        // Unlike the other three requests, this one shows no progress dialog, matching the reply
        // branches that leave the dialog alone.
        PlanModel.getInstance().suspendReason(mKey, workOrderNo,this);
    }

    @Override
    public void workOrderSuspend(String workOrderNo, WorkOrderSuspendVO wvo) {
        mView.openprogress();
        // The WorkOrderSuspendVO payload goes with the work order number; the dialog opened here
        // is closed by either handler.
        PlanModel.getInstance().workOrderSuspend(mKey, workOrderNo, wvo, this);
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
