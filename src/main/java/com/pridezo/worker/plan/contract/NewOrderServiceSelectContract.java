/*
 * View/Presenter pair for choosing a service: setServiceCategoryList takes a product service code
 * and a household type, and getServiceCategoryListOK receives the
 * NewOrderServiceSelectBean.DataBean list.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.NewOrderServiceSelectBean;

import java.util.List;

public interface NewOrderServiceSelectContract {

    interface View extends BaseView {
        void getServiceCategoryListOK(List<NewOrderServiceSelectBean.DataBean> serviceCategoryList);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void setServiceCategoryList(int productServiceCode,int houseHoldtype);
    }
}
