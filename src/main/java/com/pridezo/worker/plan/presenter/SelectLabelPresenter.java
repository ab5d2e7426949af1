/*
 * Loads and saves the labels attached to a house. getAllHouseLabel and editHouseLabel each open
 * the progress dialog and send a request through the PlanModel singleton, with the stored key and
 * this presenter as the callback. requestSuccess closes the dialog; for the label list it parses
 * the JSON array into HouseLabeBean items before calling getAllHouseLabelOK.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.contract.SelectLabContract;

import java.util.List;

public class SelectLabelPresenter implements SelectLabContract.Presenter {

    private SelectLabContract.View mView;
    private String mKey;

    public SelectLabelPresenter(SelectLabContract.View aboutView, String tag) {
        mView = aboutView;
        mKey = tag;

    }
    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void requestSuccess(String url, String jsonString, final String tag) {
        if ("worker/worker/plan/getAllHouseLabel/{houseId}".equals(url)) {
            mView.closeprogress();
            // The body is parsed as a list, so an array of three label objects yields three
            // HouseLabeBean entries in order.
            List<FetchCustormerinfoBean.HouseLabeBean> bean = JsonUtils.json2List(jsonString,FetchCustormerinfoBean.HouseLabeBean.class);
            mView.getAllHouseLabelOK(bean);
        }else if ("worker/worker/plan/editHouseLabel".equals(url)) {
            mView.closeprogress();
            // Edit success passes nothing from the body to the view.
            mView.editHouseLabelOk();
        }
    }

    @Override
    public void requestFail(String url, String jsonString, int errorCode, String errorMessage) {
        // Both requests close their progress dialog on failure and show the error message.
        if ("worker/worker/plan/getAllHouseLabel/{houseId}".equals(url)) {
            mView.closeprogress();
            mView.showToast(errorMessage);
        }else if ("worker/worker/plan/editHouseLabel".equals(url)) {
            mView.closeprogress();
            mView.showToast(errorMessage);
        }
    }

    @Override
    public void onCompleted(String requestLable) {

    }

    @Override
    public void getAllHouseLabel(String houseId) {
        mView.openprogress();
        PlanModel.getInstance().getAllHouseLabel(mKey,houseId,this);
    }

    @Override
    public void editHouseLabel(List<FetchCustormerinfoBean.HouseLabeBean> bean) {
        mView.openprogress();
        PlanModel.getInstance().editHouseLabel(mKey,bean,this);
    }
}
