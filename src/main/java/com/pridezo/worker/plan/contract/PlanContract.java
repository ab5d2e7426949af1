/*
 * Defines the contract for the main plan screen as a View interface of result callbacks and a
 * Presenter interface of requests. Most requests have a matching callback named with an Ok or OK
 * suffix. The isPull and isFiltered flags appear on both sides. A Presenter here must also
 * implement RequestListener and PlanRowActions.Requests. The same screen types, such as PlanBean,
 * MeterReadingBean and FetchCustormerinfoBean, also appear in SearchOrderContract.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.commonui.bean.HomePageAddressConditionBean;
import com.pridezo.worker.commonui.bean.HomePageDateConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionVo;
import com.pridezo.worker.commonui.bean.PlanDateBean;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;
import com.pridezo.worker.plan.bean.EnterpriseBuyFunctionsBean;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.MultitaskingOrderBean;
import com.pridezo.worker.plan.bean.OrderTaskCount;
import com.pridezo.worker.plan.bean.PlanBean;
import com.pridezo.worker.plan.bean.SecurityCheckPlanReqVO;
import com.pridezo.worker.plan.ui.PlanRowActions;

import java.util.List;

public interface PlanContract {

    /**
     * Each method takes the result of one Presenter request. planSecurityCheckPlanList is the only
     * request with both a success callback and a failure callback, which receives an error
     * message.
     */
    interface View extends BaseView {
        void planSecurityCheckPlanListOk(PlanBean planBean);

        void planSecurityCheckPlanListFailure(String errMsg);

        void startServiceOK();

        void specialTaskTaskStartOk(MeterReadingBean readingBean);//释放账户

        /**
         * Carries the isPull flag that the Presenter's servantHomePage received, so
         * implementations should pass it through unchanged.
         */
        void servantHomePage(PlanBean planBean, boolean isPull);//后台返回首页列表数据

        void planStartServiceOk(PlanBean.DataListBean dataListBean);//开始服务恢复工单

        void homePageAddressConditionOK(List<HomePageAddressConditionBean> result);

        void homePageServiceCategoryConditionOk(List<HomePageServiceCategoryConditionBean> result);

        /**
         * isFiltered is the same flag given to homePageDateCondition and must pass through
         * unchanged so the screen sees the mode it asked for.
         */
        void homePageDateConditionOk(List<HomePageDateConditionBean> result, boolean isFiltered);

        void planDateOk(List<PlanDateBean> result);

        void workerPlanAddressOk(SelectableAddressRespVO result);

        void grabOrderOK();

        void fetchCustoneruinfoOK(FetchCustormerinfoBean custormerinfoBean);

        void finishedAndTotalOk(String value);

        void getOrderTaskCountOK(List<OrderTaskCount> result);//获取待处理各种类型工单数量

        void getEnterpriseBuyFunctionsOK(List<EnterpriseBuyFunctionsBean> result);

        void getUnplannedTaskSwitchOk(String value);
    }

    /**
     * Any class bound to this contract must also provide the methods of RequestListener and
     * PlanRowActions.Requests.
     */
    interface Presenter extends MyBasePresenter, RequestListener, PlanRowActions.Requests {
        void planSecurityCheckPlanList(SecurityCheckPlanReqVO planReqVO);

        void fetchCustoneruinfo(final String orderId);

        /**
         * Takes the task detail number and the call's flag, so the call can be tied to a task.
         */
        void callUp(final String taskDetailNo, final String flag);

        void startService(final String orderId);

        void planStartService(String localOrderId);

        void specialTaskTaskStart(String workOrderId);//释放账户

        void servantHomePage(MultitaskingOrderBean bean, boolean isPull);//后台加载首页列表数据

        void homePageAddressCondition(HomePageServiceCategoryConditionVo homePageServiceCategoryConditionVo);

        void homePageServiceCategoryCondition(HomePageServiceCategoryConditionVo homePageServiceCategoryConditionVo);

        void homePageDateCondition(boolean isFiltered);

        /**
         * The argument is a plain String, and the answer comes back as a list of PlanDateBean
         * through planDateOk.
         */
        void planDate(String responseVO);

        /**
         * Takes three location codes and a name, all as Strings, and the answer comes back as one
         * SelectableAddressRespVO through workerPlanAddressOk.
         */
        void workerPlanAddress(String cityCode, String areaCode, String streetCode, String name);

        void grabOrder(String key);

        /**
         * Both inputs are Strings, and the result reaches the View as a single String in
         * finishedAndTotalOk.
         */
        void finishedAndTotal(String lastTime, String custoneruinfo);

        /**
         * Takes no arguments. The counts come back as a list of OrderTaskCount through
         * getOrderTaskCountOK.
         */
        void getOrderTaskCount();

        void getEnterpriseBuyFunctions();

        /**
         * Takes no arguments. The View gets the answer as a String in getUnplannedTaskSwitchOk.
         */
        void getUnplannedTaskSwitch();
    }
}
