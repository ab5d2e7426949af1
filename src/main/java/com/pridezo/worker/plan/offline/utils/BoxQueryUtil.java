/*
 * Reads and writes the offline inspection data held in ObjectBox: plan details, work orders and
 * every record that hangs off a work order. A single lazily built instance holds one Box per
 * entity type in static fields, and all methods work through those shared boxes. The main path
 * starts at createScWorkOrderEntity. It turns a plan detail into a work order inside one
 * transaction and copies the house's existing hazards, the check items for the house's user type,
 * their key positions and hazard templates, and the house devices with their attachments. Later
 * calls add meter-reading rows, feed the inspection screens with filtered queries, and delete a
 * work order or plan detail along with its child rows.
 */
package com.pridezo.worker.plan.offline.utils;

import com.pridezo.objectboxdb.DataManager;
import com.pridezo.objectboxdb.utils.SnowflakeIdGenerator;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.ToastUtils;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;
import com.pridezo.worker.offline.storage.constant.EnumDeleteFlag;
import com.pridezo.worker.offline.storage.constant.EnumImproveStatus;
import com.pridezo.worker.offline.storage.constant.EnumInOutdoorFlag;
import com.pridezo.worker.offline.storage.constant.EnumOrderState;
import com.pridezo.worker.offline.storage.constant.EnumOrderType;
import com.pridezo.worker.offline.storage.constant.EnumPlanState;
import com.pridezo.worker.offline.storage.constant.EnumSecurityCheckStatus;
import com.pridezo.worker.offline.storage.constant.EnumSecurityCheckType;
import com.pridezo.worker.offline.storage.entity.CheckItemEntity;
import com.pridezo.worker.offline.storage.entity.CheckItemEntity_;
import com.pridezo.worker.offline.storage.entity.CommunityEntity;
import com.pridezo.worker.offline.storage.entity.CommunityEntity_;
import com.pridezo.worker.offline.storage.entity.DictEntity;
import com.pridezo.worker.offline.storage.entity.DictEntity_;
import com.pridezo.worker.offline.storage.entity.HiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.HiddenDangerEntity_;
import com.pridezo.worker.offline.storage.entity.HouseDeviceEnclosureEntity;
import com.pridezo.worker.offline.storage.entity.HouseDeviceEntity;
import com.pridezo.worker.offline.storage.entity.HouseDeviceEntity_;
import com.pridezo.worker.offline.storage.entity.HouseEntity;
import com.pridezo.worker.offline.storage.entity.HouseEntity_;
import com.pridezo.worker.offline.storage.entity.HouseHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.HouseHiddenDangerEntity_;
import com.pridezo.worker.offline.storage.entity.KeyEssentialEntity;
import com.pridezo.worker.offline.storage.entity.KeyEssentialEntity_;
import com.pridezo.worker.offline.storage.entity.MeterEntity;
import com.pridezo.worker.offline.storage.entity.MeterEntity_;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity_;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailTagEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailTagEntity_;
import com.pridezo.worker.offline.storage.entity.ScTaskEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderCheckItemEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderCheckItemEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEnclosureEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEnclosureEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderHiddenDangerImgEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionImgEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderNotVisitImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderNotVisitImgEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderReadMeterEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderReadMeterEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderReadMeterImgEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderReadMeterImgEntity_;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderRejectCheckEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderRejectCheckEntity_;
import com.pridezo.worker.plan.enums.DeviceCode;
import com.pridezo.worker.plan.enums.ReadMeterType;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.QueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stateless facade over the ObjectBox store. Every Box and the id generator are static, so they
 * are shared by all callers and are only valid after getInstance has run at least once.
 */
public class BoxQueryUtil {


    /**
     * The single instance. It is also the flag that tells getInstance whether the static boxes
     * below have been filled in.
     */
    private static BoxQueryUtil boxQueryUtil;
    /**
     * The store used by createScWorkOrderEntity to run its inserts in one transaction.
     */
    private static BoxStore boxStore;
    /**
     * Source of the unique work order numbers issued by putScWorkOrderEntity(ScTaskDetailEntity,
     * Integer).
     */
    private static SnowflakeIdGenerator mIdWorker;

    private static Box<ScTaskEntity> scTaskEntityBox;
    private static Box<ScTaskDetailEntity> scTaskDetailEntityBox;
    private static Box<ScTaskDetailTagEntity> scTaskDetailTagEntityBox;
    private static Box<HouseHiddenDangerEntity> houseHiddenDangerEntityBox;
    private static Box<ScWorkOrderHiddenDangerEntity> scWorkOrderHiddenDangerEntityBox;
    private static Box<HouseEntity> houseEntityBox;
    private static Box<CheckItemEntity> checkItemEntityBox;
    private static Box<ScWorkOrderCheckItemEntity> scWorkOrderCheckItemEntityBox;
    private static Box<KeyEssentialEntity> keyEssentialEntityBox;
    private static Box<ScWorkOrderKeyPositionEntity> scWorkOrderKeyPositionEntityBox;
    private static Box<ScWorkOrderKeyPositionImgEntity> scWorkOrderKeyPositionImgEntityBox;
    private static Box<ScWorkOrderHiddenDangerImgEntity> scWorkOrderHiddenDangerImgEntityBox;
    private static Box<HiddenDangerEntity> hiddenDangerEntityBox;
    private static Box<MeterEntity> meterEntityBox;
    private static Box<ScWorkOrderEntity> scWorkOrderEntityBox;
    private static Box<ScWorkOrderReadMeterEntity> scWorkOrderReadMeterEntityBox;
    private static Box<ScWorkOrderReadMeterImgEntity> scWorkOrderReadMeterImgEntityBox;
    private static Box<CommunityEntity> communityEntityBox;
    private static Box<HouseDeviceEntity> houseDeviceEntityBox;
    private static Box<ScWorkOrderDeviceEntity> scWorkOrderDeviceEntityBox;
    private static Box<ScWorkOrderDeviceEnclosureEntity> scWorkOrderDeviceEnclosureEntityBox;
    private static Box<DictEntity> dictEntityBox;
    private static Box<ScWorkOrderNotVisitImgEntity> scWorkOrderNotVisitImgEntityBox;
    private static Box<ScWorkOrderRejectCheckEntity> scWorkOrderRejectCheckEntityBox;

