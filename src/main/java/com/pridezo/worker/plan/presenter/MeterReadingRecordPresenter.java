/*
 * Loads a meter's reading history. readMeterRecord opens the progress indicator and forwards name
 * and code, after mKey, to PlanModel. The reply for the readMeterRecord path closes progress and
 * then either delivers the parsed ReadMeterRecordBean list or shows the failure message as a
 * toast. Replies for any other path are ignored.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.ReadMeterRecordBean;
import com.pridezo.worker.plan.contract.MeterReadingRecordContract;

import java.util.List;

public class MeterReadingRecordPresenter implements MeterReadingRecordContract.Presenter {

    private MeterReadingRecordContract.View mView;
    private String mKey;

    public MeterReadingRecordPresenter(MeterReadingRecordContract.View mView, String mKey) {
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
        // The path is compared literally, placeholders {meterId} and {count} included.
        if ("special-task/meter/record/readMeterRecord/{meterId}/{count}".equals(url)) {
            mView.closeprogress();
            List<ReadMeterRecordBean> recordBeans = JsonUtils.json2List(data, ReadMeterRecordBean.class);
            mView.readMeterRecordOK(recordBeans);
        }
    }

    @Override
    public void requestFail(String url, String data, int errorCode, String msg) {
        if ("special-task/meter/record/readMeterRecord/{meterId}/{count}".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        }
    }

    @Override
    public void readMeterRecord(String name,String code) {
        mView.openprogress();
        PlanModel.getInstance().readMeterRecord(mKey,name,code,MeterReadingRecordPresenter.this);
    }
}
