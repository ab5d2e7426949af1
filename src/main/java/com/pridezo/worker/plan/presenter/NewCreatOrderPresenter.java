/*
 * Gathers data for creating new orders. It loads the list of stores and sends three kinds of
 * creation request through PlanModel: an on-site order with an int address, the NoMaster variant
 * with address text plus building and cell ids, and an unplanned security task. Success replies
 * are routed by exact path to the view. Any failure, whatever its path, is shown as a toast
 * through the ToastUtils singleton. No progress indicator is opened or closed by this presenter.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.ToastUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.NewOrderStoresBean;
import com.pridezo.worker.plan.contract.NewCreatOrderContract;

import java.util.List;

public class NewCreatOrderPresenter implements NewCreatOrderContract.Presenter {

    private NewCreatOrderContract.View mView;
    private String mKey;

    public NewCreatOrderPresenter(NewCreatOrderContract.View view, String key) {
        mView = view;
        mKey = key;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        if ("onsite/workOrder/getAuthDeptList".equals(url)) {
            // The store reply is parsed as a JSON array of NewOrderStoresBean.DataBean.
            List<NewOrderStoresBean.DataBean> NewOrderStoresList = JsonUtils.json2List(data, NewOrderStoresBean.DataBean.class);
            mView.getOrderStoresListOK(NewOrderStoresList);
        } else if ("onsite/servant/workorder/addOnsiteWorkOrder".equals(url)) {
            // The two work-order submissions pass nothing from data. The unplannedTask branch
            // passes the raw data string on unparsed.
            mView.getOrderSubmitListOK();
        } else if ("onsite/servant/workorder/addOnsiteWorkOrderNoMaster".equals(url)) {
            mView.getWorkOrderNoMasterSubmitListOk();
        } else if ("worker/worker/plan/create/unplannedTask".equals(url)) {
            mView.getSecurityServiceSubmitListOk(data);
        }
    }

    @Override
    public void requestFail(String url, String data, int errorCode, String msg) {
        // Shown directly from the presenter, not through mView, for every failed request.
        ToastUtils.getInstance().showToast(msg);
    }

    @Override
    public void setOrderStoresList() {
        PlanModel.getInstance().getNewOrderStoresData(mKey, this);
    }


    @Override
    public void setSubmitList(int address, String contactTel, String contact, int orderType, String remark,
                              String appointTxt, Long appointTime, int builtMeterFee, int diffTypeFee, String remoteMeterType) {
        // All arguments are forwarded in the same order, with mKey first and this last. Here
        // address is an int, whereas the NoMaster variant takes it as a String.
        PlanModel.getInstance().AddOnsiteWorkOrder(mKey, address, contactTel, contact, orderType, remark, appointTxt,
                appointTime, builtMeterFee, diffTypeFee, remoteMeterType, this);
    }

    @Override
    public void setWorkOrderNoMasterSubmitList(String address, String buildingId, String cellId, String contactTel,
                                               int workType, String remark,String appointTxt,Long appointTime,int builtMeterFee,int diffTypeFee,
                                               String remoteMeterType) {

        PlanModel.getInstance().AddWorkOrderNoMasterSubmitList(mKey, address, buildingId, cellId, contactTel, workType, remark,appointTxt,appointTime,builtMeterFee,diffTypeFee,
                remoteMeterType,  this);
    }

    @Override
    public void getSecurityServiceSubmitListOk(String houseId, int planTypeCode, String serviceTypeCode) {
        // Despite the Ok suffix, this method sends the unplanned-task request. The result comes
        // back to the view through the unplannedTask branch of requestSuccess.
        PlanModel.getInstance().SecurityServiceSubmitListOk(mKey, houseId, planTypeCode, serviceTypeCode, this);

    }



}