    /**
     * Synchronized so two threads cannot both see a null instance and fill the static boxes twice.
     * DataManager must already be initialised, because its store and boxes are read here. The work
     * order box is taken from DataManager's own field rather than from getBox, while every other
     * box comes from getBox with the entity's generated metadata.
     */
    public synchronized static BoxQueryUtil getInstance() {
        if (boxQueryUtil == null) {
            boxQueryUtil = new BoxQueryUtil();
            boxStore = DataManager.getInstance().boxStore;
            mIdWorker = new SnowflakeIdGenerator(0, 0);
            scTaskEntityBox = DataManager.getBox(ScTaskEntity_.__INSTANCE);
            scTaskDetailEntityBox = DataManager.getBox(ScTaskDetailEntity_.__INSTANCE);
            scTaskDetailTagEntityBox = DataManager.getBox(ScTaskDetailTagEntity_.__INSTANCE);
            houseHiddenDangerEntityBox = DataManager.getBox(HouseHiddenDangerEntity_.__INSTANCE);
            scWorkOrderHiddenDangerEntityBox = DataManager.getBox(ScWorkOrderHiddenDangerEntity_.__INSTANCE);
            houseEntityBox = DataManager.getBox(HouseEntity_.__INSTANCE);
            checkItemEntityBox = DataManager.getBox(CheckItemEntity_.__INSTANCE);
            scWorkOrderCheckItemEntityBox = DataManager.getBox(ScWorkOrderCheckItemEntity_.__INSTANCE);
            keyEssentialEntityBox = DataManager.getBox(KeyEssentialEntity_.__INSTANCE);
            scWorkOrderKeyPositionEntityBox = DataManager.getBox(ScWorkOrderKeyPositionEntity_.__INSTANCE);
            scWorkOrderKeyPositionImgEntityBox = DataManager.getBox(ScWorkOrderKeyPositionImgEntity_.__INSTANCE);
            scWorkOrderHiddenDangerImgEntityBox = DataManager.getBox(ScWorkOrderHiddenDangerImgEntity_.__INSTANCE);
            hiddenDangerEntityBox = DataManager.getBox(HiddenDangerEntity_.__INSTANCE);
            meterEntityBox = DataManager.getBox(MeterEntity_.__INSTANCE);
            scWorkOrderEntityBox = DataManager.getInstance().scWorkOrderEntityBox;
            scWorkOrderReadMeterEntityBox = DataManager.getBox(ScWorkOrderReadMeterEntity_.__INSTANCE);
            scWorkOrderReadMeterImgEntityBox = DataManager.getBox(ScWorkOrderReadMeterImgEntity_.__INSTANCE);
            communityEntityBox = DataManager.getBox(CommunityEntity_.__INSTANCE);
            houseDeviceEntityBox = DataManager.getBox(HouseDeviceEntity_.__INSTANCE);
            scWorkOrderDeviceEntityBox = DataManager.getBox(ScWorkOrderDeviceEntity_.__INSTANCE);
            scWorkOrderDeviceEnclosureEntityBox = DataManager.getBox(ScWorkOrderDeviceEnclosureEntity_.__INSTANCE);
            dictEntityBox = DataManager.getBox(DictEntity_.__INSTANCE);
            scWorkOrderNotVisitImgEntityBox = DataManager.getBox(ScWorkOrderNotVisitImgEntity_.__INSTANCE);
            scWorkOrderRejectCheckEntityBox = DataManager.getBox(ScWorkOrderRejectCheckEntity_.__INSTANCE);
        }
        // Once built, the same instance and the same boxes are returned for the life of the
        // process.
        return boxQueryUtil;
    }

    /**
     * 根据 scTaskDetailNo 获取计划
     */
    public ScTaskDetailEntity getScTaskDetailEntity(long scTaskDetailNo) {
        // findUnique returns null when no detail has this number and throws when more than one
        // matches, so scTaskDetailNo is expected to be unique in the box.
        return scTaskDetailEntityBox.query().equal(ScTaskDetailEntity_.scTaskDetailNo, scTaskDetailNo).build().findUnique();
    }


    /**
     * Returns only plan details that are still PLANNED and not flagged as deleted. This is the
     * same filter that getSelectableAddressRespVO applies before grouping by community.
     */
    public List<ScTaskDetailEntity> getScTaskDetailEntityList() {
        return scTaskDetailEntityBox.query()
                .equal(ScTaskDetailEntity_.planState, EnumPlanState.PLANNED.getCode())
                .equal(ScTaskDetailEntity_.deleteFlag, EnumDeleteFlag.NOT_DELETE.getCode())
                .build().find();
    }


    /**
     * put inserts the entity when its id is zero and overwrites the stored row otherwise.
     */
    public void putScTaskDetailEntity(ScTaskDetailEntity entity) {
        scTaskDetailEntityBox.put(entity);
    }

    /**
     * Returns every device recorded for the house with no state filter. createScWorkOrderEntity
     * copies each of them into the new work order.
     */
    public List<HouseDeviceEntity> getHouseDeviceEntity(long houseId) {
        return houseDeviceEntityBox.query().equal(HouseDeviceEntity_.houseId, houseId).build().find();
    }

