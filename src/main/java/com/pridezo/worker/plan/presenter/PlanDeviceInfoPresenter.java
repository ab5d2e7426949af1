/*
 * Drives the device list of a plan: query and edit requests go out through the PlanModel singleton
 * with this presenter as the callback. Each reply comes back to requestSuccess or requestFail,
 * which branch on the request path. A query shows no progress dialog, and its reply triggers
 * refreshView. An edit opens the dialog when sent and closes it on either outcome. Replies for any
 * other path fall through both branches untouched.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.DeviceInfoBean;
import com.pridezo.worker.plan.bean.EditDeviceReqVO;
import com.pridezo.worker.plan.bean.QueryDeviceReqVO;
import com.pridezo.worker.plan.bean.SecurityCheckDeviceFlagInfo;
import com.pridezo.worker.plan.contract.PlanDeviceInfoContract;

import java.util.List;

public class PlanDeviceInfoPresenter implements PlanDeviceInfoContract.Presenter {

    private PlanDeviceInfoContract.View mView;
    /**
     * mKey is forwarded unchanged as the first argument of both PlanModel calls.
     */
    private String mKey;

    public PlanDeviceInfoPresenter(PlanDeviceInfoContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String requestPath, String result, String msg) {
        if ("worker/worker/plan/query/device".equals(requestPath)) {
            mView.refreshView();
            // The query body is read as a JSON array of DeviceInfoBean, while the edit branch
            // below reads a single SecurityCheckDeviceFlagInfo object.
            List<DeviceInfoBean> json2List = JsonUtils.json2List(result, DeviceInfoBean.class);
            mView.planQueryDeviceOk(json2List);
        } else if ("worker/worker/plan/edit/device".equals(requestPath)) {
            mView.closeprogress();
            SecurityCheckDeviceFlagInfo object = JsonUtils.object(result, SecurityCheckDeviceFlagInfo.class);
            mView.planEditDeviceOk(object);
        }
    }

    @Override
    public void requestFail(String requestPath, String result, int code, String msg) {
        if ("worker/worker/plan/query/device".equals(requestPath)) {
            mView.refreshView();
            // A failed query hands the message to its own view callback; a failed edit only toasts
            // it.
            mView.planQueryDeviceFailure(msg);
        } else if ("worker/worker/plan/edit/device".equals(requestPath)) {
            mView.closeprogress();
            mView.showToast(msg);
        }
    }

    @Override
    public void planQueryDevice(QueryDeviceReqVO queryDeviceReqVO) {
        PlanModel.getInstance().planQueryDevice(mKey, queryDeviceReqVO, this);
    }

    @Override
    public void planEditDevice(EditDeviceReqVO editDeviceReqVO) {
        mView.openprogress();
        PlanModel.getInstance().planEditDevice(mKey, editDeviceReqVO, this);
    }

    @Override
    public void onCompleted(String requestPath) {

    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }
}
