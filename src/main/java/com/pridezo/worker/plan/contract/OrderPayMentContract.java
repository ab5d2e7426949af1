/*
 * View/Presenter pair for order payment: given an order id, the Presenter loads the pay methods as
 * a PayStateBean list and the order's WorkorderCostsBean, each with its own View callback.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.PayStateBean;
import com.pridezo.worker.plan.bean.WorkorderCostsBean;

import java.util.List;

public interface OrderPayMentContract {
    interface View extends BaseView {
        void payMethodsOk(List<PayStateBean> data);
        void workorderCosts(WorkorderCostsBean workorderCostsBean);
    }
    interface Presenter extends MyBasePresenter, RequestListener {
        void payMethods(String orderId);
        void workorderCosts(String orderId);
    }
}