    /**
     * Runs the whole creation in callInTx, so an exception from any put aborts the transaction and
     * no partial work order is left behind. The catch then shows a toast and prints the stack
     * trace, and the caller gets no error back. When an order already exists for the detail,
     * nothing is copied again. The stored order is only switched to IN_SERVICE when that is the
     * requested state, which makes repeat calls for the same detail harmless.
     */
    public void createScWorkOrderEntity(ScTaskDetailEntity scTaskDetailEntity, Integer orderState) {
        try {
            boxStore.callInTx(() -> {
                // isCreateOrder counts orders with this scTaskDetailNo inside the same
                // transaction. This check is what keeps one detail to one work order.
                if (!isCreateOrder(scTaskDetailEntity.scTaskDetailNo)) {
                    // The order is written first because its new id becomes workOrderId on every
                    // child row created below.
                    long workOrderId = putScWorkOrderEntity(scTaskDetailEntity, orderState);
                    // 创建隐患
                    List<HouseHiddenDangerEntity> houseHiddenDangerEntityList = houseHiddenDangerEntityBox.query()
                            .equal(HouseHiddenDangerEntity_.houseId, scTaskDetailEntity.houseId)
                            .build().find();

                    // Existing hazards of the house are carried into the order with
                    // isLastHiddenDanger set to true. getLastHiddenDanger later separates them
                    // from this visit's hazards by that flag. These rows get no check item link
                    // and no sortNo.
                    for (HouseHiddenDangerEntity houseHiddenDangerEntity : houseHiddenDangerEntityList) {
                        ScWorkOrderHiddenDangerEntity scWorkOrderHiddenDangerEntity = new ScWorkOrderHiddenDangerEntity();
                        scWorkOrderHiddenDangerEntity.hiddenDangerId = houseHiddenDangerEntity.dhdId;
                        scWorkOrderHiddenDangerEntity.hiddenDangerName = houseHiddenDangerEntity.hdName;
                        scWorkOrderHiddenDangerEntity.itemId = houseHiddenDangerEntity.dciId;
                        scWorkOrderHiddenDangerEntity.ascription = houseHiddenDangerEntity.hdAscription;
                        scWorkOrderHiddenDangerEntity.improveDeadlineDate = houseHiddenDangerEntity.improveDeadline;
                        scWorkOrderHiddenDangerEntity.improveStatus = houseHiddenDangerEntity.improveStatus;
                        scWorkOrderHiddenDangerEntity.phdId = houseHiddenDangerEntity.phdId;
                        scWorkOrderHiddenDangerEntity.hdLevel = houseHiddenDangerEntity.hdLevel;
                        scWorkOrderHiddenDangerEntity.mhhdId = houseHiddenDangerEntity.mhhdId;
                        scWorkOrderHiddenDangerEntity.isLastHiddenDanger = true;
                        scWorkOrderHiddenDangerEntity.createTime = DateUtils.getCurrentDate();
                        scWorkOrderHiddenDangerEntity.updateTime = DateUtils.getCurrentDate();
                        scWorkOrderHiddenDangerEntity.workOrderId = workOrderId;
                        scWorkOrderHiddenDangerEntityBox.put(scWorkOrderHiddenDangerEntity);
                    }

                    // 创建检查项目
                    HouseEntity houseEntity = houseEntityBox.query().equal(HouseEntity_.houseId, scTaskDetailEntity.houseId).build().findUnique();
                    // When the house row is missing, no check items, key positions or hazard
                    // templates are created. Devices are still copied below.
                    if (houseEntity != null) {
                        // Check items are chosen by the house's user type only. The order's
                        // enterprise and company are not used here, although the read queries
                        // later filter on them.
                        List<CheckItemEntity> checkItemEntityList = checkItemEntityBox.query().equal(CheckItemEntity_.userType, houseEntity.userType).build().find();

                        for (CheckItemEntity checkItemEntity : checkItemEntityList) {
                            ScWorkOrderCheckItemEntity scWorkOrderCheckItemEntity = new ScWorkOrderCheckItemEntity();
                            scWorkOrderCheckItemEntity.sortNo = checkItemEntity.sortNo;
                            scWorkOrderCheckItemEntity.enterpriseId = checkItemEntity.enterpriseId;
                            scWorkOrderCheckItemEntity.companyId = checkItemEntity.companyId;
                            scWorkOrderCheckItemEntity.itemId = checkItemEntity.dciId;
                            scWorkOrderCheckItemEntity.pciId = checkItemEntity.pciId;
                            scWorkOrderCheckItemEntity.itemName = checkItemEntity.itemName;
                            scWorkOrderCheckItemEntity.checkAlias = checkItemEntity.checkAlias;
                            scWorkOrderCheckItemEntity.userType = checkItemEntity.userType;
                            scWorkOrderCheckItemEntity.checkType = checkItemEntity.checkType;
                            // Every new check item starts in the DEFAULT check status and is never
                            // flagged as a last-hazard item. This is why
                            // getScWorkOrderCheckItemEntities can filter on isLastHiddenDangerItem
                            // set to false.
                            scWorkOrderCheckItemEntity.checkStatus = EnumSecurityCheckStatus.DEFAULT.getCode();
                            scWorkOrderCheckItemEntity.isLastHiddenDangerItem = false;
                            scWorkOrderCheckItemEntity.inOutdoorFlag = checkItemEntity.inOutdoorFlag;
                            scWorkOrderCheckItemEntity.createTime = DateUtils.getCurrentDate();
                            scWorkOrderCheckItemEntity.updateTime = DateUtils.getCurrentDate();
                            scWorkOrderCheckItemEntity.workOrderId = workOrderId;
                            // The check item is put before its key positions and hazards, so it
                            // already has an id when they point to it through workOrderCheckItem.
                            scWorkOrderCheckItemEntityBox.put(scWorkOrderCheckItemEntity);

                            // 创建重点部位
                            List<KeyEssentialEntity> keyEssentialEntityList = keyEssentialEntityBox.query().equal(KeyEssentialEntity_.dciId, checkItemEntity.dciId).build().find();

                            for (KeyEssentialEntity keyEssentialEntity : keyEssentialEntityList) {
                                ScWorkOrderKeyPositionEntity workOrderKeyPositionEntity = new ScWorkOrderKeyPositionEntity();
                                workOrderKeyPositionEntity.keyPositionId = keyEssentialEntity.dkeId;
                                workOrderKeyPositionEntity.itemId = keyEssentialEntity.dciId;
                                workOrderKeyPositionEntity.itemName = checkItemEntity.itemName;
                                workOrderKeyPositionEntity.description = keyEssentialEntity.dkeTip;
                                workOrderKeyPositionEntity.examplePicLocal = keyEssentialEntity.examplePicLocal;
                                workOrderKeyPositionEntity.createTime = DateUtils.getCurrentDate();
                                workOrderKeyPositionEntity.updateTime = DateUtils.getCurrentDate();
                                workOrderKeyPositionEntity.workOrderId = workOrderId;
                                workOrderKeyPositionEntity.workOrderCheckItem.setTarget(scWorkOrderCheckItemEntity);
                                scWorkOrderKeyPositionEntityBox.put(workOrderKeyPositionEntity);
                            }

                            // 创建隐患项
                            List<HiddenDangerEntity> hiddenDangerEntityList = hiddenDangerEntityBox.query().equal(HiddenDangerEntity_.dciId, checkItemEntity.dciId).build().find();

                            // Hazard templates for this check item become selectable rows for this
                            // visit. They have isLastHiddenDanger false and NOT_IMPROVED status,
                            // and they are linked to the check item so
                            // getSelectScWorkOrderHiddenDangerEntities can find them once isSelect
                            // is set.
                            for (HiddenDangerEntity hiddenDangerEntity : hiddenDangerEntityList) {
                                ScWorkOrderHiddenDangerEntity scWorkOrderHiddenDangerEntity = new ScWorkOrderHiddenDangerEntity();
                                scWorkOrderHiddenDangerEntity.sortNo = hiddenDangerEntity.sortNo;
                                scWorkOrderHiddenDangerEntity.hiddenDangerId = hiddenDangerEntity.dhdId;
                                scWorkOrderHiddenDangerEntity.hiddenDangerName = hiddenDangerEntity.hdName;
                                scWorkOrderHiddenDangerEntity.itemId = hiddenDangerEntity.dciId;
                                scWorkOrderHiddenDangerEntity.ascription = hiddenDangerEntity.hdAscription;
                                scWorkOrderHiddenDangerEntity.improveTime = hiddenDangerEntity.improveTime;
                                scWorkOrderHiddenDangerEntity.improveStatus = EnumImproveStatus.NOT_IMPROVED.getCode();
                                scWorkOrderHiddenDangerEntity.phdId = hiddenDangerEntity.phdId;
                                scWorkOrderHiddenDangerEntity.hdLevel = hiddenDangerEntity.hdLevel;
                                scWorkOrderHiddenDangerEntity.isLastHiddenDanger = false;
                                scWorkOrderHiddenDangerEntity.createTime = DateUtils.getCurrentDate();
                                scWorkOrderHiddenDangerEntity.updateTime = DateUtils.getCurrentDate();
                                scWorkOrderHiddenDangerEntity.workOrderId = workOrderId;
                                scWorkOrderHiddenDangerEntity.workOrderCheckItem.setTarget(scWorkOrderCheckItemEntity);
                                scWorkOrderHiddenDangerEntityBox.put(scWorkOrderHiddenDangerEntity);
                            }
                        }
                    }

                    // 创建用户设备
                    for (HouseDeviceEntity houseDevice : getHouseDeviceEntity(scTaskDetailEntity.houseId)) {
                        ScWorkOrderDeviceEntity device = new ScWorkOrderDeviceEntity();
                        device.mhdId = houseDevice.mhdId;
                        device.enterpriseId = houseDevice.enterpriseId;
                        device.houseId = houseDevice.houseId;
                        device.deviceState = houseDevice.deviceState;
                        device.deviceCode = houseDevice.deviceCode;
                        device.deviceName = houseDevice.deviceName;
                        device.activeDate = houseDevice.activeDate;
                        device.styleCode = houseDevice.styleCode;
                        device.styleName = houseDevice.styleName;
                        device.brandName = houseDevice.brandName;
                        device.modelNo = houseDevice.modelNo;
                        device.screateTime = houseDevice.screateTime;
                        device.supdateTime = houseDevice.supdateTime;
                        device.workOrderId = workOrderId;
                        // durableYear is stored as text here. A null value becomes an empty
                        // string, and for example 8 becomes "8".
                        device.durableYear = houseDevice.durableYear != null ? houseDevice.durableYear.toString() : "";
                        device.maintenanceEndTime = houseDevice.maintenanceEndTime;
                        // Both the plain workOrderId field and the to-one link are set, so queries
                        // by workOrderId and navigation through workOrder both reach the order.
                        device.workOrder.setTargetId(workOrderId);

                        // put returns the id assigned to the device, which the attachment rows
                        // below need for their device link.
                        long deviceId = scWorkOrderDeviceEntityBox.put(device);
                        // 创建用户设备附件
                        if (houseDevice.houseDeviceEnclosureEntities != null) {
                            for (HouseDeviceEnclosureEntity houseDeviceEnclosure : houseDevice.houseDeviceEnclosureEntities) {
                                ScWorkOrderDeviceEnclosureEntity deviceEnclosure = new ScWorkOrderDeviceEnclosureEntity();
                                deviceEnclosure.fileName = houseDeviceEnclosure.fileName;
                                deviceEnclosure.filePath = houseDeviceEnclosure.filePath;
                                deviceEnclosure.device.setTargetId(deviceId);
                                deviceEnclosure.workOrderId = workOrderId;
                                scWorkOrderDeviceEnclosureEntityBox.put(deviceEnclosure);
                            }
                        }
                    }
                } else {
                    // This branch is reached only when an order already exists, so
                    // getScWorkOrderEntity is expected to find it. orderState must not be null
                    // here, because equals is called on it.
                    if (orderState.equals(EnumOrderState.IN_SERVICE.getCode())) {
                        ScWorkOrderEntity scWorkOrderEntity = getScWorkOrderEntity(scTaskDetailEntity.scTaskDetailNo);
                        scWorkOrderEntity.orderState = EnumOrderState.IN_SERVICE.getCode();
                        scWorkOrderEntityBox.put(scWorkOrderEntity);
                    }
                }
                // callInTx needs a return value. Nothing useful is returned.
                return null;
            });
        } catch (Exception e) {
            ToastUtils.getInstance().showToast("创建安检工单失败~");
            e.printStackTrace();
        }
    }

