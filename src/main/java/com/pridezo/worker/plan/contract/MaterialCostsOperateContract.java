/*
 * View/Presenter pair for a work order's material and service costs. Each Presenter call takes the
 * order id plus request data: a list of material VOs, a list of service-cost VOs, or a material
 * list query. Each View callback receives a list of the matching beans.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.AddMaterialBean;
import com.pridezo.worker.plan.bean.AddMaterialVO;
import com.pridezo.worker.plan.bean.AddServiceCostBean;
import com.pridezo.worker.plan.bean.AddServiceCostVO;
import com.pridezo.worker.plan.bean.FetchMaterialListBean;
import com.pridezo.worker.plan.bean.FetchMaterialListVO;

import java.util.List;

public interface MaterialCostsOperateContract {

    interface View extends BaseView {
        void addMaterialOk(List<AddMaterialBean> addMaterialBean);
        void addServiceCostOk(List<AddServiceCostBean> addServiceCostBean);
        void fetchMaterialListOk(List<FetchMaterialListBean> fetchMaterialLists);
    }

    interface Presenter extends MyBasePresenter, RequestListener {

        void addMaterial(String  orderId, List<AddMaterialVO> addMaterialVOList);

        void addServiceCost(String orderId, List<AddServiceCostVO> addServiceCostVOList);

        /**
         * Unlike the two add calls, this one takes a single query object rather than a list.
         */
        void fetchMaterialList(String orderId, FetchMaterialListVO fetchMaterialListVO);

    }
}
