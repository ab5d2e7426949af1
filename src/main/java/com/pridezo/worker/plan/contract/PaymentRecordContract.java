/*
 * View/Presenter pair for payment records: paymentInfos takes an order id, and the View receives a
 * list of PaymentInfoBean through a callback named readMeterRecordOK.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.PaymentInfoBean;

import java.util.List;

public interface PaymentRecordContract {

    interface View extends BaseView {
        void readMeterRecordOK(List<PaymentInfoBean> readMeterRecordBeans);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void paymentInfos(String orderId);
    }
}
