/*
 * View/Presenter pair for phone resolution. phoneResolve sends an id with a PhoneResolveReqVO and
 * yields a PhoneResolveBean, and workorderDetails loads an OrderDetailsBean by order id and type.
 * messageOrderInfo takes an id and an order id but has no View callback of its own.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.PhoneResolveBean;
import com.pridezo.worker.plan.bean.PhoneResolveReqVO;

public interface PhoneResolveContrat {
    interface View extends BaseView {
        void phoneResolveOk(PhoneResolveBean phoneResolveBean);
        void workorderDetailsOK(OrderDetailsBean orderDetailsBean);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void phoneResolve(String id, PhoneResolveReqVO phoneResolveReq);
        void workorderDetails(String orderId, String orderType);

        void messageOrderInfo(String id,String orderId);

    }
}
