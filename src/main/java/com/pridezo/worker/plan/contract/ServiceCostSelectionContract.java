/*
 * Pairs a cost-list request with View callbacks. The request takes an order id and a
 * FetchServiceCategoryListVO, and the cost list comes back as a list of FetchServiceCostListBean.
 * addServiceCostOk takes no arguments.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.FetchServiceCategoryListVO;
import com.pridezo.worker.plan.bean.FetchServiceCostListBean;

import java.util.List;

public interface ServiceCostSelectionContract {
    interface View extends BaseView {
        void fetchServiceCostListOk(List<FetchServiceCostListBean> list);

        void addServiceCostOk();//新增金额花费项
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void fetchServiceCostList(String orderId, FetchServiceCategoryListVO categoryListVO);//更具工作类型给出枚举项

    }
}
