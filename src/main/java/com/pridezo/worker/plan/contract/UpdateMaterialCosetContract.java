/*
 * Pairs material and service cost fetches, each keyed by both an order id and a work order id,
 * with edits keyed by an order id. The fetches answer with a single bean each. The edits answer
 * with lists of AddMaterialBean and AddServiceCostBean.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.AddMaterialBean;
import com.pridezo.worker.plan.bean.AddServiceCostBean;
import com.pridezo.worker.plan.bean.EditMaterialVo;
import com.pridezo.worker.plan.bean.EditServiceCostVo;
import com.pridezo.worker.plan.bean.FetchWorkOrderMaterialCostBean;
import com.pridezo.worker.plan.bean.FetchWorkOrderServiceCostBean;

import java.util.List;

public interface UpdateMaterialCosetContract {
    interface View extends BaseView {
        void fetchWorkOrderMaterialCostOK(FetchWorkOrderMaterialCostBean costBeans);

        /**
         * Shares its name with the Presenter's fetchWorkOrderServiceCost but takes a bean instead
         * of two ids, so a class implementing both interfaces would have two overloads.
         */
        void fetchWorkOrderServiceCost(FetchWorkOrderServiceCostBean serviceCostBeans);

        void editMaterialOK(List<AddMaterialBean> materialBeans);

        void editServiceCostOK(List<AddServiceCostBean> costBeans);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        /**
         * Needs both the order id and the work order id.
         */
        void fetchWorkOrderMaterialCost(String orderId, String workorderId);

        void fetchWorkOrderServiceCost(String orderId, String workorderId);

        void editMaterial(String orderId, EditMaterialVo materialVo);

        void editServiceCost(String orderId, EditServiceCostVo serviceCostVo);
    }
}
