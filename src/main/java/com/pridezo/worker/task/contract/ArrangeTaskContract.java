/*
 * Declares the screen-presenter contract for arranging task plans: the Presenter sends requests
 * for a record log and date, and the View gets the results. The plan-list request has success and
 * failure callbacks; the address request has only a success callback.
 */
package com.pridezo.worker.task.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;
import com.pridezo.worker.task.bean.ArrangeTaskBean;

public interface ArrangeTaskContract {

    interface Presenter extends MyBasePresenter, RequestListener {
        void taskPlanList(String recordLogId, String planDate);

        /**
         * The View answers this call only through workerPlanAddressOk, so nothing reports an
         * address-request failure to the View.
         */
        void workerPlanAddress(String recordLogId, String planDate, String cityId, String operatorType);
    }

    interface View extends BaseView {

        void taskPlanListOk(ArrangeTaskBean bean);

        void taskPlanListFailure(String errorMsg);

        void workerPlanAddressOk(SelectableAddressRespVO selectableAddressRespVO);
    }
}
