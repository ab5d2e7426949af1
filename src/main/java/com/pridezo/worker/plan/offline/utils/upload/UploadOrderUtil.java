/*
 * Builds an offline inspection upload request from locally stored work-order records, sends it to
 * the server, and deletes those local records once the server accepts it. uploadTask looks up the
 * work order and task detail through BoxQueryUtil and fills the request in one of three ways,
 * chosen by order type: normal, not visited, or refused check. For normal and not-visited orders
 * it starts image syncing, then hands the request to PlanModel together with an
 * UploadRequestListener. The singleton keeps the caller's listener in a field that both the result
 * callbacks and the error path report to. getInstance must run before uploadTask, because it also
 * sets up the static reject-check box.
 */
package com.pridezo.worker.plan.offline.utils.upload;

import android.text.TextUtils;

import com.pridezo.network.rxrequest.RequestListener;
import com.pridezo.objectboxdb.DataManager;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.ToastUtils;
import com.pridezo.worker.offline.storage.constant.EnumOrderType;
import com.pridezo.worker.offline.storage.constant.EnumPhotoScene;
import com.pridezo.worker.offline.storage.constant.EnumSecurityCheckStatus;
import com.pridezo.worker.offline.storage.constant.EnumSecurityCheckType;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderCheckItemEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEnclosureEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderNotVisitImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderReadMeterEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderReadMeterImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderRejectCheckEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderRejectCheckEntity_;
import com.pridezo.worker.plan.api.PlanModel;
import com.pridezo.worker.plan.offline.bean.OffLineTaskUploadReq;
import com.pridezo.worker.plan.offline.utils.BoxQueryUtil;

import io.objectbox.Box;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传工单
 *
 */
public class UploadOrderUtil {
    /**
     * Lazily created shared instance; every caller of getInstance gets this same object.
     */
    private static UploadOrderUtil uploadOrderUtil = null;
    /**
     * Set at the start of each uploadTask body, so it holds the listener of the most recent call.
     * UploadRequestListener is an inner class, so its callbacks read this field rather than a copy
     * of it.
     */
    private UploadTaskListener listener;
    /**
     * Assigned only when getInstance first creates the instance, so it is null until getInstance
     * has run once.
     */
    private static Box<ScWorkOrderRejectCheckEntity> scWorkOrderRejectCheckEntityBox;

    /**
     * Synchronized so that the null check, the creation and the box lookup happen together. The
     * box is then set exactly when the instance first exists.
     */
    public synchronized static UploadOrderUtil getInstance() {
        if (null == uploadOrderUtil) {
            uploadOrderUtil = new UploadOrderUtil();
            scWorkOrderRejectCheckEntityBox = DataManager.getBox(ScWorkOrderRejectCheckEntity_.__INSTANCE);
        }

        return uploadOrderUtil;
    }

