/*
 * Declares the contract for the planned-task screen. The Presenter fetches planned tasks as a list
 * and submits plan edits. Each request reports back to the View through its own success and
 * failure callbacks.
 */
package com.pridezo.worker.task.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.task.bean.EditTaskDetailReq;
import com.pridezo.worker.task.bean.PlannedBean;
import com.pridezo.worker.task.bean.TaskUnplannedReq;

import java.util.List;

public interface PlannedContract {
    interface Presenter extends MyBasePresenter, RequestListener {
        void taskPlanned(String recordLogId, TaskUnplannedReq bean);

        void taskPlan(String recordLogId, EditTaskDetailReq editTaskDetailReq);
    }

    interface View extends BaseView {

        void taskPlannedOk(List<PlannedBean> planSecurityCheckDetails);

        void taskPlannedFailure(String error);

        void taskPlanOk();

        void taskPlanFailure(String error);
    }
}
