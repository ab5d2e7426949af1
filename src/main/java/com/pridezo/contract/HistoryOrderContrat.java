/*
 * Declares the presenter and view pair for loading a past work order's details: the presenter
 * takes an id and a number, and the view gets either the details bean or a failure code.
 */
package com.pridezo.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.bean.OrderDetailsBean;
import com.pridezo.network.rxrequest.RequestListener;

public interface HistoryOrderContrat {

    public interface Presenter extends MyBasePresenter, RequestListener {

        void workorderHistoryDetails(String workorderId, String workorderNo);
    }

    public interface View extends BaseView {
        void workorderHistoryDetailsOK(OrderDetailsBean data);

        void workorderHistoryDetailsFail(String code);
    }

}