    /**
     * The Observable has no scheduler, so its body runs on the calling thread during subscribe.
     * The emitter is never signalled, so the empty success consumer never runs. Only an exception
     * thrown while building the request reaches the error consumer, which reports fail. The
     * server's answer arrives later through UploadRequestListener.
     */
    public void uploadTask(final long scTaskDetailNo, final UploadTaskListener listener) {
         Observable.create(emitter -> {
            // Stored before any lookup, so the network callbacks report to this listener even
            // though they run after this method returns.
            this.listener = listener;
            // Both lookups are keyed by the same task detail number. If either returns null, the
            // dereferences below throw, and the error consumer turns that into listener.fail.
            ScWorkOrderEntity scWorkOrderEntity = BoxQueryUtil.getInstance().getScWorkOrderEntity(scTaskDetailNo);
            OffLineTaskUploadReq taskUploadReq = new OffLineTaskUploadReq();

            ScTaskDetailEntity scTaskDetailEntity = BoxQueryUtil.getInstance().getScTaskDetailEntity(scTaskDetailNo);

            //配送模式
            taskUploadReq.deliveryMode = scTaskDetailEntity.task.getTarget().deliveryMode;

            // When the house relation or its target is missing, the request carries an empty
            // address and a null houseId instead of failing.
            if(scWorkOrderEntity.house!=null&&scWorkOrderEntity.house.getTarget()!=null){
                taskUploadReq.houseAddress = scWorkOrderEntity.house.getTarget().fullAddress;
                taskUploadReq.houseId = scWorkOrderEntity.house.getTarget().houseId;
            } else {
                taskUploadReq.houseAddress = "";
                taskUploadReq.houseId = null;
            }

            // equals is called on the stored orderType, so a null type throws and ends as fail. A
            // type that matches none of the three branches still uploads the common fields set
            // after the branches.
            if (scWorkOrderEntity.orderType.equals(EnumOrderType.NORMAL.getCode())) {//常规工单
                //表具信息
                taskUploadReq.editDeviceList=getEditDeviceList(scWorkOrderEntity);

                // The signature block is filled only for normal orders; the other order types
                // leave electronicSignatureReqVO unset.
                taskUploadReq.electronicSignatureReqVO = new OffLineTaskUploadReq.ElectronicSignatureReq();
                taskUploadReq.electronicSignatureReqVO.bookedFlag = scWorkOrderEntity.bookedFlag;
                taskUploadReq.electronicSignatureReqVO.electronicSignature = scWorkOrderEntity.electronicSignatureImageKey;
                taskUploadReq.electronicSignatureReqVO.readSafetyInstructions = scWorkOrderEntity.readSafetyInstructions;
                taskUploadReq.electronicSignatureReqVO.taskDetailNo = scWorkOrderEntity.scTaskDetailNo;

                // Dangers carried over from the previous visit come first in the list, followed by
                // dangers selected on this visit's check items.
                List<OffLineTaskUploadReq.HiddenDanger> lastNohideDanger = getLastHiddenDanger(scWorkOrderEntity);
                List<OffLineTaskUploadReq.HiddenDanger> list = new ArrayList<>(lastNohideDanger);
                list.addAll(getHiddenDangerVoList(scWorkOrderEntity));
                //上次未完隐患
                taskUploadReq.hiddenDangerVoList = list;

                //检查项
                taskUploadReq.itemList = getItemList(scWorkOrderEntity);

                // Only meters that have a current reading are included; see getMeterInfoList.
                taskUploadReq.meterInfoList = getMeterInfoList(scWorkOrderEntity);

                taskUploadReq.remark = scWorkOrderEntity.remark;
                taskUploadReq.resultState = scWorkOrderEntity.resultState;

                // signatureStatus takes the stored electronicSignatureFlag, which is separate from
                // the signature image key sent above.
                taskUploadReq.signatureStatus = scWorkOrderEntity.electronicSignatureFlag;
            } else if (scWorkOrderEntity.orderType.equals(EnumOrderType.NO_VISIT.getCode())) {//未入户
                // Each not-visited photo is copied with its key, coordinates, address and time. An
                // order with no such photos sends an empty list rather than null.
                taskUploadReq.worstVisitImageInfoList = new ArrayList<>();
                for (ScWorkOrderNotVisitImgEntity imgEntity : scWorkOrderEntity.notVisitImages) {
                    OffLineTaskUploadReq.ImproveImageInfo improveImageInfo = new OffLineTaskUploadReq.ImproveImageInfo();
                    improveImageInfo.imageUrl = imgEntity.imageKey;
                    improveImageInfo.lat = imgEntity.lat;
                    improveImageInfo.lng = imgEntity.lng;
                    improveImageInfo.photoAddress = imgEntity.photoAddress;
                    improveImageInfo.photoTime = imgEntity.photoTime;
                    taskUploadReq.worstVisitImageInfoList.add(improveImageInfo);
                }
                // Not-visited orders always send resultState 1, whereas normal orders send
                // whatever resultState is stored.
                taskUploadReq.resultState = 1;

                //如果是室内室外完工
                if (scTaskDetailEntity.isOutdoorComplete) {

                    // Dangers and check items are added only when the task detail is marked
                    // isOutdoorComplete. Otherwise both fields stay unset in the request.
                    List<OffLineTaskUploadReq.HiddenDanger> lastNohideDanger = getLastHiddenDanger(scWorkOrderEntity);
                    List<OffLineTaskUploadReq.HiddenDanger> list = new ArrayList<>(lastNohideDanger);
                    list.addAll(getHiddenDangerVoList(scWorkOrderEntity));
                    //上次未完隐患
                    taskUploadReq.hiddenDangerVoList = list;

                    //检查项
                    taskUploadReq.itemList = getItemList(scWorkOrderEntity);
                }

            } else if (scWorkOrderEntity.orderType.equals(EnumOrderType.REFUSE_TO_CHECK.getCode())) {//拒检
                // ObjectBox findUnique returns null when no record matches and throws when several
                // match. A throw ends in listener.fail.
                ScWorkOrderRejectCheckEntity rejectCheckEntity = scWorkOrderRejectCheckEntityBox.query().equal(ScWorkOrderRejectCheckEntity_.workOrderId, scWorkOrderEntity.id).build().findUnique();
                if (rejectCheckEntity != null) {
                    taskUploadReq.refusalToCheckVo = new OffLineTaskUploadReq.RefusalToCheck();
                    taskUploadReq.refusalToCheckVo.reasonId = rejectCheckEntity.reasonId;
                    // A reasonId of -1 sends the free-text otherReason as the reason name. Any
                    // other id sends the stored reasonName.
                    if (rejectCheckEntity.reasonId == -1) {
                        taskUploadReq.refusalToCheckVo.reasonName = rejectCheckEntity.otherReason;
                    } else {
                        taskUploadReq.refusalToCheckVo.reasonName = rejectCheckEntity.reasonName;
                    }
                }
                // Refused orders always send resultState 5, even when no reject-check record was
                // found and refusalToCheckVo stays null.
                taskUploadReq.resultState = 5;

                //如果是室内室外完工
                if (scTaskDetailEntity.isOutdoorComplete) {

                    List<OffLineTaskUploadReq.HiddenDanger> lastNohideDanger = getLastHiddenDanger(scWorkOrderEntity);
                    List<OffLineTaskUploadReq.HiddenDanger> list = new ArrayList<>(lastNohideDanger);
                    list.addAll(getHiddenDangerVoList(scWorkOrderEntity));
                    //上次未完隐患
                    taskUploadReq.hiddenDangerVoList = list;

                    //检查项
                    taskUploadReq.itemList = getItemList(scWorkOrderEntity);
                }
            }

            // getTime gives epoch milliseconds. A null serviceStartTime throws here, which leads
            // to fail.
            taskUploadReq.serviceStartTime = scWorkOrderEntity.serviceStartTime.getTime();
            taskUploadReq.taskDetailNo = scWorkOrderEntity.scTaskDetailNo;
            taskUploadReq.orderType = scWorkOrderEntity.orderType;

            //启动图片上传服务
            if (scWorkOrderEntity.orderType.equals(EnumOrderType.NORMAL.getCode()) || scWorkOrderEntity.orderType.equals(EnumOrderType.NO_VISIT.getCode())) {
                // Image syncing is started but not awaited, so the task request below can reach
                // the server before the photos do. Refused-check orders skip this step.
                UploadImageUtil.getInstance().synImageLoop(scWorkOrderEntity.scWorkOrderNo, null);
            }
            // This is the last step inside the Observable body. Any failure after this point comes
            // back through UploadRequestListener, not the error consumer.
            reqUploadTask(taskUploadReq, scTaskDetailNo);

        }).subscribe(o -> {
        }, throwable -> {
            if (listener != null) {
                listener.fail(scTaskDetailNo);
            }
        });
    }