    /**
     * Builds the work order header from the plan detail and returns the id ObjectBox assigns on
     * put. scWorkOrderNo is the next generator id turned into a decimal string, and
     * scTaskDetailExecNo always starts at zero. orderType is derived from orderState through
     * getOrderType. serviceStartTime, createTime and updateTime all take the current date.
     */
    public long putScWorkOrderEntity(ScTaskDetailEntity scTaskDetailEntity, Integer orderState) {
        ScWorkOrderEntity entity = new ScWorkOrderEntity();
        entity.scWorkOrderNo = String.valueOf(mIdWorker.nextId());
        entity.scTaskDetailExecNo = 0L;
        entity.houseId = scTaskDetailEntity.houseId;
        entity.responsiblePersonId = scTaskDetailEntity.responsiblePersonId;
        entity.responsiblePersonName = scTaskDetailEntity.responsiblePersonName;
        entity.serviceStartTime = DateUtils.getCurrentDate();
        entity.scTaskDetailNo = scTaskDetailEntity.scTaskDetailNo;
        entity.customerName = scTaskDetailEntity.customerName;
        entity.customerContactNumber = scTaskDetailEntity.customerContactNumber;
        entity.streetId = scTaskDetailEntity.streetId;
        entity.communityId = scTaskDetailEntity.communityId;
        entity.buildingNo = scTaskDetailEntity.buildingNo;
        entity.detailAddress = scTaskDetailEntity.detailAddress;
        entity.orderType = getOrderType(orderState);
        entity.orderState = orderState;
        // Links the order to its plan detail. getScWorkOrderCheckItemEntities later follows this
        // link to the task to read the user type.
        entity.taskDetail.setTarget(scTaskDetailEntity);
        entity.enterpriseId = scTaskDetailEntity.enterpriseId;
        entity.cityCode = scTaskDetailEntity.cityCode;
        entity.companyId = scTaskDetailEntity.companyId;
        entity.deptId = scTaskDetailEntity.deptId;
        entity.createTime = DateUtils.getCurrentDate();
        entity.updateTime = DateUtils.getCurrentDate();
        return scWorkOrderEntityBox.put(entity);
    }

