/*
 * Declares the presenter and view pair for fetching work order details by user id and work order
 * id. The view here has only a success callback with the details bean and no failure method.
 */
package com.pridezo.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.bean.OrderDetailsBean1;
import com.pridezo.network.rxrequest.RequestListener;

/**
 * 电话处理预约单类
 */

public interface PhoneResolveContrat {

    public interface Presenter extends MyBasePresenter, RequestListener {

        void workorderDetails(String uid,String workorderId);
    }

    public interface View extends BaseView {

        void workorderDetailsOK(OrderDetailsBean1 bean1);
    }

}
