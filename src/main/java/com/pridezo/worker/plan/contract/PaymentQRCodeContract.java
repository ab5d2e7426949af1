/*
 * View/Presenter pair for QR code payment: payApply sends an order id with a PayApplyVO and yields
 * a PayApplyBean. applyPayState takes an apply id and yields an ApplyPayStateBean.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.ApplyPayStateBean;
import com.pridezo.worker.plan.bean.PayApplyBean;
import com.pridezo.worker.plan.bean.PayApplyVO;

public interface PaymentQRCodeContract {
    interface View extends BaseView {
        void payApply(PayApplyBean payApplyBean);
        void applyPayState(ApplyPayStateBean applyPayStateBean);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void payApply(String orderId, PayApplyVO payApplyVO);
        void applyPayState(String applyId);
    }
}
