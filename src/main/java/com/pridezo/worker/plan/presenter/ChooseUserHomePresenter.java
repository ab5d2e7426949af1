/*
 * Drives a screen that lists user homes and reads two settings. Each of the three request methods
 * hands the same key and this presenter to the shared PlanModel. The responses arrive at
 * requestSuccess and requestFail, which pick a branch by comparing the url against three fixed
 * paths. The config and switch requests open a progress indicator first, and every branch of both
 * callbacks closes it before parsing or toasting.
 */
package com.pridezo.worker.plan.presenter;

import android.util.Log;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.ChooseUserHomeBean;
import com.pridezo.worker.plan.bean.GetQueryCfgOk;
import com.pridezo.worker.plan.contract.ChooseUserHomeContract;

public class ChooseUserHomePresenter implements ChooseUserHomeContract.Presenter {
    private static final String TAG = "ChooseUserHomePresenter";
    private ChooseUserHomeContract.View mView;
    private String mKey;

    public ChooseUserHomePresenter(ChooseUserHomeContract.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
    }

    @Override
    public void getChooseUserHomeListData(String searchKey, int pageNo) {

        // Unlike the other two requests, this search opens no progress indicator, though its
        // success and failure branches still call closeprogress.
        PlanModel.getInstance().getUserHomeData(mKey, searchKey, pageNo, this);
    }

    @Override
    public void getQueryCfg() {
        mView.openprogress();
        PlanModel.getInstance().getQueryCfg(mKey, this);
    }

    @Override
    public void getSecurityCheckMasterSwitch() {
        mView.openprogress();
        PlanModel.getInstance().scAddMasterSwitch(mKey, this);
    }

    @Override
    public void requestSuccess(String url, String data, String back) {
        Log.i(TAG, "requestSuccess:" + data);
        Log.i(TAG, "url:" + url);
        if (url.equals("masterdata/onsiteHouseInfo/getHouseInfo")) {
            mView.closeprogress();
            ChooseUserHomeBean chooseUserHomeBean = JsonUtils.object(data, ChooseUserHomeBean.class);
            Log.i(TAG, "planBean:" + chooseUserHomeBean);
            mView.chooseUserHomeListOk(chooseUserHomeBean);
        } else if ("onsite/switch/cfg/queryCfg".equals(url)) {
            // The config and switch success branches close the progress that getQueryCfg and
            // getSecurityCheckMasterSwitch opened.
            mView.closeprogress();
            GetQueryCfgOk.DataBean dataBean = JsonUtils.object(data, GetQueryCfgOk.DataBean.class);
            mView.getQueryCfgOk(dataBean);
        } else if ("worker/worker/plan/config/sc_addMaster_switch".equals(url)) {
            mView.closeprogress();
            // The switch response body is read as a plain integer: 1 turns the switch on, and any
            // other number, such as 0 or 2, turns it off. A non-numeric body makes parseInt throw
            // NumberFormatException.
            if (1 == Integer.parseInt(data)) {
                mView.getSecurityCheckMasterSwitchOk(true);
            } else {
                mView.getSecurityCheckMasterSwitchOk(false);
            }
        }
    }

    @Override
    public void requestFail(String url, String msg, int type, String decription) {
        // Every failure branch does the same two steps, so the view only ever sees the server's
        // description text.
        if (url.equals("masterdata/onsiteHouseInfo/getHouseInfo")) {
            mView.closeprogress();
            mView.showToast(decription);
        } else if ("onsite/switch/cfg/queryCfg".equals(url)) {
            mView.closeprogress();
            mView.showToast(decription);
        } else if ("worker/worker/plan/config/sc_addMaster_switch".equals(url)) {
            mView.closeprogress();
            mView.showToast(decription);
        }
    }

    @Override
    public void onCompleted(String kay) {
        Log.i(TAG, "onCompleted:" + kay);
    }

    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
    }
}
