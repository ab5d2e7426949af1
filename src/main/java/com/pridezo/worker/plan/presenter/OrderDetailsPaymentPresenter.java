/*
 * Drives the payment and finish screen of a work order. Each public request method opens the
 * view's progress indicator and hands the call to the shared PlanModel singleton, passing the key
 * given at construction and this presenter as the callback. Replies come back through
 * requestSuccess or requestFail, which pick a branch by comparing the reported URL against fixed
 * path templates. Every handled branch closes the progress indicator first, on both success and
 * failure. Success payloads are parsed from JSON into beans and forwarded to the view, and only
 * the finish call reports a failure to the user.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.AddMaterialBean;
import com.pridezo.worker.plan.bean.AddServiceCostBean;
import com.pridezo.worker.plan.bean.DeleteServiceCostVo;
import com.pridezo.worker.plan.bean.NormalFinisVo;
import com.pridezo.worker.plan.bean.NormalFinishBean;
import com.pridezo.worker.plan.bean.WorkorderCostsBean;
import com.pridezo.worker.plan.contract.OrderDetailsPaymentContract;

import java.util.List;

/**
 * Decription:支付
 *
 */

public class OrderDetailsPaymentPresenter implements OrderDetailsPaymentContract.Presenter {

    private OrderDetailsPaymentContract.View mView;
    /**
     * Opaque key from the constructor, forwarded unchanged as the first argument of every
     * PlanModel request.
     */
    private String mKey;

    public OrderDetailsPaymentPresenter(OrderDetailsPaymentContract.View view, String key) {
        this.mView = view;
        this.mKey = key;
    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        // Deleting a service cost returns the remaining cost list, parsed as a JSON array into
        // AddServiceCostBean items and handed to the view whole.
        if ("onsite/servant/workorder/{workOrderNo}/deleteServiceCost/{uid}".equals(url)) {
            mView.closeprogress();
            List<AddServiceCostBean> list = JsonUtils.json2List(data, AddServiceCostBean.class);
            mView.deleteServiceCostOk(list);
        } else if ("onsite/servant/workorder/{workOrderNo}/deleteMaterial/{uid}".equals(url)) {
            mView.closeprogress();
            List<AddMaterialBean> list = JsonUtils.json2List(data, AddMaterialBean.class);
            mView.deleteMaterialOk(list);
        } else if ("onsite/servant/workorder/{workOrderNo}/normalFinish".equals(url)) {
            mView.closeprogress();
            NormalFinishBean bean = JsonUtils.object(data, NormalFinishBean.class);
            mView.normalFinishOk(bean);
        } else if ("onsite/servant/workorder/{workOrderNo}/costs".equals(url)) {
            mView.closeprogress();
            WorkorderCostsBean bean = JsonUtils.object(data, WorkorderCostsBean.class);
            mView.workorderCosts(bean);
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestFail(String url, String data, int status, String msg) {
        // Failures of the delete and cost requests only dismiss the progress indicator and give
        // the user no message.
        if ("onsite/servant/workorder/{workOrderNo}/deleteServiceCost/{uid}".equals(url)) {
            mView.closeprogress();
        } else if ("onsite/servant/workorder/{workOrderNo}/deleteMaterial/{uid}".equals(url)) {
            mView.closeprogress();
        } else if ("onsite/servant/workorder/{workOrderNo}/normalFinish".equals(url)) {
            mView.closeprogress();
            // The server message is joined to a fixed suffix, so a null msg shows as the text null
            // followed by that suffix.
            mView.showToast(msg + " 请重新维护");
        } else if ("onsite/servant/workorder/{workOrderNo}/costs".equals(url)) {
            mView.closeprogress();
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    /**
     * The applies list is passed through to the model as given; the indicator opened here is
     * closed by the matching requestSuccess or requestFail branch.
     */
    @Override
    public void deleteServiceCost(String workOrderNo, String serviceCostUid, List<DeleteServiceCostVo> applies) {
        mView.openprogress();
        PlanModel.getInstance().deleteServiceCost(mKey, workOrderNo, serviceCostUid, applies, this);
    }

    @Override
    public void deleteMaterial(String workOrderNo, String materialRecordUid) {
        mView.openprogress();
        PlanModel.getInstance().deleteMaterial(mKey, workOrderNo, materialRecordUid, this);
    }

    @Override
    public void normalFinish(String workOrderNo, NormalFinisVo normalFinisVo) {
        mView.openprogress();
        PlanModel.getInstance().normalFinish(mKey, workOrderNo, normalFinisVo, this);
    }

    @Override
    public void workorderCosts(String workOrderNo) {
        mView.openprogress();
        PlanModel.getInstance().workorderCosts(mKey, workOrderNo, this);
    }
}
