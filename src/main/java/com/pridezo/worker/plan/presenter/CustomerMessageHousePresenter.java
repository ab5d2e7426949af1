/*
 * Loads the community department list. deptList opens a progress indicator and asks PlanModel for
 * the list with this presenter's key, and the matching callback closes the indicator and passes
 * either a parsed list or the failure description to the view.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.DeptListBean;
import com.pridezo.worker.plan.contract.CustomerMessageHouseContract;

import java.util.List;

public class CustomerMessageHousePresenter implements CustomerMessageHouseContract.Presenter {

    private CustomerMessageHouseContract.View mView;

    private String mKey;

    public CustomerMessageHousePresenter(CustomerMessageHouseContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void requestSuccess(String url, String data, String back) {
        // Callbacks for other urls are ignored, which leaves the progress indicator as it is.
        if ("org/community/dept/list".equals(url)) {
            mView.closeprogress();
            // The body is a JSON array, so json2List turns it into one DeptListBean per element
            // rather than a single object.
            List<DeptListBean> list = JsonUtils.json2List(data, DeptListBean.class);
            mView.deptListOK(list);
        }
    }

    @Override
    public void requestFail(String url, String msg, int type, String decription) {
        if ("org/community/dept/list".equals(url)) {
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
    public void deptList() {
        mView.openprogress();
        PlanModel.getInstance().deptList(mKey, this);
    }
}
