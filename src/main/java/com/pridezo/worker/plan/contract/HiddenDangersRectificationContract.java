/*
 * View/Presenter pair for hidden-danger rectification. The Presenter fetches a house's
 * hidden-danger list by house id and relates an id to a hidden-danger list. Both success callbacks
 * take the same FetchHouseHiddenDangerListVO type, and only the fetch has a failure callback,
 * which carries no message.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.FetchHouseHiddenDangerListVO;

public interface HiddenDangersRectificationContract {

    interface View extends BaseView {
        void fetchHouseHiddenDangerListOk(FetchHouseHiddenDangerListVO data);

        void fetchHouseHiddenDangerListFail();

        void relationHdOk(FetchHouseHiddenDangerListVO data);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void fetchHouseHiddenDangerList(String houseId);

        void relationHd(String id, FetchHouseHiddenDangerListVO hiddenDangerListVO);
    }
}