    /**
     * Maps an order state to an order type. NULL and IN_SERVICE both give NORMAL, NO_VISIT gives
     * NO_VISIT, REFUSE_TO_CHECK gives REFUSE_TO_CHECK, and any other state gives the NULL order
     * type. For example, an IN_SERVICE code produces the NORMAL type code.
     */
    public Integer getOrderType(Integer orderState) {
        Integer orderType;
        EnumOrderState enumOrderState = EnumOrderState.getEnumOrderState(orderState);
        switch (enumOrderState) {
            case NULL:
            case IN_SERVICE:
                orderType = EnumOrderType.NORMAL.getCode();
                break;
            case NO_VISIT:
                orderType = EnumOrderType.NO_VISIT.getCode();
                break;
            case REFUSE_TO_CHECK:
                orderType = EnumOrderType.REFUSE_TO_CHECK.getCode();
                break;
            default:
                orderType = EnumOrderType.NULL.getCode();
                break;
        }
        return orderType;
    }

    /**
     * Exact match on the stored state code, with no delete or type filter.
     */
    public List<ScWorkOrderEntity> getScWorkOrderEntityData(Integer orderState) {
        return scWorkOrderEntityBox.query().equal(ScWorkOrderEntity_.orderState, orderState).build().find();
    }

    /**
     * Returns the plan details flagged as deleted, whatever their plan state. Callers can pass
     * them on to removeTaskDetail and removeOrder.
     */
    public List<ScTaskDetailEntity> getDeleteScTaskDetailEntityData() {
        return scTaskDetailEntityBox.query().equal(ScTaskDetailEntity_.deleteFlag, EnumDeleteFlag.DELETE.getCode()).build().find();
    }

    /**
     * An unfiltered query, so every stored work order is loaded into memory.
     */
    public List<ScWorkOrderEntity> getAllScWorkOrderEntityData() {
        return scWorkOrderEntityBox.query().build().find();
    }

    /**
     * Looks up the order by the plan detail number, not by the order's own id. It returns null
     * when none exists and throws when more than one order shares the detail number.
     */
    public ScWorkOrderEntity getScWorkOrderEntity(long scTaskDetailNo) {
        return scWorkOrderEntityBox.query().equal(ScWorkOrderEntity_.scTaskDetailNo, scTaskDetailNo).build().findUnique();
    }

    public void putScWorkOrderEntity(ScWorkOrderEntity entity) {
        scWorkOrderEntityBox.put(entity);
    }

    /**
     * Uses count rather than loading entities. createScWorkOrderEntity relies on this to avoid
     * creating a second order for a detail.
     */
    public boolean isCreateOrder(Long scTaskDetailNo) {
        return scWorkOrderEntityBox.query().equal(ScWorkOrderEntity_.scTaskDetailNo, scTaskDetailNo).build().count() > 0;
    }

    /**
     * Gives false both when no order exists and when the order is in any state other than
     * IN_SERVICE.
     */
    public boolean isInService(Long scTaskDetailNo) {
        ScWorkOrderEntity scWorkOrderEntity = scWorkOrderEntityBox.query().equal(ScWorkOrderEntity_.scTaskDetailNo, scTaskDetailNo).build().findUnique();
        return scWorkOrderEntity != null && scWorkOrderEntity.orderState.equals(EnumOrderState.IN_SERVICE.getCode());
    }

    /**
     * Returns only the house's meters flagged OUTDOOR. getAllMeterEntities returns all meters of
     * the house regardless of that flag.
     */
    public List<MeterEntity> getMeterEntities(long houseId) {
        return meterEntityBox.query().equal(MeterEntity_.houseId, houseId).equal(MeterEntity_.inOutdoorFlag, EnumInOutdoorFlag.OUTDOOR.getCode()).build().find();
    }

    public List<MeterEntity> getAllMeterEntities(long houseId) {
        return meterEntityBox.query().equal(MeterEntity_.houseId, houseId).build().find();
    }

    /**
     * True when the house has at least one outdoor meter.
     */
    public boolean isOutdoorMeter(long houseId) {
        List<MeterEntity> meterEntityList = getMeterEntities(houseId);
        return meterEntityList.size() > 0;
    }

    /**
     * Shows the outdoor part only when two things hold: the house's user type has at least one
     * OUTDOOR check item, and the house has an outdoor meter. For example, outdoor check items
     * with only indoor meters give false. A missing house also gives false.
     */
    public boolean isShowOutdoorFlag(long houseId) {
        boolean isShow = false;
        HouseEntity houseEntity = houseEntityBox.query().equal(HouseEntity_.houseId, houseId).build().findUnique();
        if (houseEntity != null) {
            List<CheckItemEntity> checkItemEntityList = checkItemEntityBox.query().equal(CheckItemEntity_.userType, houseEntity.userType)
                    .equal(CheckItemEntity_.inOutdoorFlag, EnumInOutdoorFlag.OUTDOOR.getCode())
                    .build().find();
            if ((checkItemEntityList.size() > 0) && isOutdoorMeter(houseId)) {
                isShow = true;
            }
        }
        return isShow;
    }

