/*
 * View/Presenter pair for meter-reading records: readMeterRecord takes a customer id and a house
 * id, and readMeterRecordOK receives a list of ReadMeterRecordBean.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.ReadMeterRecordBean;

import java.util.List;

public interface MeterReadingRecordContract {

    interface View extends BaseView {
        void readMeterRecordOK(List<ReadMeterRecordBean> readMeterRecordBeans);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void readMeterRecord(String customerId, String houseId);

    }
}
