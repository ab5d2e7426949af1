/*
 * View/Presenter pair for a history order's details: workorderHistoryDetails takes an order id and
 * an order type, and the View has one callback for the OrderDetailsBean and another for a failure
 * message string.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.OrderDetailsBean;

public interface HistoryOrderDetailsContract {

        interface View extends BaseView {

                void workorderHistoryDetailsOK(OrderDetailsBean orderDetailsBean);
                void workorderHistoryDetailsFail(String failMessage);
        }

        interface Presenter extends MyBasePresenter, RequestListener {
                void workorderHistoryDetails(String orderId, String orderType);
        }


}
