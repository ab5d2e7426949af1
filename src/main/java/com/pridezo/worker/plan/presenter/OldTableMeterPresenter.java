/*
 * Lets a worker pick an old meter for a work order. fetchMeterList loads the candidate meters, and
 * selectOldMeter sends the chosen one as a SelectOldMeterVo. Both open progress first, and the
 * reply for each path closes it again. On success the view gets either the parsed
 * FetchMeterListBean list or a plain done signal. On failure progress is closed and msg is not
 * shown.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.FetchMeterListBean;
import com.pridezo.worker.plan.bean.SelectOldMeterVo;
import com.pridezo.worker.plan.contract.OldTableMeterContrat;

import java.util.List;

public class OldTableMeterPresenter implements OldTableMeterContrat.Presenter {

    private OldTableMeterContrat.View mView;
    private String mKey;

    public OldTableMeterPresenter(OldTableMeterContrat.View mView, String mKey) {
        this.mView = mView;
        this.mKey = mKey;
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
        // Paths are compared literally, placeholders {workOrderNo} and {propBizType} included.
        if ("onsite/servant/workorder/{workOrderNo}/fetchMeterList/{propBizType}".equals(url)) {
            mView.closeprogress();
            List<FetchMeterListBean> listBeans = JsonUtils.json2List(data, FetchMeterListBean.class);
            mView.fetchMeterListOk(listBeans);
        } else if ("onsite/servant/workorder/{workOrderNo}/selectOldMeter".equals(url)) {
            mView.closeprogress();
            mView.selectOldMeterOk();
        }
    }

    @Override
    public void requestFail(String url, String data, int errorCode, String msg) {
        // Failures on either path close progress silently, and replies for other paths leave it
        // open.
        if ("onsite/servant/workorder/{workOrderNo}/fetchMeterList/{propBizType}".equals(url)) {
            mView.closeprogress();
        } else if ("onsite/servant/workorder/{workOrderNo}/selectOldMeter".equals(url)) {
            mView.closeprogress();
        }
    }

    @Override
    public void fetchMeterList(String workOrderNo, String propBizType) {
        mView.openprogress();
        // workOrderNo and propBizType are forwarded unchanged after mKey.
        PlanModel.getInstance().fetchMeterList(mKey,workOrderNo,propBizType,OldTableMeterPresenter.this);
    }

    @Override
    public void selectOldMeter(String workOrderNo, SelectOldMeterVo selectOldMeterVo) {
        mView.openprogress();
        // The chosen meter travels in selectOldMeterVo. The success reply carries no parsed data.
        PlanModel.getInstance().selectOldMeter(mKey,workOrderNo,selectOldMeterVo, OldTableMeterPresenter.this);
    }


}
