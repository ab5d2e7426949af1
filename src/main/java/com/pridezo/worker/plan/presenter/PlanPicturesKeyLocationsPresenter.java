/*
 * Queries and edits the key positions of a plan through the PlanModel singleton, passing itself as
 * the callback so replies arrive in requestSuccess and requestFail keyed by request path. A query
 * shows no progress dialog and finishes with refreshView. An edit opens the dialog before sending
 * and closes it whichever way the reply goes. Both calls take the same EditKeyPositionReqVO type.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.EditKeyPositionReqVO;
import com.pridezo.worker.plan.bean.SecurityCheckItem;
import com.pridezo.worker.plan.bean.SecurityCheckKeyPosition;
import com.pridezo.worker.plan.contract.PlanPicturesKeyLocationsContract;

import java.util.List;

public class PlanPicturesKeyLocationsPresenter implements PlanPicturesKeyLocationsContract.Presenter {

    private PlanPicturesKeyLocationsContract.View mView;
    private String mKey;

    public PlanPicturesKeyLocationsPresenter(PlanPicturesKeyLocationsContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void planQueryKeyPosition(EditKeyPositionReqVO editKeyPositionReqVO) {
        // mKey is forwarded unchanged as the first argument to PlanModel, as in the edit call
        // below.
        PlanModel.getInstance().planQueryKeyPosition(mKey, editKeyPositionReqVO, this);
    }

    @Override
    public void planEditKeyPosition(EditKeyPositionReqVO editKeyPositionReqVO) {
        mView.openprogress();
        PlanModel.getInstance().planEditKeyPosition(mKey, editKeyPositionReqVO, this);
    }

    @Override
    public void requestSuccess(String requestPath, String result, String msg) {
        if ("worker/worker/plan/query/keyPosition".equals(requestPath)) {
            mView.refreshView();
            List<SecurityCheckKeyPosition> json2List = JsonUtils.json2List(result, SecurityCheckKeyPosition.class);
            mView.planQueryKeyPositionOk(json2List);
        } else if ("worker/worker/plan/edit/keyPosition".equals(requestPath)) {
            mView.closeprogress();
            // An edit reply is parsed as a list of SecurityCheckItem, not of key positions, before
            // reaching planEditKeyPositionOk.
            List<SecurityCheckItem> json2List = JsonUtils.json2List(result, SecurityCheckItem.class);
            mView.planEditKeyPositionOk(json2List);
        }
    }

    @Override
    public void requestFail(String requestPath, String result, int code, String msg) {
        if ("worker/worker/plan/query/keyPosition".equals(requestPath)) {
            mView.refreshView();
            // Query failures reach a dedicated view callback; edit failures only toast the
            // message.
            mView.planQueryKeyPositionFailure(msg);
        } else if ("worker/worker/plan/edit/keyPosition".equals(requestPath)) {
            mView.closeprogress();
            mView.showToast(msg);
        }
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
