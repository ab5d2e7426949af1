/*
 * Pairs one request keyed by an order id with a View callback that receives a single
 * ReviseOrderSuccessBean holding the result.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.commonui.bean.ReviseOrderSuccessBean;

public interface ReviseOrderSuccessContract {
    interface View extends BaseView {
        void ReviseOrderSuccessContractListOk(ReviseOrderSuccessBean successBean);

    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void getReviseOrderSuccessContractListData(String orderId);

    }
}
