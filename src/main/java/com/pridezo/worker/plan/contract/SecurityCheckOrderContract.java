/*
 * Defines the contract for the security-check order screen as a View of result callbacks and a
 * Presenter of requests. Most requests take an order id or a request value object. The View gets
 * results through Ok or OK callbacks, and planOrderDetail and callUp also have failure callbacks.
 * Both hidden-danger edits carry an isHideView flag through to their callbacks. Submission and
 * temporary storage are separate requests keyed by the same order id, and each returns a String.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.EditCurrentHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditHiddenDangerSucceed;
import com.pridezo.worker.plan.bean.EditItemReqVO;
import com.pridezo.worker.plan.bean.EditLastHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditLastHiddenDangerSucceed;
import com.pridezo.worker.plan.bean.EditOtherPicturesReqVO;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.ResultStateVo;
import com.pridezo.worker.plan.bean.SecurityCheckHiddenDanger;
import com.pridezo.worker.plan.bean.SecurityCheckKeyPosition;
import com.pridezo.worker.plan.bean.SecurityCheckOrderBean;

import java.util.List;

public interface SecurityCheckOrderContract {
    /**
     * Only planOrderDetail and callUp have a failure path here, and each failure callback receives
     * a message String.
     */
    interface View extends BaseView {
        void planOrderDetailOk(SecurityCheckOrderBean mList);

        void planOrderDetailFailure(String errMsg);

        void fetchCustoneruinfoOK(FetchCustormerinfoBean custormerinfoBean);

        void planCheckItemOk(EditHiddenDangerSucceed mList);//遍历所有检查项

        void planEditOtherPositionOk(List<SecurityCheckKeyPosition> list);

        void specialTaskTaskStartOk(MeterReadingBean readingBean);//释放账户

        /**
         * isHideView comes from editCurrentHiddenDanger, and implementations should hand it back
         * unchanged.
         */
        void editCurrentHiddenDangerOk(List<SecurityCheckHiddenDanger> mList, boolean isHideView);//编辑当前隐患

        /**
         * Takes no argument, unlike the PlanContract and SearchOrderContract versions, which
         * receive a DataListBean.
         */
        void planStartServiceOk();

        /**
         * isHideView comes from editLastHiddenDanger and should be handed back unchanged.
         */
        void editLastHiddenDangerOk(EditLastHiddenDangerSucceed mList, boolean isHideView);

        void planSubmitOk(String result);//提交检查数据

        void temporaryStorageOk(String value);//暂存检查数据

        void taskCancelOk();

        /**
         * On success the View receives an order id String, and on failure a message.
         */
        void callUpOK(String orderId);

        void callUpFail(String message);

        void resultState();//商户状态通知

        /**
         * Receives the cylinder IDs as a List of String.
         */
        void refreshCylinderData(List<String> steelCylinderIDList);

        void readStateOK(String value);
    }

    /**
     * Any class bound to this contract must also provide the methods of MyBasePresenter and
     * RequestListener.
     */
    interface Presenter extends MyBasePresenter, RequestListener {
        void planOrderDetail(String orderId);//根据检查项获取检查详情

        void fetchCustoneruinfo(String orderId);

        void planStartService(String orderId);//开始服务恢复工单

        void planCheckItem(EditItemReqVO editItemReqVO); //遍历所有检查项

        void planEditOtherPosition(EditOtherPicturesReqVO otherPicturesReqVO);//关键点设置编号

        void specialTaskTaskStart(String workOrderId);//释放

        void editCurrentHiddenDanger(EditCurrentHiddenDangerReqVO hiddenDangerReqVO, boolean isHideView);//根据检查项编辑隐患

        void editLastHiddenDanger(EditLastHiddenDangerReqVO hiddenDangerReqVO, boolean isHideView);//疏忽不计上一检查项隐患

        void planSubmit(String orderId);//提交检查数据

        void temporaryStorage(String orderId);//暂存检查数据

        void taskCancel(String orderId);

        /**
         * flag and type go with the task detail number on every call.
         */
        void callUp(String taskDetailNo, String flag, String type);

        void resultState(ResultStateVo resultStateVo);//商户状态通知

        /**
         * Takes one int count and three Strings. The last String is named as a list but is passed
         * as a single String.
         */
        void editSteelCylinder(String steelCylinderID, int consumeCount, String steelCylinderIDBack, String steelCylinderISList);

        /**
         * The String argument is sent, and the answer reaches the View as a String in readStateOK.
         */
        void readState(String s);
    }
}
