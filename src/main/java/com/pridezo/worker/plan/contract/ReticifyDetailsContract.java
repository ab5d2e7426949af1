/*
 * Fetches and saves rectification data for one order id. The fetch answers with a list of
 * RetifyBean. The save takes an ArrayList rather than a List, so callers must pass that concrete
 * type, and its callback carries no data.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.RectificationListBean;
import com.pridezo.worker.plan.bean.RetifyBean;

import java.util.ArrayList;
import java.util.List;

public interface ReticifyDetailsContract {
    interface View extends BaseView {
        void fetchHouseHiddenDangerDetailsListOK(List<RetifyBean> result);//拉取隐患整改详情信息

        void saveRetifyListOK();//保存隐患整改信息
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void fetchHouseHiddenDangerDetailsList(String orderId);//拉取隐患整改详情信息

        void saveRetifyList(String orderId, ArrayList<RectificationListBean> rectificationListBeans);//保存隐患整改信息
    }
}
