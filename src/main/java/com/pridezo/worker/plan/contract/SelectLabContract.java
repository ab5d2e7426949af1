/*
 * Pairs a label query and a label edit. The query is keyed by an order id and answers with a list
 * of HouseLabeBean. The edit takes only the list of labels, with no order id, and its callback
 * carries no data.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;

import java.util.List;

public interface SelectLabContract {
    interface View extends BaseView {
        void getAllHouseLabelOK(List<FetchCustormerinfoBean.HouseLabeBean> list);//查询所有的标签

        void editHouseLabelOk();//给房屋设置标签
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void getAllHouseLabel(String orderId);//查询所有的标签

        void editHouseLabel(List<FetchCustormerinfoBean.HouseLabeBean> houseLabels);//给房屋设置标签
    }
}