    /**
     * Each request gets its own callback object holding the task detail number, so the success
     * path knows which local records to delete.
     */
    private void reqUploadTask(OffLineTaskUploadReq request, long scTaskDetailNo) {
        PlanModel.getInstance().uploadTask("", request, new UploadRequestListener(scTaskDetailNo));
    }

    /**
     * Returns the previous visit's dangers for this work order, dropping any that have no images.
     * For example, three carried-over dangers with 2, 0 and 1 images give a list of two.
     */
    private List<OffLineTaskUploadReq.HiddenDanger> getLastHiddenDanger(ScWorkOrderEntity scWorkOrderEntity) {

        List<OffLineTaskUploadReq.HiddenDanger> list = new ArrayList<>();
        List<ScWorkOrderHiddenDangerEntity> hiddenDangerEntities = BoxQueryUtil.getInstance().getLastHiddenDanger(scWorkOrderEntity.id);
        if (hiddenDangerEntities.size() > 0) {

            for (ScWorkOrderHiddenDangerEntity hiddenDangerEntity : hiddenDangerEntities) {
                if (hiddenDangerEntity.images.size() > 0) {
                    list.add(newHiddenDanger(hiddenDangerEntity));
                }
            }
        }
        return list;

    }

    /**
     * Collects only dangers marked isSelect, and only under check items whose status is
     * HIDDEN_DANGER. For example, one such item with three dangers, two of them selected, adds two
     * entries. Items in any other status add nothing.
     */
    private List<OffLineTaskUploadReq.HiddenDanger> getHiddenDangerVoList(ScWorkOrderEntity scWorkOrderEntity) {

        List<OffLineTaskUploadReq.HiddenDanger> list = new ArrayList<>();
        if (scWorkOrderEntity.checkItems != null && scWorkOrderEntity.checkItems.size() > 0) {

            for (ScWorkOrderCheckItemEntity checkItemEntity : scWorkOrderEntity.checkItems) {
                if (checkItemEntity.checkStatus.equals(EnumSecurityCheckStatus.HIDDEN_DANGER.getCode()) && checkItemEntity.hiddenDangers != null && checkItemEntity.hiddenDangers.size() > 0) {
                    for (ScWorkOrderHiddenDangerEntity hiddenDangerEntity : checkItemEntity.hiddenDangers) {
                        if (hiddenDangerEntity.isSelect) {
                            list.add(newHiddenDanger(hiddenDangerEntity));
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Maps one stored danger into the request shape, splitting its photos into before-improvement
     * and after-improvement lists.
     */
    private OffLineTaskUploadReq.HiddenDanger newHiddenDanger(ScWorkOrderHiddenDangerEntity hiddenDangerEntity) {
        OffLineTaskUploadReq.HiddenDanger hiddenDanger = new OffLineTaskUploadReq.HiddenDanger();

        hiddenDanger.ascription = hiddenDangerEntity.ascription;
        hiddenDanger.dhdId = hiddenDangerEntity.hiddenDangerId;
        hiddenDanger.hdLevel = hiddenDangerEntity.hdLevel;
        hiddenDanger.hdName = hiddenDangerEntity.hiddenDangerName;
        // A danger carried over from a previous visit is sent as type 2; one found on this visit
        // is sent as type 1.
        hiddenDanger.hiddenDangerType = hiddenDangerEntity.isLastHiddenDanger ? 2 : 1;
        hiddenDanger.improve = hiddenDangerEntity.improveTime;
        // The deadline is sent as a string in DateUtils.defaultPattern rather than as a date
        // object.
        hiddenDanger.improveDeadline = DateUtils.getFormatDate(hiddenDangerEntity.improveDeadlineDate, DateUtils.defaultPattern);
        hiddenDanger.improveStatus = hiddenDangerEntity.improveStatus;
        hiddenDanger.itemId = hiddenDangerEntity.itemId;
        hiddenDanger.mhhdId = hiddenDangerEntity.mhhdId;
        hiddenDanger.phdId = hiddenDangerEntity.phdId;

        // Both photo lists start empty, so they are never null in the request, even for a danger
        // with no images.
        hiddenDanger.improveBeforeImageInfoList = new ArrayList<>();
        hiddenDanger.improveAfterImageInfoList = new ArrayList<>();

        if (hiddenDangerEntity.images != null && hiddenDangerEntity.images.size() > 0) {
            for (ScWorkOrderHiddenDangerImgEntity img : hiddenDangerEntity.images) {
                OffLineTaskUploadReq.ImproveImageInfo improveImageInfo = new OffLineTaskUploadReq.ImproveImageInfo();
                improveImageInfo.imageUrl = img.imageKey;
                improveImageInfo.lat = img.lat;
                improveImageInfo.lng = img.lng;
                improveImageInfo.photoAddress = img.photoAddress;
                improveImageInfo.photoTime = img.photoTime;
                // Only photos whose scene is BEFORE_IMPROVE go to the before list. Every other
                // scene value, including one not listed in the enum, goes to the after list. A
                // null scene throws.
                if (img.photoScene.equals(EnumPhotoScene.BEFORE_IMPROVE.getCode())) {
                    hiddenDanger.improveBeforeImageInfoList.add(improveImageInfo);
                } else {
                    hiddenDanger.improveAfterImageInfoList.add(improveImageInfo);
                }

            }
        }
        return hiddenDanger;
    }

    /**
     * Builds one MeterInfo per meter reading that has a currentReading; readings still null are
     * skipped as not yet read.
     */
    private List<OffLineTaskUploadReq.MeterInfo> getMeterInfoList(ScWorkOrderEntity scWorkOrderEntity){
        List<OffLineTaskUploadReq.MeterInfo> list = new ArrayList<>();
        if (scWorkOrderEntity.workOrderReadMeters != null && scWorkOrderEntity.workOrderReadMeters.size() > 0) {
            for (ScWorkOrderReadMeterEntity workOrderReadMeterEntity : scWorkOrderEntity.workOrderReadMeters) {

                //未抄表的也不添加
                if (workOrderReadMeterEntity.currentReading == null) {
                    continue;
                }
                OffLineTaskUploadReq.MeterInfo meterInfo = new OffLineTaskUploadReq.MeterInfo();
                meterInfo.accumulateVolume = workOrderReadMeterEntity.accumulateVolume;
                meterInfo.currentReading = workOrderReadMeterEntity.currentReading;
                meterInfo.lastReading = workOrderReadMeterEntity.lastReading;
                // Starts as an empty list, so a meter with no photos sends an empty list instead
                // of null.
                meterInfo.imageInfo = new ArrayList<>();
                meterInfo.meterId = workOrderReadMeterEntity.meterId;
                meterInfo.readMeterType = workOrderReadMeterEntity.readMeterType;
                meterInfo.remark = workOrderReadMeterEntity.remark;
                meterInfo.residueVolume = workOrderReadMeterEntity.residueVolume;
                meterInfo.sealNumber = workOrderReadMeterEntity.sealNumber;

                if (workOrderReadMeterEntity.images != null && workOrderReadMeterEntity.images.size() > 0) {
                    for (ScWorkOrderReadMeterImgEntity img : workOrderReadMeterEntity.images) {
                        OffLineTaskUploadReq.ImproveImageInfo improveImageInfo = new OffLineTaskUploadReq.ImproveImageInfo();
                        improveImageInfo.imageUrl = img.imageKey;
                        improveImageInfo.lat = img.lat;
                        improveImageInfo.lng = img.lng;
                        improveImageInfo.photoAddress = img.photoAddress;
                        improveImageInfo.photoTime = img.photoTime;
                        meterInfo.imageInfo.add(improveImageInfo);

                    }
                }
                list.add(meterInfo);
            }
        }
        return list;

    }

    /**
     * Turns every locally stored device of the work order into an edit entry whose operation code
     * tells the server whether to add, keep or delete it.
     */
    private List<OffLineTaskUploadReq.EditDeviceReq> getEditDeviceList(ScWorkOrderEntity scWorkOrderEntity) {
        List<OffLineTaskUploadReq.EditDeviceReq> ls = new ArrayList<>();
        List<ScWorkOrderDeviceEntity> scWorkOrderDeviceEntities = BoxQueryUtil.getInstance().getScWorkOrderDeviceEntityAll(scWorkOrderEntity.id);
        for (ScWorkOrderDeviceEntity scWorkOrderDeviceEntity : scWorkOrderDeviceEntities) {
            OffLineTaskUploadReq.EditDeviceReq req = new OffLineTaskUploadReq.EditDeviceReq();
            req.mhdId = scWorkOrderDeviceEntity.mhdId;
            req.brand = scWorkOrderDeviceEntity.brandName;
            req.deviceCode = scWorkOrderDeviceEntity.deviceCode;
            // deviceId repeats mhdId, so both are null or 0 for a device created offline.
            req.deviceId = scWorkOrderDeviceEntity.mhdId;
            req.deviceName = scWorkOrderDeviceEntity.deviceName;
            // An empty durableYear is sent as null. Non-numeric text makes parseInt throw, and the
            // whole upload then fails through the error consumer.
            req.durableYear = TextUtils.isEmpty(scWorkOrderDeviceEntity.durableYear) ? null : Integer.parseInt(scWorkOrderDeviceEntity.durableYear);
            req.effectiveDate = DateUtils.getFormatDateDefault(scWorkOrderDeviceEntity.activeDate);
            req.houseId = scWorkOrderDeviceEntity.houseId;
            req.maintenanceEndTime = DateUtils.getFormatDateDefault(scWorkOrderDeviceEntity.maintenanceEndTime);
            req.modelNo = scWorkOrderDeviceEntity.modelNo;

            //新增
            if (scWorkOrderDeviceEntity.mhdId == null || scWorkOrderDeviceEntity.mhdId == 0) {
                // A null or 0 mhdId marks a device created offline, sent with operation 1. A
                // device that has an id is sent with -1 if flagged deleted and 0 otherwise. For
                // example, mhdId 0 gives 1, while mhdId 57 with isDelete true gives -1.
                req.operation = 1;
            } else {
                if (scWorkOrderDeviceEntity.isDelete) {
                    req.operation = -1;
                } else {
                    req.operation = 0;
                }

            }

            req.styleCode = scWorkOrderDeviceEntity.styleCode;
            req.taskDetailNo = scWorkOrderEntity.scTaskDetailNo;

            req.filesVOList = new ArrayList<>();
            // Each attached file is sent by name and path only.
            for (ScWorkOrderDeviceEnclosureEntity enclosureEntity : scWorkOrderDeviceEntity.deviceEnclosure) {
                OffLineTaskUploadReq.FilesVo filesVo = new OffLineTaskUploadReq.FilesVo();
                filesVo.fileName = enclosureEntity.fileName;
                filesVo.filePath = enclosureEntity.filePath;
                req.filesVOList.add(filesVo);
            }
            // A device with a null or 0 mhdId that is also flagged deleted is left out entirely:
            // it was created and then deleted offline, so the server never had it. The request
            // object built for it above is discarded.
            if ((scWorkOrderDeviceEntity.mhdId == null || scWorkOrderDeviceEntity.mhdId == 0) && scWorkOrderDeviceEntity.isDelete) {
                //新增后又删除的设备不上传
            } else {
                ls.add(req);
            }
        }

        return ls;

    }

    /**
     * Check items are queried in one of two ways depending on whether the house has meters. The
     * "other" items are appended to that result, and each item records whether key-position photos
     * go with it.
     */
    private List<OffLineTaskUploadReq.Item> getItemList(ScWorkOrderEntity scWorkOrderEntity) {
        List<OffLineTaskUploadReq.Item> list = new ArrayList<>();
        List<ScWorkOrderCheckItemEntity> scWorkOrderCheckItemEntities;
        //获取有表具的室内检查项
        if (BoxQueryUtil.getInstance().getMeterEntities(scWorkOrderEntity.houseId).size() > 0) {
            scWorkOrderCheckItemEntities = BoxQueryUtil.getInstance().getScWorkOrderCheckItemEntities(scWorkOrderEntity, null);
        } else {//获取没有表具的室内检查项
            scWorkOrderCheckItemEntities = BoxQueryUtil.getInstance().getScWorkOrderCheckItemEntities(scWorkOrderEntity, true);
        }
        //获取其他室内检查项
        List<ScWorkOrderCheckItemEntity> otherList = BoxQueryUtil.getInstance().getOtherScWorkOrderCheckItemEntities(scWorkOrderEntity);
        if (otherList != null && otherList.size() > 0) {
            scWorkOrderCheckItemEntities.addAll(otherList);
        }
        if (scWorkOrderCheckItemEntities != null && scWorkOrderCheckItemEntities.size() > 0) {

            for (ScWorkOrderCheckItemEntity workOrderCheckItemEntity : scWorkOrderCheckItemEntities) {
                OffLineTaskUploadReq.Item item = new OffLineTaskUploadReq.Item();
                item.checkStatus = workOrderCheckItemEntity.checkStatus;
                item.checkType = workOrderCheckItemEntity.checkType;
                item.inOutdoorFlag = workOrderCheckItemEntity.inOutdoorFlag;
                item.itemId = workOrderCheckItemEntity.itemId;
                // pciId is narrowed to int, and a null pciId throws here.
                item.pciId = workOrderCheckItemEntity.pciId.intValue();
                //安全或隐患，或者检查类型为其他的需要上传关键部位          排查、确认、检查，需要判断检查状态            检查类型为tag,需要判断关键部位
                if ((workOrderCheckItemEntity.checkStatus.equals(EnumSecurityCheckStatus.SAFE.getCode())||workOrderCheckItemEntity.checkStatus.equals(EnumSecurityCheckStatus.HIDDEN_DANGER.getCode())) || workOrderCheckItemEntity.checkType.equals(EnumSecurityCheckType.OTHER.getCode())) {
                    if (workOrderCheckItemEntity.keyPositions != null && workOrderCheckItemEntity.keyPositions.size() > 0) {

                        item.keyFlag = 1;
                        item.keyPositionList = new ArrayList<>();

                        for (ScWorkOrderKeyPositionEntity keyPositionEntity : workOrderCheckItemEntity.keyPositions) {

                            OffLineTaskUploadReq.KeyPosition keyPosition = new OffLineTaskUploadReq.KeyPosition();
                            keyPosition.dkeId = keyPositionEntity.keyPositionId;
                            keyPosition.dkeName = keyPositionEntity.itemName;
                            // Each key position starts with an empty photo list, so it is never
                            // null even without images.
                            keyPosition.imageInfo = new ArrayList<>();
                            if (keyPositionEntity.images != null && keyPositionEntity.images.size() > 0) {
                                for (ScWorkOrderKeyPositionImgEntity img : keyPositionEntity.images) {
                                    OffLineTaskUploadReq.ImproveImageInfo improveImageInfo = new OffLineTaskUploadReq.ImproveImageInfo();

                                    improveImageInfo.imageUrl = img.imageKey;
                                    improveImageInfo.lat = img.lat;
                                    improveImageInfo.lng = img.lng;
                                    improveImageInfo.photoAddress = img.photoAddress;
                                    improveImageInfo.photoTime = img.photoTime;
                                    keyPosition.imageInfo.add(improveImageInfo);

                                }
                            }
                            item.keyPositionList.add(keyPosition);
                        }
                    } else {
                        item.keyFlag = 2;

                    }
                } else {
                    item.keyFlag = 2;
                }
                list.add(item);
            }
        }
        return list;
    }


    /**
     * Holds the task detail number of one request. Being an inner class, it reports through
     * whatever listener the shared instance holds when the response arrives.
     */
    class UploadRequestListener implements RequestListener {
        private long scTaskDetailNo;

        UploadRequestListener(long scTaskDetailNo) {
            this.scTaskDetailNo = scTaskDetailNo;
        }

        @Override
        public void requestSuccess(String url, String methodId, String result) {
            // Either of the two offline task URLs deletes the local work order and task detail.
            // This happens before success is reported, so the listener sees the local data already
            // gone. A success on any other URL still reports success but deletes nothing.
            if ("worker/worker/task/offLine/del/Task".equals(url)) {
                BoxQueryUtil.getInstance().removeOrder(scTaskDetailNo);
                BoxQueryUtil.getInstance().removeTaskDetail(scTaskDetailNo);
            } else if ("worker/worker/task/offLine/uploadTask".equals(url)) {
                BoxQueryUtil.getInstance().removeOrder(scTaskDetailNo);
                BoxQueryUtil.getInstance().removeTaskDetail(scTaskDetailNo);
            }
            if (listener != null) {
                listener.success(scTaskDetailNo);
            }
        }


        @Override
        public void requestFail(String url, String methodId, int errCode, String errMessage) {
            // The server's error text is shown as a toast before fail is reported. Nothing is
            // deleted locally on this path.
            showToast(errMessage);
            if (listener != null) {
                listener.fail(scTaskDetailNo);
            }
        }

        /**
         * Completion carries no extra work; success and failure are both handled in the two
         * methods above.
         */
        @Override
        public void onCompleted(String method) {
        }


    }

    /**
     * Wraps the shared ToastUtils so that failure messages reach the screen.
     */
    private void showToast(String message) {
        ToastUtils.getInstance().showToast(message);
    }

    /**
     * Both callbacks receive the scTaskDetailNo that was passed to uploadTask, whatever their
     * parameter name says.
     */
    public interface UploadTaskListener {
        void success(long scWorkOrderId);

        void fail(long scWorkOrderId);
    }
}
