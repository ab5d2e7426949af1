/*
 * View/Presenter pair for the work-order history screen. The Presenter loads service-category and
 * address filter conditions, the paged history list and the dates of the week, and the View has
 * one callback per request. Every Presenter method returns void, so results reach the screen only
 * through those callbacks.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.commonui.bean.HomePageAddressConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionBean;
import com.pridezo.worker.commonui.bean.HomePageServiceCategoryConditionVo;
import com.pridezo.worker.commonui.bean.PageDateOfWeekBean;
import com.pridezo.worker.plan.bean.WorkorderHistoryBean;
import com.pridezo.worker.plan.bean.WorkorderHistoryVo;

import java.util.List;

public interface HistoricalOrderContract{

    interface View extends BaseView{
        void homePageServiceCategoryConditionOk(List<HomePageServiceCategoryConditionBean> homePageServiceCategoryConditionVo);

        void workorderHistoryOK(WorkorderHistoryBean workorderHistoryBean,boolean isRefresh);

        void getPageDateOfWeek(List<PageDateOfWeekBean> pageDateOfWeekBeanList,boolean isSort);

        void homePageAddressConditionOK(List<HomePageAddressConditionBean> homePageAddressConditionVo);
    }

    interface Presenter extends MyBasePresenter, RequestListener {

        void homePageServiceCategoryCondition(HomePageServiceCategoryConditionVo homePageServiceCategoryConditionVo);

        void workorderHistory(WorkorderHistoryVo workorderHistoryVo);

        /**
         * The View's callback of the same name also takes an isSort flag, so the requested flag
         * can be passed back along with the date list.
         */
        void getPageDateOfWeek(boolean isSort);

        /**
         * Takes the same HomePageServiceCategoryConditionVo type as
         * homePageServiceCategoryCondition, though its callback receives address conditions.
         */
        void homePageAddressCondition(HomePageServiceCategoryConditionVo homePageServiceCategoryConditionVo);
    }
}
