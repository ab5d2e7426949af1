/*
 * Fetches one page of tasks for a task type and keyword, and passes the parsed list and a
 * next-page flag to the view. Only one kind of request is issued, so the callbacks never check the
 * tag.
 */
package com.pridezo.worker.task.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.task.api.TaskModel;
import com.pridezo.worker.task.bean.SecurityCheckTaskRespVO;
import com.pridezo.worker.task.contract.MeterReadingOrSecurityCheckContract;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeterReadingOrSecurityCheckPresenter implements MeterReadingOrSecurityCheckContract.Presenter {

    protected MeterReadingOrSecurityCheckContract.View mView;

    public MeterReadingOrSecurityCheckPresenter(MeterReadingOrSecurityCheckContract.View view){
        this.mView=view;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void getTaskList(String requestKey, int taskTypeCode, String keyWord) {
        TaskModel.getInstance().taskList(requestKey,taskTypeCode,keyWord,this);

    }

    @Override
    public void onCompleted(String tag) {

    }

    @Override
    public void requestSuccess(String tag, String json, String RequestKey) {
        // The body is read as an object whose dataList field holds the task array. optString and
        // optBoolean fall back to an empty string and false when a field is missing. Invalid JSON
        // is only printed, so the view then gets neither callback.
        try {
            JSONObject jsonObject = new JSONObject(json);
            //获取任务数据
            List<SecurityCheckTaskRespVO> task = JsonUtils.json2List(jsonObject.optString("dataList"), SecurityCheckTaskRespVO.class);
            //获取是否有下一页
            boolean hasNextPage = jsonObject.optBoolean("hasNextPage");
            mView.getTaskListOk(task,hasNextPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestFail(String tag, String json, int code, String errorMessage) {
        mView.getTaskListFailure(errorMessage);
    }

}
