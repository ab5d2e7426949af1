/*
 * Pairs four order requests, each keyed by an order id, with View callbacks. The suspend-reason
 * request answers with a list of SuspendReasonBean. The details request also takes a type string
 * and answers with an OrderDetailsBean. The suspend and appointment-change requests each answer
 * with a single String.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.ChangeAppointmentVo;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.SuspendReasonBean;
import com.pridezo.worker.plan.bean.WorkOrderSuspendVO;

import java.util.List;

public interface ReviseOrderContract {
    interface View extends BaseView {
        void suspendReasonOK(List<SuspendReasonBean> beans);

        void workorderDetailsOK(OrderDetailsBean bean);//拉起工单详情

        void workOrderSuspendOK(String result);

        void changeAppointmentOK(String result);//工单改约
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void suspendReason(String orderId);

        void workorderDetails(String orderId, String type);

        void workOrderSuspend(String orderId, WorkOrderSuspendVO suspendVO);

        void changeAppointment(String orderId, ChangeAppointmentVo vo);
    }
}
