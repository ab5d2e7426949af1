/*
 * Loads and saves the hidden-danger entries of a plan. Both requests go through the PlanModel
 * singleton with this presenter as callback, and requestSuccess and requestFail sort the replies
 * by request path. Queries run without a progress dialog and end in refreshView. Edits open the
 * dialog when sent and close it on success or failure. A path matching neither branch is ignored.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.EditHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditHiddenDangerSucceed;
import com.pridezo.worker.plan.bean.HiddenContentBean;
import com.pridezo.worker.plan.contract.PlanHiddenContentContract;

import java.util.List;

public class PlanHiddenContentPresenter implements PlanHiddenContentContract.Presenter {

    private PlanHiddenContentContract.View mView;
    private String mKey;

    public PlanHiddenContentPresenter(PlanHiddenContentContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String requestPath, String result, String msg) {
        if ("worker/worker/plan/query/hiddenDanger".equals(requestPath)) {
            mView.refreshView();
            // The query reply is parsed as a JSON array of HiddenContentBean; an edit reply is
            // parsed as one EditHiddenDangerSucceed object.
            List<HiddenContentBean> json2List = JsonUtils.json2List(result, HiddenContentBean.class);
            mView.planQueryHiddenDangerOk(json2List);
        } else if ("worker/worker/plan/edit/hiddenDanger".equals(requestPath)) {
            mView.closeprogress();
            EditHiddenDangerSucceed object = JsonUtils.object(result, EditHiddenDangerSucceed.class);
            mView.planEditHiddenDangerOk(object);
        }
    }

    @Override
    public void requestFail(String requestPath, String result, int code, String msg) {
        if ("worker/worker/plan/query/hiddenDanger".equals(requestPath)) {
            mView.refreshView();
            mView.planQueryHiddenDangerFailure(msg);
        } else if ("worker/worker/plan/edit/hiddenDanger".equals(requestPath)) {
            mView.closeprogress();
            // Edit failures surface only as a toast of the server message.
            mView.showToast(msg);
        }
    }

    @Override
    public void planQueryHiddenDanger(EditHiddenDangerReqVO editHiddenDangerReqVO) {
        // The query takes the same EditHiddenDangerReqVO type as the edit request, and mKey is
        // forwarded unchanged.
        PlanModel.getInstance().planQueryHiddenDanger(mKey, editHiddenDangerReqVO, this);
    }

    @Override
    public void planEditHiddenDanger(EditHiddenDangerReqVO editHiddenDangerReqVO) {
        mView.openprogress();
        PlanModel.getInstance().planEditHiddenDanger(mKey, editHiddenDangerReqVO, this);
    }

    @Override
    public void onCompleted(String requestPath) {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
