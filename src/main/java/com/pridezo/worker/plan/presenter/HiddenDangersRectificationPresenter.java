/*
 * Loads and submits the hidden-danger list for one work order. fetchHouseHiddenDangerList reads
 * the list, and relationHd sends a FetchHouseHiddenDangerListVO back for the same work order. Both
 * open a progress indicator and go through the shared PlanModel with this presenter's key. The
 * callbacks tell the two requests apart by url path, close the progress, and forward either the
 * parsed result or, on failure, the server's description.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.FetchHouseHiddenDangerListVO;
import com.pridezo.worker.plan.contract.HiddenDangersRectificationContract;

public class HiddenDangersRectificationPresenter implements HiddenDangersRectificationContract.Presenter {


    private HiddenDangersRectificationContract.View mView;

    private String mKey;

    public HiddenDangersRectificationPresenter(HiddenDangersRectificationContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String url, String data, String back) {
        // The url is matched against the template with the literal {workOrderNo} placeholder, so
        // the callback has to report the unexpanded path for either branch to run.
        if ("onsite/servant/workorder/fetchHouseHiddenDangerList/{workOrderNo}".equals(url)) {
            mView.closeprogress();
            FetchHouseHiddenDangerListVO fetchHouseHiddenDangerListVO = JsonUtils.object(data, FetchHouseHiddenDangerListVO.class);
            mView.fetchHouseHiddenDangerListOk(fetchHouseHiddenDangerListVO);
        } else if ("onsite/servant/workorder/relationHd/{workOrderNo}".equals(url)) {
            mView.closeprogress();
            // The relate response is parsed into the same FetchHouseHiddenDangerListVO type as the
            // fetch response.
            FetchHouseHiddenDangerListVO fetchHouseHiddenDangerListVO = JsonUtils.object(data, FetchHouseHiddenDangerListVO.class);
            mView.relationHdOk(fetchHouseHiddenDangerListVO);
        }
    }

    @Override
    public void requestFail(String url, String msg, int type, String decription) {
        if ("onsite/servant/workorder/fetchHouseHiddenDangerList/{workOrderNo}".equals(url)) {
            mView.closeprogress();
            // Only a failed fetch also tells the view through fetchHouseHiddenDangerListFail
            // before the toast; a failed relate only shows the toast.
            mView.fetchHouseHiddenDangerListFail();
            mView.showToast(decription);
        } else if ("onsite/servant/workorder/relationHd/{workOrderNo}".equals(url)) {
            mView.closeprogress();
            mView.showToast(decription);
        }
    }

    @Override
    public void onCompleted(String kay) {
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void fetchHouseHiddenDangerList(String workOrderNo) {
        mView.openprogress();
        PlanModel.getInstance().fetchHouseHiddenDangerList(mKey, workOrderNo, this);
    }

    @Override
    public void relationHd(String workOrderNo, FetchHouseHiddenDangerListVO fetchHouseHiddenDangerListVO) {
        mView.openprogress();
        PlanModel.getInstance().relationHd(mKey, workOrderNo, fetchHouseHiddenDangerListVO, this);
    }
}
