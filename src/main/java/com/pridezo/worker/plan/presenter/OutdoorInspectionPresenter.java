/*
 * Backs the outdoor safety-inspection screen: loading the inspection order, saving check items and
 * current hazards, committing the inspection, marking read state and starting a meter-reading
 * task. Request methods call the PlanModel singleton with the stored key and this presenter as the
 * listener. requestSuccess and requestFail route each reply to the view by its URL template.
 * outdoorInspection and readState run without the progress indicator, while the other four open it
 * and close it on both outcomes. editCurrentHiddenDanger stores its isNext flag in a field so that
 * the later success callback can hand it back to the view.
 */
package com.pridezo.worker.plan.presenter;

import com.pridezo.utils.JsonUtils;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.bean.EditCurrentHiddenDangerReqVO;
import com.pridezo.worker.plan.bean.EditHiddenDangerSucceed;
import com.pridezo.worker.plan.bean.EditItemReqVO;
import com.pridezo.worker.plan.bean.MeterReadingBean;
import com.pridezo.worker.plan.bean.SecurityCheckHiddenDanger;
import com.pridezo.worker.plan.bean.SecurityCheckOrderBean;
import com.pridezo.worker.plan.contract.OutdoorInspectionContract;
import com.pridezo.worker.plan.enums.TaskParentType;

import java.util.List;

/**
 * 类描述：外勤检查
 */

public class OutdoorInspectionPresenter implements OutdoorInspectionContract.Presenter {

    private OutdoorInspectionContract.View mView;
    private String mKey;
    /**
     * Flag from the latest editCurrentHiddenDanger call, read back when its reply arrives; a
     * second call made before the first reply overwrites it, so both replies report the newer
     * value.
     */
    private boolean isNextCurrentHiddenDanger;

    public OutdoorInspectionPresenter(OutdoorInspectionContract.View view, String key) {
        mView = view;
        mKey = key;
    }

    @Override
    public void requestSuccess(String url, String data, String msg) {
        // No progress indicator is opened for this request, so its branches only forward data or
        // show a toast.
        if ("worker/worker/plan/outdoorInspection".equals(url)) {
            SecurityCheckOrderBean bean = JsonUtils.object(data, SecurityCheckOrderBean.class);
            mView.outdoorInspectionOk(bean);
        } else if ("worker/worker/plan/checkItem".equals(url)) {
            EditHiddenDangerSucceed editHiddenDangerSucceed = JsonUtils.object(data, EditHiddenDangerSucceed.class);
            mView.closeprogress();
            mView.planCheckItemOk(editHiddenDangerSucceed);
        } else if ("worker/worker/plan/edit/currentHiddenDanger".equals(url)) {
            List<SecurityCheckHiddenDanger> list = JsonUtils.json2List(data, SecurityCheckHiddenDanger.class);
            mView.closeprogress();
            mView.editCurrentHiddenDangerOk(list, isNextCurrentHiddenDanger);
        } else if ("worker/worker/plan/commitOutdoor".equals(url)) {
            mView.closeprogress();
            mView.commitOutdoorOk();
        }else if ("worker/worker/plan/readState".equals(url)) {
            // The raw response string is passed to the view without parsing.
            mView.readStateOK(data);
        } else if ("special-task/meter/task/order/start".equals(url)) {
            mView.closeprogress();
            //添加taskParentType 抄表与复抄使用同一个页面，通过这个类型区分
            MeterReadingBean meterReadingBean = JsonUtils.object(data, MeterReadingBean.class);
            if (meterReadingBean != null)
                meterReadingBean.taskParentType = TaskParentType.METER_READING.code;
            mView.specialTaskTaskStartOk(meterReadingBean);
        }
    }

    @Override
    public void onCompleted(String url) {

    }

    @Override
    public void requestFail(String url, String data, int status, String msg) {
        // outdoorInspection and readState never open the progress indicator, so their failure
        // paths do not close it; a readState failure is ignored entirely.
        if ("worker/worker/plan/outdoorInspection".equals(url)) {
            mView.showToast(msg);
        } else if ("worker/worker/plan/checkItem".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("worker/worker/plan/edit/currentHiddenDanger".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("worker/worker/plan/commitOutdoor".equals(url)) {
            mView.closeprogress();
            mView.showToast(msg);
        } else if ("worker/worker/plan/readState".equals(url)) {

        } else if ("special-task/meter/task/order/start".equals(url)) {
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
    public void planCheckItem(EditItemReqVO editItemReqVO) {
        mView.openprogress();
        PlanModel.getInstance().planCheckItem(mKey, editItemReqVO, this);
    }

    @Override
    public void commitOutdoor(String workOrderNo) {
        mView.openprogress();
        PlanModel.getInstance().planCommitOutdoor(mKey, workOrderNo, this);
    }

    @Override
    public void editCurrentHiddenDanger(EditCurrentHiddenDangerReqVO editCurrentHiddenDangerReqVO, boolean isNextCurrentHiddenDanger) {
        // Stored before the request starts, so the value is already set when requestSuccess reads
        // it.
        this.isNextCurrentHiddenDanger = isNextCurrentHiddenDanger;
        mView.openprogress();
        PlanModel.getInstance().editCurrentHiddenDanger(mKey, editCurrentHiddenDangerReqVO, this);
    }

    @Override
    public void readState(String uid) {
        PlanModel.getInstance().readState(mKey, uid, this);
    }


    @Override
    public void specialTaskTaskStart(String relationUid) {
        mView.openprogress();
        PlanModel.getInstance().specialTaskTaskStart(mKey, relationUid, this);
    }

    @Override
    public void outdoorInspection(String callReferNo, String serviceCode) {
        PlanModel.getInstance().outdoorInspection(mKey, callReferNo, serviceCode, this);
    }
}
