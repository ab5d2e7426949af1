/*
 * Drives the unplanned-tasks page: it lists unplanned households, submits a plan, and grabs a task
 * detail, all through the TaskModel singleton with this presenter as the callback. Replies come
 * back through requestSuccess and requestFail and are told apart by the endpoint tag. Planning and
 * grabbing open a progress indicator that both outcomes close. The listing does not use one. A
 * successful grab also broadcasts event 13 on EventBus, which the arrange screen treats as a cue
 * to reload its summary counts.
 */
package com.pridezo.worker.task.presenter;

import android.content.Context;

import com.pridezo.utils.EventCenter;
import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.MyDialog;
import com.pridezo.worker.task.api.TaskModel;
import com.pridezo.worker.task.bean.EditTaskDetailReq;
import com.pridezo.worker.task.bean.PlanSecurityCheckDetails;
import com.pridezo.worker.task.bean.TaskUnplannedReq;
import com.pridezo.worker.task.contract.NotPlanContract;

import de.greenrobot.event.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

public class NotPlanPresenter implements NotPlanContract.Presenter {

    private Context context;
    private NotPlanContract.View mView;

    public NotPlanPresenter(Context context, NotPlanContract.View view) {
        this.context = context;
        this.mView = view;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void taskUnplanned(String requestKey, TaskUnplannedReq taskUnplannedReq) {
        TaskModel.getInstance().taskUnplanned(requestKey, taskUnplannedReq, this);
    }

    @Override
    public void taskPlan(String requestKey, EditTaskDetailReq editTaskDetailReq) {
        mView.openprogress();
        TaskModel.getInstance().taskPlan(requestKey, editTaskDetailReq, this);
    }

    @Override
    public void taskGrab(String requestKey, String taskDetailNo) {
        mView.openprogress();
        TaskModel.getInstance().taskGrab(requestKey, taskDetailNo, this);
    }

    @Override
    public void onCompleted(String tag) {

    }

    @Override
    public void requestSuccess(String tag, String json, String RequestKey) {
        // The unplanned listing opened no progress indicator, so this branch leaves the progress
        // state alone. Its data sits inside the pageInfo field of the reply.
        if("worker/worker/task/unplanned".equals(tag)){
            try {
                JSONObject jsonObject = new JSONObject(json);
                PlanSecurityCheckDetails data =
                        (PlanSecurityCheckDetails) JsonUtils
                                .object(jsonObject.optString("pageInfo"),
                                        PlanSecurityCheckDetails.class);
                mView.taskUnplannedOk(data);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if("worker/worker/task/plan".equals(tag)){
            mView.closeprogress();
            mView.taskPlanOk();
        } else if ("worker/worker/task/grab/{taskDetailNo}".equals(tag)){
            mView.closeprogress();
            // Event 13 makes ArrangeTaskActivity call taskPlanList again, which refreshes the
            // unplanned and planned counts after a grab.
            EventBus.getDefault().post(new EventCenter<>(13));
            // On success the second argument is the request key. On failure the same callback
            // receives the error message instead.
            mView.taskGrab(true, RequestKey);
        }
    }

    @Override
    public void requestFail(String tag, String json, int code, String errorMessage) {
        if("worker/worker/task/unplanned".equals(tag)){
            mView.taskUnplannedFailure(errorMessage);
        } else if("worker/worker/task/plan".equals(tag)){
            mView.closeprogress();
            // A plan failure is shown in a one-button dialog built from the stored Context, not
            // passed to the view.
            MyDialog.dialog1Btn(context, errorMessage, "确定", null);
        } else if ("worker/worker/task/grab/{taskDetailNo}".equals(tag)){
            mView.closeprogress();
            mView.taskGrab(false , errorMessage);
        }
    }
}
