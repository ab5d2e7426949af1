/*
 * Pairs service-category requests, each keyed by an order id, with View callbacks. The fetch takes
 * a ServiceSelectionVO and answers with a list of FetchServiceCategoryListBean. The add takes an
 * AddServiceCategoryVO and answers with one OrderDetailsBean.CategoryItemsBean. The edit takes an
 * EditServiceCategoryVO.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.AddServiceCategoryVO;
import com.pridezo.worker.plan.bean.EditServiceCategoryVO;
import com.pridezo.worker.plan.bean.FetchServiceCategoryListBean;
import com.pridezo.worker.plan.bean.OrderDetailsBean;
import com.pridezo.worker.plan.bean.ServiceSelectionVO;

import java.util.List;

public interface ServiceSelectionContract {
    interface View extends BaseView {
        void fetchServiceCategoryListOK(List<FetchServiceCategoryListBean> list);

        void addServiceCategoryOK(OrderDetailsBean.CategoryItemsBean categoryBean);//新增金额花费项
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void fetchServiceCategoryList(String orderId, ServiceSelectionVO serviceSelectionVO);//更具工作类型给出枚举项

        void addServiceCategory(String orderId, AddServiceCategoryVO categoryVO);//新增金额花费项

        void editServiceCatagory(String orderId, EditServiceCategoryVO serviceCategoryVO);
    }
}
