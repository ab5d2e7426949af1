/*
 * View/Presenter pair for fetching customer info: fetchCustoneruinfo takes a grant type string,
 * and the View's fetchCustoneruinfoOK receives a FetchCustormerinfoBean.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;

public interface MasterDataContract {

    interface View extends BaseView {
        void fetchCustoneruinfoOK(FetchCustormerinfoBean custormerinfoBean);
    }
    interface Presenter extends MyBasePresenter, RequestListener {
        void fetchCustoneruinfo(String grantType);
    }
}
