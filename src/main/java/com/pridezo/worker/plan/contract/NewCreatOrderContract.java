/*
 * View/Presenter pair for creating a new order. The Presenter loads the store list and submits an
 * order in one of three forms: a plain submission, one keyed by a resource work-order number with
 * house and owner details, and a security service submission by house id. Only the security
 * submission's callback carries a result string.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.NewOrderStoresBean;

import java.util.List;

public interface NewCreatOrderContract {
    interface View extends BaseView {
        void getOrderSubmitListOK();

        void getWorkOrderNoMasterSubmitListOk();

        void getSecurityServiceSubmitListOk(String result);

        void getOrderStoresListOK(List<NewOrderStoresBean.DataBean> storeBeans);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void setOrderStoresList();

        void setSubmitList(int contacterRole, String contacterName, String contacterPhone, int serviceType,
                           String serviceItem, String remark, Long orderStoresId, int orderDispatchType, int updateDistributeRule,
                           String resourceWorkOrderNo);

        void setWorkOrderNoMasterSubmitList(String resourceWorkOrderNo, String houseName, String ownerPhone, String houseAddress, int serviceTypeId,
                                            String serviceCode, String serviceName, Long manualAllocatStoreId, int assignMode, int returnVisit,
                                            String dueTime);

        /**
         * Despite its Ok suffix this is the request; the View declares a method of the same name
         * that takes the result string.
         */
        void getSecurityServiceSubmitListOk(String houseId, int serviceTypeId, String serviceCode);
    }
}
