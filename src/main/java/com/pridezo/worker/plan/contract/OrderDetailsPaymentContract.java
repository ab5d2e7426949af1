/*
 * View/Presenter pair for an order's cost and payment details. The Presenter loads the
 * WorkorderCostsBean, deletes a material or a service cost by order id and item id, and finishes
 * the order normally with a NormalFinisVo. Each delete callback returns the item list of the
 * matching kind.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.AddMaterialBean;
import com.pridezo.worker.plan.bean.AddServiceCostBean;
import com.pridezo.worker.plan.bean.DeleteServiceCostVo;
import com.pridezo.worker.plan.bean.NormalFinisVo;
import com.pridezo.worker.plan.bean.NormalFinishBean;
import com.pridezo.worker.plan.bean.WorkorderCostsBean;

import java.util.List;

public interface OrderDetailsPaymentContract {
    interface View extends BaseView {
        void workorderCosts(WorkorderCostsBean workorderCostsBean);
        void deleteMaterialOk( List<AddMaterialBean> workorderCostsBean);
        void deleteServiceCostOk(List<AddServiceCostBean> workorderCostsBean);
        void normalFinishOk(NormalFinishBean normalFinishOk);
    }
    interface Presenter extends MyBasePresenter, RequestListener {
        void workorderCosts(String orderId);
        void deleteMaterial(String orderId,String id);
        /**
         * Service-cost deletion also takes a DeleteServiceCostVo list; material deletion takes
         * only the order id and item id.
         */
        void deleteServiceCost(String orderId,String id,List<DeleteServiceCostVo>  deleteServiceCost);
        void normalFinish(String orderId, NormalFinisVo normalFinisVo);
    }
}
