/*
 * Pairs two device requests with their View callbacks. planQueryDevice has both a success
 * callback, which receives a list of DeviceInfoBean, and a failure callback, which receives a
 * message. planEditDevice uses the same EditDeviceReqVO and SecurityCheckDeviceFlagInfo types as
 * PlanAddDeviceContract.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.DeviceInfoBean;
import com.pridezo.worker.plan.bean.EditDeviceReqVO;
import com.pridezo.worker.plan.bean.QueryDeviceReqVO;
import com.pridezo.worker.plan.bean.SecurityCheckDeviceFlagInfo;

import java.util.List;

/**
 * 设备配置列表
 */

public interface PlanDeviceInfoContract {
    interface View extends BaseView {
        void planQueryDeviceOk(List<DeviceInfoBean> result);//查询检查设备的结果

        void planQueryDeviceFailure(String message);

        void planEditDeviceOk(SecurityCheckDeviceFlagInfo deviceFlagInfo);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void planQueryDevice(QueryDeviceReqVO reqVO);//查询检查设备

        void planEditDevice(EditDeviceReqVO reqVO);
    }
}
