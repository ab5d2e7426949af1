/*
 * Drives the planned-tasks page: it loads the planned groups and submits plan edits through the
 * TaskModel singleton, dispatching replies by endpoint tag. Only plan submission shows progress,
 * so only the plan branches close it. Failures of a submission appear in a dialog, while failures
 * of the listing go to the view.
 */
package com.pridezo.worker.task.presenter;

import android.content.Context;

import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.MyDialog;
import com.pridezo.worker.task.api.TaskModel;
import com.pridezo.worker.task.bean.EditTaskDetailReq;
import com.pridezo.worker.task.bean.PlannedBean;
import com.pridezo.worker.task.bean.TaskUnplannedReq;
import com.pridezo.worker.task.contract.PlannedContract;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlannedPresenter implements PlannedContract.Presenter {

    private Context context;
    private PlannedContract.View mView;

    public PlannedPresenter(Context context, PlannedContract.View view) {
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
    public void taskPlanned(String requestKey, TaskUnplannedReq taskUnplannedReq) {
        TaskModel.getInstance().taskPlanned(requestKey, taskUnplannedReq, this);
    }

    @Override
    public void taskPlan(String requestKey, EditTaskDetailReq editTaskDetailReq) {
        mView.openprogress();
        TaskModel.getInstance().taskPlan(requestKey, editTaskDetailReq, this);
    }
    @Override
    public void onCompleted(String tag) {

    }

    @Override
    public void requestSuccess(String tag, String json, String RequestKey) {
        if("worker/worker/task/planned".equals(tag)){
            try {
                JSONObject jsonObject = new JSONObject(json);
                // The groups field of the reply holds the array of planned groups. A missing field
                // gives an empty string to json2List.
                List<PlannedBean> data =
                        JsonUtils.json2List(jsonObject.optString("groups"),
                                        PlannedBean.class);
                mView.taskPlannedOk(data);
            } catch (JSONException e) {
                // Malformed JSON is only printed, and neither view callback runs.
                e.printStackTrace();
            }
        } else if("worker/worker/task/plan".equals(tag)){
            mView.closeprogress();
            mView.taskPlanOk();
        }
    }

    @Override
    public void requestFail(String tag, String json, int code, String errorMessage) {
        if("worker/worker/task/planned".equals(tag)){
            // The list query opened no progress indicator, so only the error text is passed on.
            mView.taskPlanFailure(errorMessage);
        } else if("worker/worker/task/plan".equals(tag)){
            mView.closeprogress();
            MyDialog.dialog1Btn(context, errorMessage, "确定", null);
        }
    }
}
