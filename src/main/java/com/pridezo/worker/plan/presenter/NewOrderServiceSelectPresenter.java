/*
 * Loads service categories for a biz type and category id through PlanModel, with no progress
 * indicator. Every success reply is parsed as a list of NewOrderServiceSelectBean.DataBean and
 * given to the view, and failures are ignored.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.NewOrderServiceSelectBean;
import com.pridezo.worker.plan.contract.NewOrderServiceSelectContract;

import java.util.List;

public class NewOrderServiceSelectPresenter implements NewOrderServiceSelectContract.Presenter {
    private NewOrderServiceSelectContract.View mView;
    private String mKey;

    public NewOrderServiceSelectPresenter(NewOrderServiceSelectContract.View view, String key) {
        mView = view;
        mKey = key;
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        // No path check is made, so any success reaching this callback is treated as the category
        // list.
        List<NewOrderServiceSelectBean.DataBean> newOrderServiceSelectList = JsonUtils.json2List(data, NewOrderServiceSelectBean.DataBean.class);
        mView.getServiceCategoryListOK(newOrderServiceSelectList);
    }

    @Override
    public void requestFail(String url, String data, int errorCode, String msg) {

    }

    @Override
    public void setServiceCategoryList(int bizType, int categoryId) {
        PlanModel.getInstance().getNewOrderServiceSelectData(mKey, bizType, categoryId, this);
    }
}