    /**
     * Creates one reading row per meter of the house, indoor and outdoor alike, for the order
     * found by scTaskDetailNo. Does nothing when the order does not exist.
     */
    public void createScWorkOrderReadMeterEntity(long scTaskDetailNo) {
        ScWorkOrderEntity scWorkOrderEntity = getScWorkOrderEntity(scTaskDetailNo);
        if (scWorkOrderEntity != null) {
            List<MeterEntity> meterEntityList = getAllMeterEntities(scWorkOrderEntity.houseId);
            if (meterEntityList.size() > 0) {
                for (MeterEntity meterEntity : meterEntityList) {
                    // The count by meterId and scWorkOrderNo makes the method idempotent. Calling
                    // it again only adds rows for meters that have no row yet, for example a meter
                    // added to the house after the first call.
                    long size = scWorkOrderReadMeterEntityBox.query().equal(ScWorkOrderReadMeterEntity_.meterId, meterEntity.meterId)
                            .equal(ScWorkOrderReadMeterEntity_.scWorkOrderNo, scWorkOrderEntity.scWorkOrderNo)
                            .build().count();
                    if (size == 0) {
                        ScWorkOrderReadMeterEntity entity = new ScWorkOrderReadMeterEntity();
                        entity.scTaskDetailNo = scWorkOrderEntity.scTaskDetailNo;
                        entity.scWorkOrderNo = scWorkOrderEntity.scWorkOrderNo;
                        entity.meterId = meterEntity.meterId;
                        // The meter's stored current reading becomes this visit's previous
                        // reading. currentReading stays null until the worker enters a value, and
                        // isMeterRead depends on that null.
                        entity.lastReading = meterEntity.currentReading;
                        entity.currentReading = null;
                        entity.meterType = meterEntity.meterType;
                        entity.readMeterType = ReadMeterType.THE_DOOR_REAL_COPY.code;
                        entity.meterSteelNumber = meterEntity.meterSteelNumber;
                        // The link is first set by id and then by the entity itself. After the
                        // second call it points to scWorkOrderEntity.
                        entity.workOrder.setTargetId(scWorkOrderEntity.id);
                        entity.installationLocationName = meterEntity.installationLocationName;
                        entity.sealNumber = meterEntity.sealNumber;
                        entity.sealNumberFlag = meterEntity.sealNumberFlag;
                        entity.workOrder.setTarget(scWorkOrderEntity);
                        scWorkOrderReadMeterEntityBox.put(entity);
                    }
                }
            }
        }
    }

    /**
     * Reports whether every reading row of the detail has a current reading. It gives false when
     * there are no rows at all. For example, three rows with one null currentReading give false,
     * and three filled rows give true.
     */
    public boolean isMeterRead(long scTaskDetailNo) {
        boolean isRead = true;
        List<ScWorkOrderReadMeterEntity> readMeterEntityList = scWorkOrderReadMeterEntityBox.query().equal(ScWorkOrderReadMeterEntity_.scTaskDetailNo, scTaskDetailNo).build().find();
        if (readMeterEntityList.size() == 0) {
            isRead = false;
        } else {
            for (ScWorkOrderReadMeterEntity entity : readMeterEntityList) {
                if (entity.currentReading == null) {
                    isRead = false;
                    break;
                }
            }
        }
        return isRead;
    }

    /**
     * 获取小区和楼号
     */
    public SelectableAddressRespVO getSelectableAddressRespVO() {
        // Builds the community and building picker from pending plans only, meaning PLANNED and
        // not deleted.
        SelectableAddressRespVO data = new SelectableAddressRespVO();
        data.communityList = new ArrayList<>();

        // distinct plus findLongs gives each community id once, however many plan details point to
        // it.
        for (long communityId : scTaskDetailEntityBox
                .query()
                .equal(ScTaskDetailEntity_.planState, EnumPlanState.PLANNED.getCode())
                .equal(ScTaskDetailEntity_.deleteFlag, EnumDeleteFlag.NOT_DELETE.getCode())
                .build()
                .property(ScTaskDetailEntity_.communityId)
                .distinct()
                .findLongs()) {

            CommunityEntity communityEntity = communityEntityBox.query().equal(CommunityEntity_.communityId, communityId).build().findUnique();

            // A community id with no matching CommunityEntity is skipped, so its buildings never
            // reach the picker.
            if (communityEntity != null) {
                SelectableAddressRespVO.CommunityListBean communityListBean = new SelectableAddressRespVO.CommunityListBean();
                communityListBean.communityId = String.valueOf(communityEntity.communityId);
                communityListBean.communityName = communityEntity.communityName;

                // A second query per community collects the distinct building numbers of that
                // community's pending details.
                String[] strings = scTaskDetailEntityBox
                        .query()
                        .equal(ScTaskDetailEntity_.planState, EnumPlanState.PLANNED.getCode())
                        .equal(ScTaskDetailEntity_.deleteFlag, EnumDeleteFlag.NOT_DELETE.getCode())
                        .equal(ScTaskDetailEntity_.communityId, communityId)
                        .build()
                        .property(ScTaskDetailEntity_.buildingNo)
                        .distinct()
                        .findStrings();

                // Arrays.asList wraps the array in a fixed-size list, so callers cannot add or
                // remove building numbers in it.
                communityListBean.buildingNoList = Arrays.asList(strings);
                data.communityList.add(communityListBean);
            }
        }

        return data;
    }

