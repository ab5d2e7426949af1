/*
 * View/Presenter pair for order information: workorderDetails takes an order id and an order type
 * and yields an OrderDetailsBean. startService and cancelGrabOrder each take an order id and have
 * callbacks that carry no data.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.OrderDetailsBean;

public interface OrderInformationContract {

    interface View extends BaseView {

        void workorderDetailsOK(OrderDetailsBean orderDetailsBean);

        void startServiceOK();

        void cancelGrabOrderOK();
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void workorderDetails(String orderId, String orderType);

        void startService(String orderId);

        void cancelGrabOrder(String orderId);
    }
}
