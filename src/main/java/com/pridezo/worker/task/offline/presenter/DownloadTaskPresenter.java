/*
 * Drives the offline detail list and the address filter for the view, sorting network replies by
 * their method path. A detail-list call with no task number first calls offLineList, takes the
 * first task returned, names it on the view, writes its number into the stored request and then
 * asks for details. With a task number it asks for details directly. Both list failures go to
 * offLineDetailFail, and the condition request opens a progress view that both of its reply paths
 * close.
 */
package com.pridezo.worker.task.offline.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;
import com.pridezo.worker.task.api.TaskModel;
import com.pridezo.worker.task.offline.bean.DownloadTaskBean;
import com.pridezo.worker.task.offline.bean.DownloadTaskDetailedListBean;
import com.pridezo.worker.task.offline.bean.DownloadTaskListBean;
import com.pridezo.worker.task.offline.bean.req.PlanSecurityCheckReq;
import com.pridezo.worker.task.offline.contract.DownloadTaskContract;

import java.util.List;

public class DownloadTaskPresenter implements DownloadTaskContract.Presenter {
    private DownloadTaskContract.View mView;
    private Context context;
    /**
     * This is the same object the caller passed in, so writing taskNo here also changes the
     * caller's request.
     */
    private PlanSecurityCheckReq planSecurityCheckReq;
    private String requestKey;


    public DownloadTaskPresenter(Context context, DownloadTaskContract.View mView) {
        this.context = context;
        this.mView = mView;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void requestSuccess(String method, String data, String requestKey) {
        if ("worker/worker/task/offLine/list".equals(method)) {
            DownloadTaskListBean taskBase = JsonUtils.object(data, DownloadTaskListBean.class);
            // When no task is found (no parsed object or an empty list), the view gets a null name
            // and a null detail list, and no detail request is made.
            if (taskBase == null || taskBase.dataList == null || taskBase.dataList.size() <= 0) {
                mView.setTaskName(null);
                mView.offLineDetailOk(null);
            } else {//数据正常
                DownloadTaskBean task = taskBase.dataList.get(0);
                mView.setTaskName(task);
                // Set here as well, so the chained detail request carries this task's number
                // whatever setTaskName does with it.
                planSecurityCheckReq.taskNo = task.taskNo;
                detailList(this.requestKey, planSecurityCheckReq);
            }
        } else if ("worker/worker/task/offLine/detailList".equals(method)) {
            DownloadTaskDetailedListBean detailedListBean = JsonUtils.object(data, DownloadTaskDetailedListBean.class);
            mView.offLineDetailOk(detailedListBean);
        } else if ("worker/worker/task/offLine/condition".equals(method)) {
            mView.closeprogress();
            // The reply is a bare array of communities, so it is wrapped in a new response object
            // before it reaches the view.
            List<SelectableAddressRespVO.CommunityListBean> communityList = JsonUtils.json2List(data, SelectableAddressRespVO.CommunityListBean.class);
            SelectableAddressRespVO selectableAddressRespVO = new SelectableAddressRespVO();
            selectableAddressRespVO.communityList = communityList;
            mView.offLineConditionOk(selectableAddressRespVO);
        }
    }

    @Override
    public void requestFail(String method, String url, int code, String errorMsg) {
        if ("worker/worker/task/offLine/list".equals(method)) {
            mView.offLineDetailFail(errorMsg);
        } else if ("worker/worker/task/offLine/detailList".equals(method)) {
            mView.offLineDetailFail(errorMsg);
        } else if ("worker/worker/task/offLine/condition".equals(method)) {
            mView.closeprogress();
            mView.offLineConditionFail(errorMsg);
        }
    }

    @Override
    public void onCompleted(String method) {

    }

    @Override
    public void offLineCondition(String requestKey) {
        mView.openprogress();
        TaskModel.getInstance().offLineCondition(requestKey, this);
    }

    @Override
    public void offLineDetailList(String requestKey, PlanSecurityCheckReq planSecurityCheckReq) {
        this.requestKey = requestKey;
        this.planSecurityCheckReq = planSecurityCheckReq;
        // A null or empty taskNo means no task is chosen yet, so one is looked up first through
        // offLineList. requestSuccess then chains into the detail request with the stored key and
        // request.
        if (TextUtils.isEmpty(planSecurityCheckReq.taskNo)) {
            TaskModel.getInstance().offLineList(requestKey, 1, this);
        } else {
            detailList(requestKey, planSecurityCheckReq);
        }
    }

    private void detailList(String requestKey, PlanSecurityCheckReq planSecurityCheckReq) {
        TaskModel.getInstance().offLineDetailList(requestKey, planSecurityCheckReq, this);
    }
}