    // 安检检查项
    public List<ScWorkOrderCheckItemEntity> getScWorkOrderCheckItemEntities(ScWorkOrderEntity workOrderEntity, Boolean isIndoorFlag) {
        // Selects this order's GENERAL check items for this visit, not carried-over hazard items,
        // and matches the user type, enterprise and company. The user type is read through
        // taskDetail and its task. Both to-one targets must be present, or getTarget returns null
        // and the dereference throws.
        QueryBuilder<ScWorkOrderCheckItemEntity> builder = scWorkOrderCheckItemEntityBox.query()
                .equal(ScWorkOrderCheckItemEntity_.workOrderId, workOrderEntity.id)
                .equal(ScWorkOrderCheckItemEntity_.isLastHiddenDangerItem, false)
                .equal(ScWorkOrderCheckItemEntity_.checkType, EnumSecurityCheckType.GENERAL.getCode())
                .equal(ScWorkOrderCheckItemEntity_.userType, workOrderEntity.taskDetail.getTarget().task.getTarget().userType)
                .equal(ScWorkOrderCheckItemEntity_.enterpriseId, workOrderEntity.enterpriseId)
                .equal(ScWorkOrderCheckItemEntity_.companyId, workOrderEntity.companyId);
        // A null flag leaves indoor and outdoor items together. true keeps only INDOOR items and
        // false keeps only OUTDOOR items.
        if (isIndoorFlag != null) {
            if (isIndoorFlag) {
                builder.equal(ScWorkOrderCheckItemEntity_.inOutdoorFlag, EnumInOutdoorFlag.INDOOR.getCode());
            } else {
                builder.equal(ScWorkOrderCheckItemEntity_.inOutdoorFlag, EnumInOutdoorFlag.OUTDOOR.getCode());
            }
        }
        // Sorted by sortNo, which comes from the source CheckItemEntity during order creation.
        return builder.order(ScWorkOrderCheckItemEntity_.sortNo).build().find();
    }

    // 其他检查项
    public List<ScWorkOrderCheckItemEntity> getOtherScWorkOrderCheckItemEntities(ScWorkOrderEntity workOrderEntity) {
        // Uses the same filters as the general list but with check type OTHER, and no indoor or
        // outdoor filter or ordering is applied.
        return scWorkOrderCheckItemEntityBox.query()
                .equal(ScWorkOrderCheckItemEntity_.workOrderId, workOrderEntity.id)
                .equal(ScWorkOrderCheckItemEntity_.isLastHiddenDangerItem, false)
                .equal(ScWorkOrderCheckItemEntity_.checkType, EnumSecurityCheckType.OTHER.getCode())
                .equal(ScWorkOrderCheckItemEntity_.userType, workOrderEntity.taskDetail.getTarget().task.getTarget().userType)
                .equal(ScWorkOrderCheckItemEntity_.enterpriseId, workOrderEntity.enterpriseId)
                .equal(ScWorkOrderCheckItemEntity_.companyId, workOrderEntity.companyId)
                .build().find();
    }

    /**
     * The value passed as scWorkOrderNo is compared with workOrderId, so callers must pass the
     * order's id. Returns only the hazards the worker has selected under the given check item's
     * id.
     */
    public List<ScWorkOrderHiddenDangerEntity> getSelectScWorkOrderHiddenDangerEntities(long scWorkOrderNo, long itemId) {
        return scWorkOrderHiddenDangerEntityBox.query()
                .equal(ScWorkOrderHiddenDangerEntity_.workOrderId, scWorkOrderNo)
                .equal(ScWorkOrderHiddenDangerEntity_.workOrderCheckItemId, itemId)
                .equal(ScWorkOrderHiddenDangerEntity_.isSelect, true)
                .build()
                .find();
    }

    public List<DictEntity> getDictEntity(int dictType) {
        // Returns every dictionary entry of the given type, in stored order.
        return dictEntityBox.query().equal(DictEntity_.dictType, dictType).build().find();
    }

    public ScWorkOrderDeviceEntity getScWorkOrderDeviceEntity(long id) {
        // Matches the device by its ObjectBox id. It returns null when the device does not exist.
        return scWorkOrderDeviceEntityBox.query().equal(ScWorkOrderDeviceEntity_.id, id).build().findUnique();
    }

    public List<ScWorkOrderDeviceEntity> getScWorkOrderDeviceEntityAll(long workOrderId) {
        // Includes devices whose isDelete flag is set, unlike the two device-code queries below.
        return scWorkOrderDeviceEntityBox.query().equal(ScWorkOrderDeviceEntity_.workOrderId, workOrderId).build().find();
    }

    /**
     * Returns the order's cooker devices that have not been flagged as deleted.
     */
    public List<ScWorkOrderDeviceEntity> getCookerDevice(long workOrderId) {
        return scWorkOrderDeviceEntityBox.query().equal(ScWorkOrderDeviceEntity_.workOrderId, workOrderId)
                .equal(ScWorkOrderDeviceEntity_.deviceCode, DeviceCode.COOKER.code)
                .equal(ScWorkOrderDeviceEntity_.isDelete, false)
                .build().find();
    }

    /**
     * or() joins the condition before it with the one after it, so a device matches when its code
     * is either WATER_HEATER or HEAT_STOVE. The order and isDelete conditions come before it in
     * the chain.
     */
    public List<ScWorkOrderDeviceEntity> getWaterHeaterOrHeatStoveDevice(long workOrderId) {
        return scWorkOrderDeviceEntityBox.query().equal(ScWorkOrderDeviceEntity_.workOrderId, workOrderId)
                .equal(ScWorkOrderDeviceEntity_.isDelete, false)
                .equal(ScWorkOrderDeviceEntity_.deviceCode, DeviceCode.WATER_HEATER.code)
                .or()
                .equal(ScWorkOrderDeviceEntity_.deviceCode, DeviceCode.HEAT_STOVE.code)
                .build().find();
    }

    /**
     * Removes the plan detail, then its tag rows by detail number, then its parent task once that
     * task has no details left. The rows are removed one by one outside a transaction, and nothing
     * happens when the detail is not found.
     */
    public void removeTaskDetail(Long scTaskDetailNo) {
        ScTaskDetailEntity entity = getScTaskDetailEntity(scTaskDetailNo);
        if (entity != null) {
            scTaskDetailEntityBox.remove(entity);

            List<ScTaskDetailTagEntity> entities = getScTaskDetailTagEntityData(scTaskDetailNo);
            if (entities.size() > 0) {
                for (ScTaskDetailTagEntity scTaskDetailTagEntity : entities) {
                    scTaskDetailTagEntityBox.remove(scTaskDetailTagEntity);
                }
            }

            // The detail's scTaskNo is read before the parent lookup. The task is removed only
            // when its taskDetails relation reports no entries.
            long scTaskNo = entity.scTaskNo;
            ScTaskEntity scTaskEntity = scTaskEntityBox.query().equal(ScTaskEntity_.scTaskNo, scTaskNo).build().findUnique();
            if (scTaskEntity != null && scTaskEntity.taskDetails.size() == 0) {
                scTaskEntityBox.remove(scTaskEntity);
            }
        }
    }

