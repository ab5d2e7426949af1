/*
 * Saves a new hazard device. planEditDevice opens the progress indicator and sends the request
 * through the PlanModel singleton with the stored key. The reply under the edit-device path
 * template closes the indicator on both outcomes.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.EditDeviceReqVO;
import com.pridezo.worker.plan.bean.SecurityCheckDeviceFlagInfo;
import com.pridezo.worker.plan.contract.PlanAddDeviceContract;

/**
 * Decription: 新增隐患设备
 */

public class PlanAddDevicePresenter implements PlanAddDeviceContract.Presenter {

    private PlanAddDeviceContract.View mView;
    /**
     * Key from the constructor, sent as the first argument of the model call.
     */
    private String mKey;

    public PlanAddDevicePresenter(PlanAddDeviceContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        if ("worker/worker/plan/edit/device".equals(url)) {//新增隐患设备
            mView.closeprogress();
            // The reply is parsed into a SecurityCheckDeviceFlagInfo and passed to the view.
            SecurityCheckDeviceFlagInfo deviceFlagInfo = JsonUtils.object(data, SecurityCheckDeviceFlagInfo.class);
            mView.planEditDeviceOk(deviceFlagInfo);
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestFail(String url, String data, int status, String msg) {
        if ("worker/worker/plan/edit/device".equals(url)) {//新增隐患设备
            mView.closeprogress();
            // On failure the server message is shown as a toast.
            mView.showToast(msg);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    /**
     * 新增隐患设备
     */
    @Override
    public void planEditDevice(EditDeviceReqVO editDeviceReqVO) {
        mView.openprogress();
        PlanModel.getInstance().planEditDevice(mKey, editDeviceReqVO, this);
    }
}
