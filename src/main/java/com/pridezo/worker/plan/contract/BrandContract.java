/*
 * View/Presenter pair for a device enumeration: the Presenter's deviceEnum() returns nothing, and
 * the View's deviceEnum(DeviceEnumBean) is the matching callback for the result.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.DeviceEnumBean;

public interface BrandContract {
    interface View extends BaseView {
        void deviceEnum(DeviceEnumBean deviceEnumBean);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void deviceEnum();
    }


}
