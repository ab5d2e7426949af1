/*
 * Drives a meter-reading task screen. Each action method either shows the view's progress
 * indicator or first asks for confirmation in a dialog, then passes the request to the PlanModel
 * singleton with mKey and this presenter as the callback. PlanModel reports back through
 * requestSuccess or requestFail with the endpoint path as url. Those methods pick a branch by
 * exact string comparison, close the progress indicator, parse the JSON data and call the matching
 * view method. Replies for paths not listed are ignored. The only state carried from a request to
 * its reply is isNext, which meterImageEdit stores so the image-edit success branch can hand it
 * back.
 */
package com.pridezo.worker.plan.presenter;

import android.content.Context;

import com.pridezo.utils.JsonUtils;
import com.pridezo.utils.MyDialog;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;
import com.pridezo.worker.plan.bean.MeterInfoListBean;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.ReadMeterImageReqVO;
import com.pridezo.worker.plan.bean.SealNumberReq;
import com.pridezo.worker.plan.contract.MeterReadingOrderContract;
import com.pridezo.worker.plan.enums.TaskParentType;

import java.util.List;

public class MeterReadingOrderPresenter implements MeterReadingOrderContract.Presenter {

    /**
     * mView receives every result callback, and mKey is passed as the first argument of every
     * PlanModel call. context is used only to build the confirmation dialogs.
     */
    private MeterReadingOrderContract.View mView;
    private String mKey;
    private Context context;

    /**
     * Holds the value from the most recent meterImageEdit call. It is read only when an image-edit
     * success reply arrives.
     */
    private boolean isNext;



    public MeterReadingOrderPresenter(MeterReadingOrderContract.View view, String key,Context context) {
        mView = view;
        mKey = key;
        this.context=context;
    }
    @Override
    public void onCompleted(String url) {

    }

    /**
     * A branch runs only when url equals its literal text, placeholders such as {houseId}
     * included. A reply whose url is reported as a filled-in path therefore matches nothing and is
     * dropped.
     */
    @Override
    public void requestSuccess(String url, String data, String msg) {
        if ("special-task/meter/task/order/detail".equals(url)) {
            // The detail branch calls refreshView rather than closeprogress because
            // specialOrderDetail never opens the progress indicator.
            mView.refreshView();
            MeterReadingBean meterReadingBean = JsonUtils.object(data, MeterReadingBean.class);
            // The parsed bean is tagged with the METER_READING parent-type code. If parsing gives
            // null, the null is passed to the view untagged.
            if (meterReadingBean!=null) {
                meterReadingBean.taskParentType = TaskParentType.METER_READING.code;
            }
            mView.specialOrderDetailOk(meterReadingBean);
        } else if ("special-task/meter/task/order/start".equals(url)) {
            mView.closeprogress();
            MeterReadingBean meterReadingBean = JsonUtils.object(data, MeterReadingBean.class);
            if (meterReadingBean!=null) {
                meterReadingBean.taskParentType = TaskParentType.METER_READING.code;
            }
            mView.specialTaskTaskStartOk(meterReadingBean);
        } else if ("worker/worker/task/cancel".equals(url)) {
            mView.closeprogress();
            mView.taskCancelOk();
        } else if ("special-task/meter/task/meter_type/edit".equals(url)) {
            mView.closeprogress();
            // Each edit branch below parses the reply as a JSON array of MeterInfoListBean and
            // gives the whole list to its view callback.
            List<MeterInfoListBean> listBeans =  JsonUtils.json2List(data, MeterInfoListBean.class);
            mView.meterTypeEditOk(listBeans);
        } else if ("special-task/meter/task/meter_reading/edit".equals(url)) {
            mView.closeprogress();
            List<MeterInfoListBean> listBeans =  JsonUtils.json2List(data, MeterInfoListBean.class);
            mView.meterReadingEditOk(listBeans);
        } else if ("special-task/meter/task/meter_remark/edit".equals(url)) {
            mView.closeprogress();
            List<MeterInfoListBean> listBeans =  JsonUtils.json2List(data, MeterInfoListBean.class);
            mView.meterRemarkEditOk(listBeans);
        } else if ("special-task/meter/task/meter_image/edit".equals(url)) {
            mView.closeprogress();
            List<MeterInfoListBean> listBeans =  JsonUtils.json2List(data, MeterInfoListBean.class);
            // Passes back the isNext flag saved when this image edit was sent.
            mView.meterImageEditOk(listBeans,isNext);
        } else if ("special-task/meter/task/order/submit".equals(url)) {
            mView.closeprogress();
            mView.taskOrderSubmitOk(data);
        } else if ("masterdata/master/house/fetchCustomerInfo/{houseId}".equals(url)) {
            mView.closeprogress();
            FetchCustormerinfoBean custormerinfoBean = JsonUtils.object(data, FetchCustormerinfoBean.class);
            mView.fetchCustoneruinfoOK(custormerinfoBean);
        }else if ("special-task/meter/task/meter_reading/editResidueVolume".equals(url)) {
            mView.closeprogress();
            mView.editResidueVolumeok();
        }else if ("special-task/meter/task/meter_reading/editSealNumber".equals(url)) {
            mView.closeprogress();
            List<MeterInfoListBean> listBeans =  JsonUtils.json2List(data, MeterInfoListBean.class);
            mView.editSealNumberOk(listBeans);
        }else if ("special-task/meter/task/meter_reading/editAccumulateVolume".equals(url)) {
            mView.closeprogress();
            List<MeterInfoListBean> listBeans =  JsonUtils.json2List(data, MeterInfoListBean.class);
            mView.editAccumulateVolumeOk(listBeans);
        }
    }

