/*
 * Loads and saves the hidden-danger rectification list of a work order: both calls open a progress
 * dialog and go through PlanModel with this presenter as callback. requestSuccess matches the two
 * reply paths as literal templates containing {workOrderNo}. It parses the fetch reply as a
 * RetifyBean array and treats the save reply as a bare acknowledgement.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.RectificationListBean;
import com.pridezo.worker.plan.bean.RetifyBean;
import com.pridezo.worker.plan.contract.ReticifyDetailsContract;

import java.util.ArrayList;
import java.util.List;

public class ReticifyPresent implements ReticifyDetailsContract.Presenter {

    private ReticifyDetailsContract.View mView;
    private String mKey;

    public ReticifyPresent(ReticifyDetailsContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void fetchHouseHiddenDangerDetailsList(String workOrderNo) {
        // requestSuccess and requestFail both close this dialog; a failed fetch or save shows no
        // message.
        mView.openprogress();
        PlanModel.getInstance().fetchHouseHiddenDangerDetailsList(mKey,workOrderNo,this);
    }

    @Override
    public void saveRetifyList(String workOrderNo,ArrayList<RectificationListBean> rectificationList) {
        mView.openprogress();
        // The work order number and rectification list are passed on to PlanModel as given.
        PlanModel.getInstance().saveRetifyList(mKey,workOrderNo,rectificationList,this);
    }

    @Override
    public void onCompleted(String requestPath) {

    }

    @Override
    public void requestSuccess(String requestPath, String result, String msg) {
        // The braces are part of the compared string, so the callback must report the template
        // path rather than the filled-in URL.
        if ("onsite/servant/workorder/hd/info/{workOrderNo}".equals(requestPath)) {
            mView.closeprogress();
            List<RetifyBean> retifyBeans = JsonUtils.json2List(result, RetifyBean.class);
            mView.fetchHouseHiddenDangerDetailsListOK(retifyBeans);
        } else if ("onsite/servant/workorder/rectification/hd/{workOrderNo}".equals(requestPath)) {
            mView.closeprogress();
            // The save reply body is ignored; saveRetifyListOK takes no arguments.
            mView.saveRetifyListOK();
        }
    }

    /**
     * Failures of both requests reach this method, which closes the progress dialog.
     */
    @Override
    public void requestFail(String requestPath, String result, int code, String msg) {
        mView.closeprogress();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
