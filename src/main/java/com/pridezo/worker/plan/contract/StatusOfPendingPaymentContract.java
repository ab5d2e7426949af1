/*
 * Pairs two order requests with View callbacks that share their names. The Presenter's
 * workorderDetails takes an order id and a type, while the View's takes the resulting
 * OrderDetailsBean. workorderCosts follows the same pattern with a WorkorderCostsBean.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.WorkorderCostsBean;

public interface StatusOfPendingPaymentContract {
    interface View extends BaseView {
        void workorderDetails(OrderDetailsBean detailsBean);//工单详情

        void workorderCosts(WorkorderCostsBean costsBean);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void workorderDetails(String orderId, String type);//工单详情

        void workorderCosts(String orderId);
    }
}
