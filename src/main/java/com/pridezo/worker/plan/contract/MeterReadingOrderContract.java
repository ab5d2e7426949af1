/*
 * View/Presenter pair for a meter-reading order. The Presenter loads the order detail, starts,
 * cancels and submits the task, places calls and fetches customer info. It also edits single meter
 * fields: reading, type, image, remark, accumulated and residue volume, and seal number. Most
 * field edits take the order id, the new value and a detail id. Most edit callbacks return the
 * full List<MeterInfoListBean>, while editResidueVolumeok carries no data and callUp has no
 * callback.
 */
package com.pridezo.worker.plan.contract;

import com.pridezo.base.BaseView;
import com.pridezo.base.MyBasePresenter;
import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.MeterInfoListBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.ReadMeterImageReqVO;
import com.pridezo.worker.plan.bean.SealNumberReq;

import java.util.List;

public interface MeterReadingOrderContract {

    interface View extends BaseView {
        void specialOrderDetailOk(MeterReadingBean meterReadingBean);

        /**
         * Only the detail load and the reading edit have failure callbacks; both carry a message
         * string.
         */
        void specialOrderDetailFailure(String message);

        void taskCancelOk();

        void taskOrderSubmitOk(String data);

        void specialTaskTaskStartOk(MeterReadingBean meterReadingBean);

        void meterReadingEditOk(List<MeterInfoListBean> data);

        void meterReadingEditFailure(String message);

        void fetchCustoneruinfoOK(FetchCustormerinfoBean custormerinfoBean);

        void meterTypeEditOk(List<MeterInfoListBean> data);

        void meterImageEditOk(List<MeterInfoListBean> data, boolean isRefre);

        void meterRemarkEditOk(List<MeterInfoListBean> data);

        void editAccumulateVolumeOk(List<MeterInfoListBean> data);

        void editResidueVolumeok();

        void editSealNumberOk(List<MeterInfoListBean> data);
    }

    interface Presenter extends MyBasePresenter, RequestListener {
        void specialOrderDetail(String orderId);

        void taskCancel(String orderId);

        void taskOrderSubmit(String orderId);

        void callUp(String taskDetailNo, String flag);

        void specialTaskTaskStart(String orderId);

        /**
         * Unlike the other field edits, this one takes an extra id besides the detail id.
         */
        void meterReadingEdit(String orderId, String detailId, String currentValue,String id);

        void fetchCustoneruinfo(String grantType);

        void meterTypeEdit(String orderId,String meterType,String detailId);

        /**
         * isRefre appears on both this request and meterImageEditOk, so the flag can be passed
         * from the request to the callback.
         */
        void meterImageEdit(ReadMeterImageReqVO  imageReqVO,boolean isRefre);

        void meterRemarkEdit(String orderId,String remark,String detailId);

        void editAccumulateVolume(String orderId,String volume,String detailId);

        void editResidueVolume(String orderId,String volume,String detailId);

        void editSealNumber(SealNumberReq sealNumberReq);
    }
}