    /**
     * Deletes a work order and its whole tree, children before parents. Key position images come
     * before their key positions, hazard images before their hazards, then check items, device
     * attachments, devices, not-visit images, the reject-check row, reading images, readings and
     * finally the order. The tree is reached through the order's to-many relations. There is no
     * surrounding transaction, and a missing order is a no-op.
     */
    public void removeOrder(long scTaskDetailNo) {
        ScWorkOrderEntity scWorkOrderEntity = getScWorkOrderEntity(scTaskDetailNo);
        if (scWorkOrderEntity != null) {

            if (scWorkOrderEntity.checkItems.size() > 0) {
                for (ScWorkOrderCheckItemEntity itemEntity : scWorkOrderEntity.checkItems) {
                    if (itemEntity.keyPositions.size() > 0) {
                        for (ScWorkOrderKeyPositionEntity keyPositionEntity : itemEntity.keyPositions) {

                            if (keyPositionEntity.images.size() > 0) {
                                for (ScWorkOrderKeyPositionImgEntity keyPositionImgEntity : keyPositionEntity.images) {
                                    scWorkOrderKeyPositionImgEntityBox.remove(keyPositionImgEntity);
                                }
                            }

                            scWorkOrderKeyPositionEntityBox.remove(keyPositionEntity);
                        }
                    }

                    if (itemEntity.hiddenDangers.size() > 0) {
                        for (ScWorkOrderHiddenDangerEntity hiddenDangerEntity : itemEntity.hiddenDangers) {

                            if (hiddenDangerEntity.images.size() > 0) {
                                for (ScWorkOrderHiddenDangerImgEntity hiddenDangerImgEntity : hiddenDangerEntity.images) {
                                    scWorkOrderHiddenDangerImgEntityBox.remove(hiddenDangerImgEntity);
                                }
                            }

                            scWorkOrderHiddenDangerEntityBox.remove(hiddenDangerEntity);
                        }
                    }

                    scWorkOrderCheckItemEntityBox.remove(itemEntity);
                }
            }

            if (scWorkOrderEntity.devices.size() > 0) {
                for (ScWorkOrderDeviceEntity workOrderDevice : scWorkOrderEntity.devices) {

                    if (workOrderDevice.deviceEnclosure.size() > 0) {
                        for (ScWorkOrderDeviceEnclosureEntity deviceEnclosureEntity : workOrderDevice.deviceEnclosure) {
                            scWorkOrderDeviceEnclosureEntityBox.remove(deviceEnclosureEntity);
                        }
                    }

                    scWorkOrderDeviceEntityBox.remove(workOrderDevice);
                }
            }

            if (scWorkOrderEntity.notVisitImages.size() > 0) {
                for (ScWorkOrderNotVisitImgEntity notVisitImgEntity : scWorkOrderEntity.notVisitImages) {
                    scWorkOrderNotVisitImgEntityBox.remove(notVisitImgEntity);
                }
            }

            // The reject-check row is found by query on workOrderId instead of a relation. At most
            // one is expected, because findUnique throws on duplicates.
            ScWorkOrderRejectCheckEntity rejectCheck = scWorkOrderRejectCheckEntityBox.query()
                    .equal(ScWorkOrderRejectCheckEntity_.workOrderId, scWorkOrderEntity.id)
                    .build().findUnique();
            if (rejectCheck != null) {
                scWorkOrderRejectCheckEntityBox.remove(rejectCheck);
            }

            if (scWorkOrderEntity.workOrderReadMeters.size() > 0) {
                for (ScWorkOrderReadMeterEntity workOrderReadMeterEntity : scWorkOrderEntity.workOrderReadMeters) {

                    if (workOrderReadMeterEntity.images.size() > 0) {
                        for (ScWorkOrderReadMeterImgEntity workOrderReadMeterImgEntity : workOrderReadMeterEntity.images) {
                            scWorkOrderReadMeterImgEntityBox.remove(workOrderReadMeterImgEntity);
                        }
                    }

                    scWorkOrderReadMeterEntityBox.remove(workOrderReadMeterEntity);
                }
            }

            scWorkOrderEntityBox.remove(scWorkOrderEntity);
        }
    }


    public HouseEntity getHouseEntity(long houseId) {
        // Returns null when no house row has this houseId.
        return houseEntityBox.query().equal(HouseEntity_.houseId, houseId).build().findUnique();
    }

    /**
     * Returns the hazards carried over from the house at order creation, those with
     * isLastHiddenDanger true, sorted by sortNo. As in getSelectScWorkOrderHiddenDangerEntities,
     * the argument is compared with workOrderId.
     */
    public List<ScWorkOrderHiddenDangerEntity> getLastHiddenDanger(long scWorkOrderNo) {
        return scWorkOrderHiddenDangerEntityBox.query().equal(ScWorkOrderHiddenDangerEntity_.workOrderId, scWorkOrderNo)
                .equal(ScWorkOrderHiddenDangerEntity_.isLastHiddenDanger, true)
                .order(ScWorkOrderHiddenDangerEntity_.sortNo)
                .build()
                .find();
    }

    /**
     * Returns this visit's hazards that the worker has selected, across all check items of the
     * order and sorted by sortNo. Carried-over hazards are excluded.
     */
    public List<ScWorkOrderHiddenDangerEntity> getThisHiddenDanger(long scWorkOrderNo) {
        return scWorkOrderHiddenDangerEntityBox.query().equal(ScWorkOrderHiddenDangerEntity_.workOrderId, scWorkOrderNo)
                .equal(ScWorkOrderHiddenDangerEntity_.isLastHiddenDanger, false)
                .equal(ScWorkOrderHiddenDangerEntity_.isSelect, true)
                .order(ScWorkOrderHiddenDangerEntity_.sortNo)
                .build()
                .find();
    }

    public List<ScTaskDetailTagEntity> getScTaskDetailTagEntityData(long scTaskDetailNo) {
        // Tag rows are matched by detail number. removeTaskDetail deletes these rows together with
        // the detail.
        return scTaskDetailTagEntityBox.query().equal(ScTaskDetailTagEntity_.scTaskDetailNo, scTaskDetailNo).build().find();
    }
}
