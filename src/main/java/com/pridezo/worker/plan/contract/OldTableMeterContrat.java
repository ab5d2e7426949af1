/*
 * View/Presenter pair for old meters: fetchMeterList takes an order id and a house id and yields a
 * list of FetchMeterListBean. selectOldMeter sends an order id with a SelectOldMeterVo, and its
 * callback carries no data.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.FetchMeterListBean;
import com.pridezo.worker.plan.bean.SelectOldMeterVo;

import java.util.List;

public interface OldTableMeterContrat {
    interface View extends BaseView {

        void fetchMeterListOk(List<FetchMeterListBean> mList);

        void selectOldMeterOk();
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void fetchMeterList(String orderid, String houseid);

        void selectOldMeter(String orderId, SelectOldMeterVo selectOldMeterVo);
    }
}
