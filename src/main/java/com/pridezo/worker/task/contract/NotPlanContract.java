/*
 * Declares the contract for the not-yet-planned task screen, which has three Presenter requests.
 * Unplanned-task details come back through taskUnplannedOk or taskUnplannedFailure. A plan edit
 * comes back through taskPlanOk or taskPlanFailure. A grab comes back through a single
 * View.taskGrab callback.
 */
package com.pridezo.worker.task.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.task.bean.EditTaskDetailReq;
import com.pridezo.worker.task.bean.PlanSecurityCheckDetails;
import com.pridezo.worker.task.bean.TaskUnplannedReq;

public interface NotPlanContract {
    interface Presenter extends MyBasePresenter, RequestListener {
        void taskUnplanned(String recordLogId, TaskUnplannedReq bean);

        void taskGrab(String scTaskDetailNo, String operator);

        void taskPlan(String recordLogId, EditTaskDetailReq editTaskDetailReq);
    }

    interface View extends BaseView {

        void taskUnplannedOk(PlanSecurityCheckDetails planSecurityCheckDetails);

        void taskUnplannedFailure(String error);

        void taskPlanOk();

        void taskPlanFailure(String error);

        /**
         * Unlike the Ok/Failure pairs, the grab result arrives in one call, with a boolean status
         * and an agreements-status string.
         */
        void taskGrab(boolean status, String availableAgreementsStatus);
    }
}
