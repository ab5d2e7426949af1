/*
 * Pairs one request that takes a ResultStateVo with a View callback of the same name. The callback
 * has no parameters, so the View learns only that the request finished.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.ResultStateVo;

public interface RefuseToSignContract {
    interface View extends BaseView {
        void resultState();//商户状态通知

    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void resultState(ResultStateVo resultStateVo);//商户状态通知

    }
}
