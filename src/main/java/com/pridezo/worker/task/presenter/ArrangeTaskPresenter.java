/*
 * Sends the arrange-plan screen's two requests, the plan summary and the selectable addresses,
 * through model singletons, and routes each asynchronous result back to the view by matching the
 * request tag. Only the address request opens a progress indicator, so only the address branches
 * close it. The summary result goes to its own success and failure callbacks instead.
 */
package com.pridezo.worker.task.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.commonui.api.CommonModel;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;
import com.pridezo.worker.task.api.TaskModel;
import com.pridezo.worker.task.bean.ArrangeTaskBean;
import com.pridezo.worker.task.contract.ArrangeTaskContract;

public class ArrangeTaskPresenter implements ArrangeTaskContract.Presenter {

    protected ArrangeTaskContract.View mView;

    public ArrangeTaskPresenter(ArrangeTaskContract.View view){
        this.mView=view;
    }


    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void taskPlanList(String requestKey, String taskNo) {
        TaskModel.getInstance().taskPlanList(requestKey,taskNo,this);
    }

    @Override
    public void workerPlanAddress(String requestKey, String type, String planState,String taskNo) {
        mView.openprogress();
        CommonModel.getInstance().workerPlanAddress(requestKey,type,planState,taskNo,"",this);
    }

    @Override
    public void onCompleted(String tag) {

    }

    @Override
    public void requestSuccess(String tag, String json,String RequestKey) {
        // Tags are compared with the endpoint paths the model reports. A tag that matches neither
        // branch is ignored, and the view gets no callback for it.
        if (tag.equals("worker/worker/task/plan/list")) {
            ArrangeTaskBean data = (ArrangeTaskBean) JsonUtils.object(json, ArrangeTaskBean.class);
            mView.taskPlanListOk(data);
        } else if(tag.equals("worker/worker/plan/address")){
            mView.closeprogress();
            SelectableAddressRespVO data = (SelectableAddressRespVO) JsonUtils.object(json, SelectableAddressRespVO.class);
            mView.workerPlanAddressOk(data);
        }

    }

    @Override
    public void requestFail(String tag, String json, int code, String errorMessage) {
        if (tag.equals("worker/worker/task/plan/list")) {
            mView.taskPlanListFailure(errorMessage);
        }else if(tag.equals("worker/worker/plan/address")){
            mView.closeprogress();
            mView.showToast(errorMessage);
        }
    }
}
