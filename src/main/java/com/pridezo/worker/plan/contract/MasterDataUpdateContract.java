/*
 * View/Presenter pair for updating customer info: the Presenter sends a ModifyCustomerInfoVO, and
 * the View's success callback receives the result as a plain string.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.ModifyCustomerInfoVO;

public interface MasterDataUpdateContract {

    interface View extends BaseView {
        void modifyCustomerInfoOK(String result);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        /**
         * 修改户主信息
         * @param modifyCustomerInfoVO
         */
        void modifyCustomerInfo(ModifyCustomerInfoVO modifyCustomerInfoVO);
    }

}
