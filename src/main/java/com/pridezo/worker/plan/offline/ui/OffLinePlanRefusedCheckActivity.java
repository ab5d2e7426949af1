/*
 * Reuses the online refusal form but keeps everything on the device: reasons come from the local
 * ObjectBox store and a refusal is written there in one transaction. Both database steps run on a
 * fresh thread and report back on the main thread. planRejectReason fills the adapter; reject
 * checks the outdoor rule, calls store, then either posts the close event and finishes or shows
 * the outdoor-check dialog.
 */
package com.pridezo.worker.plan.offline.ui;

import android.os.Bundle;

import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.EventCenter;
import com.pridezo.worker.offline.storage.constant.EnumOrderState;
import com.pridezo.worker.offline.storage.constant.EnumPlanState;
import com.pridezo.worker.offline.storage.entity.ReasonEntity;
import com.pridezo.worker.offline.storage.entity.ReasonEntity_;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderRejectCheckEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderRejectCheckEntity_;
import com.pridezo.worker.plan.bean.RejectReason;
import com.pridezo.worker.plan.bean.RejectSecurityCheckReqVO;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;
import com.pridezo.worker.plan.offline.utils.OfflineViewDateUtil;
import com.pridezo.worker.plan.ui.PlanRefusedCheckActivity;

import de.greenrobot.event.EventBus;

import io.objectbox.Box;
import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 拒绝检查 (offline; extra taskDetailNo as a long): the online form, with the reasons of the
 * downloaded base data plus "other" (-1). Refusing needs the outdoor check done where the house has
 * one; the task's work order then becomes a refuse-to-check order with this one reject record, and
 * the task moves to the completed list.
 */
public class OffLinePlanRefusedCheckActivity extends PlanRefusedCheckActivity {

    private long taskDetailNo;

    @Override
    protected void initByBundle(Bundle bundle) {
        // Bundle.getLong gives 0 when the extra is absent, so the lookups in reject would then
        // search for task 0.
        taskDetailNo = bundle.getLong("taskDetailNo");
    }

    @Override
    protected void planRejectReason() {
        // The whole reason box is read with no filter, off the main thread; the order is the
        // query's, with the extra entry appended last.
        Observable.create((ObservableOnSubscribe<List<RejectReason>>) emitter -> {
            Box<ReasonEntity> reasonEntityBox = DataManager.getBox(ReasonEntity_.__INSTANCE);
            List<RejectReason> reasons = new ArrayList<>();
            for (ReasonEntity entity : reasonEntityBox.query().build().find()) {
                RejectReason reason = new RejectReason();
                // The stored id is narrowed to the int field RejectReason carries.
                reason.reasonId = entity.drrId.intValue();
                reason.reasonName = entity.reasonName;
                reasons.add(reason);
            }
            RejectReason other = new RejectReason();
            other.reasonId = -1;
            other.reasonName = "其他原因";
            reasons.add(other);
            emitter.onNext(reasons);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(reasons -> {
                    // Runs on the main thread; the adapter is emptied before adding so a repeated
                    // load replaces the list instead of appending to it.
                    refreshView();
                    adapter.clearListNoRefreshView();
                    adapter.addListBottom(reasons);
                });
    }

    @Override
    protected void reject(RejectSecurityCheckReqVO reqVO) {
        // The progress indicator stays up until the subscriber below closes it on either outcome.
        openprogress();
        Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            ScTaskDetailEntity taskDetail = BoxQueryUtil.getInstance().getScTaskDetailEntity(taskDetailNo);
            // 检查户外检查是否填写
            if (BoxQueryUtil.getInstance().isShowOutdoorFlag(taskDetail.houseId) && !taskDetail.isOutdoorComplete) {
                emitter.onNext(false);
                return;
            }
            // callInTx makes the order update, the reject record replacement and the task state
            // change commit together, so an exception in store leaves none of them written.
            DataManager.getInstance().boxStore.callInTx(() -> {
                store(taskDetail, reqVO);
                return null;
            });
            // Emitted only after the transaction has returned.
            emitter.onNext(true);
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(stored -> {
                    closeprogress();
                    if (stored) {
                        // 39 closes OffLineSecurityCheckActivity; the task lists reload on resume.
                        EventBus.getDefault().post(new EventCenter(39));
                        finish();
                    } else {
                        OfflineViewDateUtil.dialogNotOutdoorCheck(mActivity);
                    }
                });
    }

    /**
     * Makes the task's work order (created here unless the outdoor check or meter reading made it)
     * a completed refusal whose only reject record is this one.
     */
    private void store(ScTaskDetailEntity taskDetail, RejectSecurityCheckReqVO reqVO) {
        // The same refuse code is passed to creation and then forced onto the order, so an order
        // that already existed in another state is switched to refusal too.
        Integer refuse = EnumOrderState.REFUSE_TO_CHECK.getCode();
        BoxQueryUtil.getInstance().createScWorkOrderEntity(taskDetail, refuse);
        // Read back by task number so the code below works on the stored order, whichever call
        // created it.
        ScWorkOrderEntity order = BoxQueryUtil.getInstance().getScWorkOrderEntity(taskDetailNo);
        order.orderState = refuse;
        order.orderType = BoxQueryUtil.getInstance().getOrderType(refuse);
        order.completedTime = DateUtils.getCurrentDate();
        BoxQueryUtil.getInstance().putScWorkOrderEntity(order);

        Box<ScWorkOrderRejectCheckEntity> rejectBox = DataManager.getBox(ScWorkOrderRejectCheckEntity_.__INSTANCE);
        // Deleting earlier reject records of this order first means refusing the same task again
        // replaces the record instead of adding a second.
        rejectBox.query().equal(ScWorkOrderRejectCheckEntity_.workOrderId, order.id).build().remove();
        ScWorkOrderRejectCheckEntity rejectCheck = new ScWorkOrderRejectCheckEntity();
        rejectCheck.reasonId = reqVO.reasonId;
        rejectCheck.reasonName = reqVO.reasonName;
        rejectCheck.otherReason = reqVO.otherReason;
        // The record points at the order through its relation, using the id of the order read back
        // above.
        rejectCheck.workOrder.setTargetId(order.id);
        rejectBox.put(rejectCheck);

        // Written last, inside the same transaction as the order changes.
        taskDetail.planState = EnumPlanState.COMPLETED.getCode();
        BoxQueryUtil.getInstance().putScTaskDetailEntity(taskDetail);
    }
}
