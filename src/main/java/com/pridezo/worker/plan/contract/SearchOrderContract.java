/*
 * Defines the contract for a search screen that reuses several request and callback names from
 * PlanContract with the same parameter types. The exception is servantHomePage, which takes no
 * isPull flag on either side. planSecurityCheckPlanList has both success and failure callbacks.
 * The other requests report only through an OK or Ok callback.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.MultitaskingOrderBean;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.bean.SecurityCheckPlanReqVO;

/**
 * 拉去任务列表
 */

public interface SearchOrderContract {
    interface View extends BaseView {
        void specialTaskTaskStartOk(MeterReadingBean readingBean);//释放验证

        void planSecurityCheckPlanListFailure(String errMsg);

        void startServiceOK();

        void planSecurityCheckPlanListOk(PlanBean planBean);

        void planStartServiceOk(PlanBean.DataListBean dataListBean);//点击开始服务恢复工单

        void fetchCustoneruinfoOK(FetchCustormerinfoBean custormerinfoBean);//获取客户信息

        void grabOrderOK();//判断只能抢一单

        /**
         * Unlike PlanContract's version, receives only the PlanBean with no load-mode flag.
         */
        void servantHomePage(PlanBean planBean);//设置首页列表

    }

    /**
     * Any class bound to this contract must also provide the methods of MyBasePresenter and
     * RequestListener.
     */
    interface Presenter extends MyBasePresenter, RequestListener {
        void planSecurityCheckPlanList(SecurityCheckPlanReqVO planReqVO);

        void fetchCustoneruinfo(String orderId);//获取客户信息和工单信息

        void startService(final String orderId);//判断只能开启一单

        void grabOrder(String key);//判断只能抢一单

        void planStartService(String orderId);//开始服务恢复工单

        void specialTaskTaskStart(String workOrderId);//释放账户

        /**
         * Takes a MultitaskingOrderBean, and the list comes back as a PlanBean in the View's
         * servantHomePage.
         */
        void servantHomePage(MultitaskingOrderBean bean);//设置首页列表
    }
}
