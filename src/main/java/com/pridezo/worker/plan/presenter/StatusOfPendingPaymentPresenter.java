/*
 * Drives the pending-payment screen, which needs a work order's cost list and its details. Each
 * request opens the view's progress indicator and then calls the shared PlanModel with the stored
 * key and this presenter as callback. The callbacks match the url against literal route templates:
 * success parses the JSON into a bean for the view, while failure only closes the progress
 * indicator.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.WorkorderCostsBean;
import com.pridezo.worker.plan.contract.StatusOfPendingPaymentContract;

/**
 * 待收费状态
 */
public class StatusOfPendingPaymentPresenter implements StatusOfPendingPaymentContract.Presenter{
    private StatusOfPendingPaymentContract.View mView;
    private String mKey;
    public StatusOfPendingPaymentPresenter(StatusOfPendingPaymentContract.View view,String key){
        this.mView = view;
        this.mKey = key;
    }
    @Override
    public void onCompleted(String s) {

    }

    @Override
    public void requestSuccess(String url, String result, String msg) {
        // The url must equal the template exactly, braces included. The costs and details routes
        // differ, so at most one branch runs.
        if("onsite/servant/workorder/{workOrderNo}/costs".equals(url)){//获取费用列表
            mView.closeprogress();
            WorkorderCostsBean workorderCostsBean = JsonUtils.object(result,WorkorderCostsBean.class);
            mView.workorderCosts(workorderCostsBean);
        }else if("onsite/servant/workorder/{workOrderNo}".equals(url)){
            mView.closeprogress();
            OrderDetailsBean orderDetailsBean = JsonUtils.object(result,OrderDetailsBean.class);
            mView.workorderDetails(orderDetailsBean);
        }
    }

    /**
     * The costs route and the details route each close the progress indicator once. No message
     * is shown for a failed request.
     */
    @Override
    public void requestFail(String url, String result, int code, String msg) {
        // Two separate ifs instead of else-if behave the same here, because the two template
        // strings differ and a url can equal only one of them.
        if("onsite/servant/workorder/{workOrderNo}/costs".equals(url)){//获取费用列表
            mView.closeprogress();
        }
        if("onsite/servant/workorder/{workOrderNo}".equals(url)){
            mView.closeprogress();
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void workorderCosts(String workOrderNo) {
        // Opens progress first so that either callback branch for this route has an indicator to
        // close.
        mView.openprogress();
        PlanModel.getInstance().workorderCosts(mKey,workOrderNo,this);
    }

    @Override
    public void workorderDetails(String workOrderNo,String productCode) {
        mView.openprogress();
        PlanModel.getInstance().workorderDetails(mKey,workOrderNo,productCode,this);
    }
}
