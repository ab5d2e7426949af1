/*
 * Defines the two sides of one screen's model–view–presenter pairing. The Presenter takes an
 * EditDeviceReqVO in planEditDevice. The View receives a SecurityCheckDeviceFlagInfo in the
 * matching planEditDeviceOk callback.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.EditDeviceReqVO;
import com.pridezo.worker.plan.bean.SecurityCheckDeviceFlagInfo;

/**
 * 循环安全检查
 */

public interface PlanAddDeviceContract {
    interface View extends BaseView {
        void planEditDeviceOk(SecurityCheckDeviceFlagInfo securityCheckDeviceFlagInfo);//提交检查项和检查器具信息
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void planEditDevice(EditDeviceReqVO reqVO);//提交检查项和检查器具信息
    }
}
