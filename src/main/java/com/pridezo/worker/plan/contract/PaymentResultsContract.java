/*
 * View/Presenter pair for payment results: getPaymentResultsListData takes a house id, and the
 * View's PaymentResultsListOk receives a single PaymentResultsBean.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.commonui.bean.PaymentResultsBean;

public interface PaymentResultsContract {

    interface View extends BaseView {
        void PaymentResultsListOk(PaymentResultsBean paymentResultsBean);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void getPaymentResultsListData(String houseId);
    }

}
