/*
 * View/Presenter pair for the multitasking plan screen. The Presenter loads the servant home page
 * and the security-check plan list, starts plan services, special tasks and services, grabs
 * orders, places calls and fetches customer info. The View has a callback for each request except
 * callUp, and both list callbacks take a PlanBean with an isRefresh flag.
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
import com.pridezo.worker.plan.ui.PlanRowActions;

public interface MultitaskingContract {

    interface View extends BaseView {

        void servantHomePageOK(PlanBean paramsVO, boolean isRefresh);

        void planSecurityCheckPlanListOk(PlanBean paramsVO, boolean isRefresh);

        void planStartServiceOk(PlanBean.DataListBean paramsVO);

        void startServiceOK();

        void specialTaskTaskStartOk(MeterReadingBean paramsVO);

        void grabOrderOK();

        void fetchCustoneruinfoOK(FetchCustormerinfoBean custormerinfoBean);
    }

    /**
     * The Presenter also extends PlanRowActions.Requests, so any implementation must provide that
     * interface's requests too.
     */
    interface Presenter extends MyBasePresenter, RequestListener, PlanRowActions.Requests {
        void servantHomePage(MultitaskingOrderBean multitaskingOrderBean);

        void planSecurityCheckPlanList(SecurityCheckPlanReqVO vo);

        void planStartService(String vo);

        void specialTaskTaskStart(String vo);

        void grabOrder(String vo);

        void callUp(String taskDetailNo, String flag);

        void startService(String id);

        void fetchCustoneruinfo(String grantType);
    }

}
