/*
 * Lists, adds and edits service categories on a work order. Each action opens the progress dialog
 * and sends one request through the PlanModel singleton, with the stored key, the order number and
 * this presenter as the callback. requestSuccess and requestFail close the dialog and route the
 * reply by matching its url against endpoint templates.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.AddServiceCategoryVO;
import com.pridezo.worker.plan.bean.EditServiceCategoryVO;
import com.pridezo.worker.plan.bean.FetchServiceCategoryListBean;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.ServiceSelectionVO;
import com.pridezo.worker.plan.contract.ServiceSelectionContract;

import java.util.List;

public class ServiceSelectionPresenter implements ServiceSelectionContract.Presenter {

    private ServiceSelectionContract.View mView;
    /**
     * Key from the constructor's tag, sent with every PlanModel call.
     */
    private String mKey;

    public ServiceSelectionPresenter(ServiceSelectionContract.View view, String tag) {
        mView = view;
        mKey = tag;
    }

    @Override
    public void requestSuccess(String url, String jsonString, final String tag) {


        if ("onsite/servant/workorder/{workOrderNo}/fetchServiceCategoryList".equals(url)) {
            mView.closeprogress();
            // The category list reply is a JSON array, parsed into one
            // FetchServiceCategoryListBean per element.
            List<FetchServiceCategoryListBean> bean = JsonUtils.json2List(jsonString,FetchServiceCategoryListBean.class);
            mView.fetchServiceCategoryListOK(bean);
        }else if ("onsite/servant/workorder/{workOrderNo}/addServiceCategory".equals(url) || "onsite/servant/workorder/{workOrderNo}/editServiceCategory".equals(url)) {
            mView.closeprogress();
            OrderDetailsBean.CategoryItemsBean bean = JsonUtils.object(jsonString,OrderDetailsBean.CategoryItemsBean.class);
            mView.addServiceCategoryOK(bean);
        }

    }

    @Override
    public void requestFail(String url, String jsonString, int errorCode, String errorMessage) {
        // Failures of all three requests are handled alike, ending with the error message shown as
        // a toast.
        if ("onsite/servant/workorder/{workOrderNo}/fetchServiceCategoryList".equals(url)) {
            mView.closeprogress();
            mView.showToast(errorMessage);
        }else if ("onsite/servant/workorder/{workOrderNo}/addServiceCategory".equals(url)) {
            mView.closeprogress();
            mView.showToast(errorMessage);
        }else if ("onsite/servant/workorder/{workOrderNo}/editServiceCategory".equals(url)) {
            mView.closeprogress();
            mView.showToast(errorMessage);
        }
    }

    @Override
    public void onCompleted(String requestLable) {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void fetchServiceCategoryList(String orderNo, ServiceSelectionVO servicelectionVO) {
        mView.openprogress();
        PlanModel.getInstance().fetchServiceCategoryList(mKey,orderNo,servicelectionVO,this);
    }

    @Override
    public void addServiceCategory(String orderNo, AddServiceCategoryVO addServiceCategoryVO) {
        mView.openprogress();
        PlanModel.getInstance().addServiceCategory(mKey,orderNo,addServiceCategoryVO,this);
    }

    @Override
    public void editServiceCatagory(String orderNo, EditServiceCategoryVO editServiceCategoryVO) {
        mView.openprogress();
        PlanModel.getInstance().editServiceCategory(mKey,orderNo,editServiceCategoryVO,this);
    }
}
