/*
 * Fetches the payment methods and the cost summary for a work order, so the view can show what to
 * pay and how. Both requests open the progress indicator and go through the PlanModel singleton
 * with the constructor key. The matching path template in requestSuccess or requestFail closes the
 * indicator again. Failures are silent apart from closing the indicator.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.PayStateBean;
import com.pridezo.worker.plan.bean.WorkorderCostsBean;
import com.pridezo.worker.plan.contract.OrderPayMentContract;

import java.util.List;

/**
 * Decription:支付
 *
 */

public class OrderPayMentPresenter implements OrderPayMentContract.Presenter {

    private OrderPayMentContract.View mView;
    private String mKey;

    public OrderPayMentPresenter(OrderPayMentContract.View view, String key) {
        this.mView = view;
        this.mKey = key;
    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        if ("onsite/service/order/pay/{workOrderNo}/payMethods".equals(url)) {
            mView.closeprogress();
            // The pay-methods reply is a JSON array, parsed into one PayStateBean per entry.
            List<PayStateBean> payStatelist = JsonUtils.json2List(data, PayStateBean.class);
            mView.payMethodsOk(payStatelist);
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
        if ("onsite/service/order/pay/{workOrderNo}/payMethods".equals(url)) {
            mView.closeprogress();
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

    @Override
    public void payMethods(String workOrderNo) {
        mView.openprogress();
        // The model method called here is payState, while the result branches above match a
        // payMethods path template.
        PlanModel.getInstance().payState(mKey, workOrderNo, this);
    }

    @Override
    public void workorderCosts(String workOrderNo) {
        mView.openprogress();
        PlanModel.getInstance().workorderCosts(mKey, workOrderNo, this);
    }

}
