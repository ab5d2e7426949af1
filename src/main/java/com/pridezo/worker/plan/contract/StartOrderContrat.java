/*
 * Defines the contract for the screen that runs an open work order, pairing many order-id-keyed
 * Presenter requests with View callbacks. These cover details, meter properties and models,
 * suspend, cancel, rescheduling, fee deletion, hidden-danger lists, finishing, and the
 * security-check steps. Two of the security-check requests have split callbacks: the success
 * callback receives the inner DataBean and the failure callback receives the whole response
 * object. editOrderProp passes its isOkClick flag through to the View.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.AddSecurityCheckBean;
import com.pridezo.worker.plan.bean.ChangeAppointmentVo;
import com.pridezo.worker.plan.bean.EditOrderPropVO;
import com.pridezo.worker.plan.bean.FetchHouseHiddenDangerListVO;
import com.pridezo.worker.plan.bean.FetchMeterModelListBean;
import com.pridezo.worker.plan.bean.FetchMeterRelatedPropBean;
import com.pridezo.worker.plan.bean.NormalFinisVo;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.SecurityCheckauthor;
import com.pridezo.worker.plan.bean.ServiceSecurityCheck;
import com.pridezo.worker.plan.bean.SuspendReasonBean;
import com.pridezo.worker.plan.bean.WorkOrderSuspendVO;
import com.pridezo.worker.plan.bean.WorkorderCancelVo;

import java.util.List;

public interface StartOrderContrat {
    interface View extends BaseView {
        void workorderDetailsOK(OrderDetailsBean detailsBean);//工单详情

        /**
         * isOkClick is the flag given to editOrderProp, and implementations should return it
         * unchanged.
         */
        void editOrderPropOK(boolean isOkClick);

        void fetchMeterRelatedPropOK(FetchMeterRelatedPropBean propBean);//拉取表具的相关属性

        void fetchMeterListOK();//拉取所有表

        void fetchMeterModelListOk(List<FetchMeterModelListBean> list);//根据大类的表更新型号

        void suspendReasonOK(List<SuspendReasonBean> beans);

        void workOrderSuspendOK(String result);

        void workorderCancel(String result);

        void changeAppointmentOK(String result);

        void deleteServiceCategoryOK();//删除冲气等费用项

        void normalFinishOK();//完成工单

        void fetchHouseHiddenDangerListOk(FetchHouseHiddenDangerListVO listVO);

        /**
         * Takes no arguments, so the View learns only that the fetch did not succeed.
         */
        void fetchHouseHiddenDangerListFail();


        /**
         * The success callback gets only the nested DataBean, while getsecurityCheckauthorFail
         * gets the whole SecurityCheckauthor, including its outer fields.
         */
        void getsecurityCheckauthorOk(SecurityCheckauthor.DataBean list);

        void getsecurityCheckauthorFail(SecurityCheckauthor list);

        /**
         * The success callback gets only the nested DataBean, while getSecurityCheckFail receives
         * the whole AddSecurityCheckBean.
         */
        void getSecurityCheckOk(AddSecurityCheckBean.DataBean list);

        void getSecurityCheckFail(AddSecurityCheckBean list);

        /**
         * Receives the same ServiceSecurityCheck type that the Presenter's securityCheck takes.
         */
        void securityCheckok(ServiceSecurityCheck list);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void editOrderProp(String orderId, EditOrderPropVO propVO, boolean isOkClick);//编辑工单基础信息

        void fetchMeterRelatedProp(String orderId);

        /**
         * meterType is an int, and the matching models come back as a list of
         * FetchMeterModelListBean.
         */
        void fetchMeterModelList(String orderId, int meterType);

        void workorderDetails(String orderId, String type);//工单详情

        void suspendReason(String orderId);//获取挂起原因

        void workOrderSuspend(String orderId, WorkOrderSuspendVO suspendVO);//挂起工单\

        void workorderCancel(String orderId, WorkorderCancelVo cancelVo);//工单取消

        void changeAppointment(String orderId, ChangeAppointmentVo vo);//工单改约

        void deleteServiceCategory(String orderId, String serviceCategoryId);//删除冲气等费用项

        void fetchHouseHiddenDangerList(String orderId);//工单完结获取隐患原因列表

        void normalFinish(String orderId, NormalFinisVo finisVo);//完成工单

        /**
         * money is a long while commissionPrice is an int, so only money can hold values beyond
         * the int range.
         */
        void getsecurityCheck(String orderId, int workorderType, long money, int commissionPrice);//插入安检信息

        /**
         * createTime is passed as a long together with the work order id and type.
         */
        void getsecurityCheckauthor(String workorderId, int workorderType, long createTime);//判断安检是否有授权的

        void securityCheck(String workorderId, ServiceSecurityCheck addSecurityCheckVO);
    }
}