    @Override
    public void requestFail(String url, String data, int errorCode, String msg) {
        // The failure branches mirror the success paths. Most of them close progress and toast
        // msg, but the detail failure refreshes instead, as on success.
        if ("special-task/meter/task/order/detail".equals(url)) {
            mView.refreshView();
            mView.specialOrderDetailFailure(msg);
        } else if ("special-task/meter/task/order/start".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("worker/worker/task/cancel".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("special-task/meter/task/meter_type/edit".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("special-task/meter/task/meter_reading/edit".equals(url)) {
            mView.closeprogress();
            // Only error code 1001 goes to meterReadingEditFailure so the view can react to it
            // separately. Any other code on this path just shows msg as a toast.
            if (errorCode==1001) {
                mView.meterReadingEditFailure(msg);
            }else {
                mView.showToast(msg);
            }
        } else if ("special-task/meter/task/meter_remark/edit".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("special-task/meter/task/meter_image/edit".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("special-task/meter/task/order/submit".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("masterdata/master/house/fetchCustomerInfo/{houseId}".equals(url)) {
            // Customer-info and residue-volume failures close the progress indicator without
            // showing msg.
            mView.closeprogress();
        }else if ("special-task/meter/task/meter_reading/editResidueVolume".equals(url)) {
            mView.closeprogress();
        }else if ("special-task/meter/task/meter_reading/editSealNumber".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        }else if ("special-task/meter/task/meter_reading/editAccumulateVolume".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        }
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {

    }

    @Override
    public void specialTaskTaskStart(final String taskDetailNo) {
        // The request is sent only from rightOnclick. The left button and dismissal do nothing, so
        // no progress is shown and no call reaches PlanModel.
        MyDialog.dialog2Btn(context,"请确定将要开始服务？",new MyDialog.Dialog2Listener() {
            @Override
            public void rightOnclick() {
                mView.openprogress();
                PlanModel.getInstance().specialTaskTaskStart(mKey,taskDetailNo,MeterReadingOrderPresenter.this);
            }

            @Override
            public void leftOnclick() {

            }

            @Override
            public void dismiss() {

            }
        });

    }

    @Override
    public void taskCancel(final String taskDetailNo) {
        // Cancelling uses the same confirm-then-send pattern. The progress indicator opens only
        // after the right button is pressed.
        MyDialog.dialog2Btn(context, "请确认是否要取消计划？\n提示：取消计划后，可针对本户重新计划", new MyDialog.Dialog2Listener() {
            @Override
            public void rightOnclick() {
                mView.openprogress();
                PlanModel.getInstance().taskCancel(mKey,taskDetailNo, MeterReadingOrderPresenter.this);
            }

            @Override
            public void leftOnclick() {

            }

            @Override
            public void dismiss() {

            }
        });

    }

    @Override
    public void meterTypeEdit(String taskDetailNo, String ml, String meterType) {
        mView.openprogress();
        PlanModel.getInstance().meterTypeEdit(mKey,taskDetailNo,ml,meterType, MeterReadingOrderPresenter.this);
    }

    @Override
    public void meterReadingEdit(String taskDetailNo, String ml, String meterReading, String meterType) {
        mView.openprogress();
        PlanModel.getInstance().meterReadingEdit(mKey,taskDetailNo,ml,meterReading,meterType, MeterReadingOrderPresenter.this);
    }

    @Override
    public void meterRemarkEdit(String taskDetailNo, String meterId, String remark) {
        mView.openprogress();
        PlanModel.getInstance().meterRemarkEdit(mKey,taskDetailNo,meterId,remark, MeterReadingOrderPresenter.this);
    }

    @Override
    public void meterImageEdit(ReadMeterImageReqVO vo, boolean isNext) {
        // The flag is stored before the request goes out, so the success branch can read it when
        // the reply arrives.
        this.isNext=isNext;
        mView.openprogress();
        PlanModel.getInstance().meterImageEdit(mKey,vo, MeterReadingOrderPresenter.this);
    }

    @Override
    public void taskOrderSubmit(String taskDetailNo) {
        mView.openprogress();
        PlanModel.getInstance().taskOrderSubmit(mKey,taskDetailNo, MeterReadingOrderPresenter.this);
    }

    @Override
    public void specialOrderDetail(String taskNo) {
        // No openprogress here: the detail reply calls refreshView on both success and failure
        // instead.
        PlanModel.getInstance().specialOrderDetail(mKey,taskNo, MeterReadingOrderPresenter.this);
    }

    @Override
    public void fetchCustoneruinfo(String houseId) {
        mView.openprogress();
        PlanModel.getInstance().fetchCustormerinfo(mKey,houseId, MeterReadingOrderPresenter.this);
    }

    @Override
    public void callUp(String taskDetailNo, String flag) {
        // Sent without opening the progress indicator.
        PlanModel.getInstance().callUp(mKey,taskDetailNo,flag,MeterReadingOrderPresenter.this);
    }

    @Override
    public void editResidueVolume(String ml, String residueVolume, String taskNo) {
        mView.openprogress();
        PlanModel.getInstance().editResidueVolume(mKey, ml ,residueVolume,taskNo,this);
    }

    @Override
    public void editSealNumber(SealNumberReq sealNumberReq) {
        mView.openprogress();
        PlanModel.getInstance().editSealNumber(mKey,sealNumberReq, MeterReadingOrderPresenter.this);
    }

    @Override
    public void editAccumulateVolume(String ml, String accumulateVolume, String taskNo) {
        mView.openprogress();
        PlanModel.getInstance().editAccumulateVolume(mKey,ml,accumulateVolume,taskNo, MeterReadingOrderPresenter.this);
    }
}
