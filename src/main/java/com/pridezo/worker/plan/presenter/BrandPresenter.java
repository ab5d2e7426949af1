/*
 * Fetches the device enumeration for one view. deviceEnum shows a progress indicator and asks the
 * shared PlanModel to load the data with this presenter's key, passing itself as the callback
 * whose requestSuccess and requestFail close the indicator.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.DeviceEnumBean;
import com.pridezo.worker.plan.contract.BrandContract;

public class BrandPresenter implements BrandContract.Presenter {

    private BrandContract.View mView;

    private String mKey;

    public BrandPresenter(BrandContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String url, String data, String back) {
        // Callbacks for any other url are ignored, and a successful body is parsed into
        // DeviceEnumBean before it reaches the view.
        if ("worker/worker/plan/query/device/enum".equals(url)) {
            mView.closeprogress();
            DeviceEnumBean bean = JsonUtils.object(data, DeviceEnumBean.class);
            mView.deviceEnum(bean);
        }
    }

    @Override
    public void requestFail(String url, String msg, int type, String decription) {
        // A failure closes the progress and shows the server's description as a toast instead.
        if ("worker/worker/plan/query/device/enum".equals(url)) {
            mView.closeprogress();
            mView.showToast(decription);
        }
    }


    @Override
    public void onCompleted(String kay) {
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void deviceEnum() {
        mView.openprogress();
        PlanModel.getInstance().deviceEnum(mKey, this);
    }


}
