/*
 * Writes ScWorkOrderEntity objects into an ObjectBox store through native cursor calls. The nested
 * Factory builds a cursor for a transaction, and put() saves any pending to-one targets first,
 * then streams the entity's properties to the native cursor in several collect calls that run from
 * PUT_FLAG_FIRST to PUT_FLAG_COMPLETE. The last call returns the stored ID, which is written back
 * to the entity before the store is attached and the to-many lists are applied. The property ID
 * constants, all read once from ScWorkOrderEntity_, tell the native side which column each value
 * belongs to.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

//源自于 ScWorkOrderEntity_
public final class ScWorkOrderEntityCursor extends Cursor<ScWorkOrderEntity> {
    /**
     * Lets the store create a cursor of this type for a given transaction and native cursor handle
     * without knowing the concrete class.
     */
    static final class Factory implements CursorFactory<ScWorkOrderEntity> {
        @Override
        public Cursor<ScWorkOrderEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScWorkOrderEntityCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Reads the entity's id field for getId, so the ID lookup stays in the ScWorkOrderEntity_ meta
     * class.
     */
    private static final ScWorkOrderEntity_.ScWorkOrderEntityIdGetter ID_GETTER = ScWorkOrderEntity_.__ID_GETTER;

    /**
     * Property IDs are cached in static fields so each put passes plain ints; an ID of 0 in a
     * collect call means "no value", which is how null fields are left out below.
     */
    private final static int __ID_scWorkOrderNo = ScWorkOrderEntity_.scWorkOrderNo.id;
    private final static int __ID_scTaskDetailExecNo = ScWorkOrderEntity_.scTaskDetailExecNo.id;
    private final static int __ID_houseId = ScWorkOrderEntity_.houseId.id;
    private final static int __ID_responsiblePersonId = ScWorkOrderEntity_.responsiblePersonId.id;
    private final static int __ID_responsiblePersonName = ScWorkOrderEntity_.responsiblePersonName.id;
    private final static int __ID_orderType = ScWorkOrderEntity_.orderType.id;
    private final static int __ID_serviceStartTime = ScWorkOrderEntity_.serviceStartTime.id;
    private final static int __ID_completedTime = ScWorkOrderEntity_.completedTime.id;
    private final static int __ID_scTaskDetailNo = ScWorkOrderEntity_.scTaskDetailNo.id;
    private final static int __ID_customerName = ScWorkOrderEntity_.customerName.id;
    private final static int __ID_customerContactNumber = ScWorkOrderEntity_.customerContactNumber.id;
    private final static int __ID_streetId = ScWorkOrderEntity_.streetId.id;
    private final static int __ID_communityId = ScWorkOrderEntity_.communityId.id;
    private final static int __ID_buildingNo = ScWorkOrderEntity_.buildingNo.id;
    private final static int __ID_detailAddress = ScWorkOrderEntity_.detailAddress.id;
    private final static int __ID_orderState = ScWorkOrderEntity_.orderState.id;
    private final static int __ID_resultState = ScWorkOrderEntity_.resultState.id;
    private final static int __ID_remark = ScWorkOrderEntity_.remark.id;
    private final static int __ID_inspectionResults = ScWorkOrderEntity_.inspectionResults.id;
    private final static int __ID_electronicSignatureFlag = ScWorkOrderEntity_.electronicSignatureFlag.id;
    private final static int __ID_electronicRemark = ScWorkOrderEntity_.electronicRemark.id;
    private final static int __ID_electronicSignature = ScWorkOrderEntity_.electronicSignature.id;
    private final static int __ID_electronicSignatureImageKey = ScWorkOrderEntity_.electronicSignatureImageKey.id;
    private final static int __ID_bookedFlag = ScWorkOrderEntity_.bookedFlag.id;
    private final static int __ID_readSafetyInstructions = ScWorkOrderEntity_.readSafetyInstructions.id;
    private final static int __ID_enterpriseId = ScWorkOrderEntity_.enterpriseId.id;
    private final static int __ID_cityCode = ScWorkOrderEntity_.cityCode.id;
    private final static int __ID_companyId = ScWorkOrderEntity_.companyId.id;
    private final static int __ID_deptId = ScWorkOrderEntity_.deptId.id;
    private final static int __ID_createTime = ScWorkOrderEntity_.createTime.id;
    private final static int __ID_updateTime = ScWorkOrderEntity_.updateTime.id;

    /**
     * The ScWorkOrderEntity_ meta instance gives the base cursor the entity's schema description.
     */
    public ScWorkOrderEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScWorkOrderEntity_.__INSTANCE, boxStore);
    }

    /**
     * Delegates to ID_GETTER, which reads the entity's id field.
     */
    @Override
    public final long getId(ScWorkOrderEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ScWorkOrderEntity entity) {
        // To-one targets are put before the owner so that a new target gets its ID before the
        // houseId and scTaskDetailNo values are read further down. Each target cursor is closed in
        // a finally block, so it is released even when the put throws.
        ToOne<ScTaskDetailEntity> taskDetail = entity.taskDetail;
        if (taskDetail != null && taskDetail.internalRequiresPutTarget()) {
            Cursor<ScTaskDetailEntity> targetCursor = getRelationTargetCursor(ScTaskDetailEntity.class);
            try {
                taskDetail.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<HouseEntity> house = entity.house;
        if (house != null && house.internalRequiresPutTarget()) {
            Cursor<HouseEntity> targetCursor = getRelationTargetCursor(HouseEntity.class);
            try {
                house.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // Every nullable field follows one pattern: its property ID is chosen only when the value
        // is non-null, else 0. For example, a null remark gives __id8 = 0, and that slot is
        // skipped and not stored.
        String scWorkOrderNo = entity.scWorkOrderNo;
        int __id2 = scWorkOrderNo != null ? __ID_scWorkOrderNo : 0;
        String responsiblePersonName = entity.responsiblePersonName;
        int __id3 = responsiblePersonName != null ? __ID_responsiblePersonName : 0;
        String customerName = entity.customerName;
        int __id4 = customerName != null ? __ID_customerName : 0;
        String customerContactNumber = entity.customerContactNumber;
        int __id5 = customerContactNumber != null ? __ID_customerContactNumber : 0;
        // PUT_FLAG_FIRST opens the multi-call put; the following calls pass flags 0 to keep adding
        // to the same record until PUT_FLAG_COMPLETE ends it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, scWorkOrderNo, __id3, responsiblePersonName, __id4, customerName, __id5, customerContactNumber);

        String buildingNo = entity.buildingNo;
        int __id6 = buildingNo != null ? __ID_buildingNo : 0;
        String detailAddress = entity.detailAddress;
        int __id7 = detailAddress != null ? __ID_detailAddress : 0;
        String remark = entity.remark;
        int __id8 = remark != null ? __ID_remark : 0;
        String electronicRemark = entity.electronicRemark;
        int __id9 = electronicRemark != null ? __ID_electronicRemark : 0;
        // Second batch of four string properties, handled like the first.
        collect400000(cursor, 0, 0,
                __id6, buildingNo, __id7, detailAddress, __id8, remark, __id9, electronicRemark);

        String electronicSignature = entity.electronicSignature;
        int __id12 = electronicSignature != null ? __ID_electronicSignature : 0;
        String electronicSignatureImageKey = entity.electronicSignatureImageKey;
        int __id13 = electronicSignatureImageKey != null ? __ID_electronicSignatureImageKey : 0;
        // Wrapped numbers are unboxed only when their ID is non-zero, so a null Long or Integer
        // never throws here and is sent as 0 with a skipped slot.
        Long scTaskDetailExecNo = entity.scTaskDetailExecNo;
        int __id10 = scTaskDetailExecNo != null ? __ID_scTaskDetailExecNo : 0;
        Long responsiblePersonId = entity.responsiblePersonId;
        int __id11 = responsiblePersonId != null ? __ID_responsiblePersonId : 0;
        Long streetId = entity.streetId;
        int __id14 = streetId != null ? __ID_streetId : 0;
        Integer orderType = entity.orderType;
        int __id17 = orderType != null ? __ID_orderType : 0;
        Integer orderState = entity.orderState;
        int __id18 = orderState != null ? __ID_orderState : 0;
        Integer resultState = entity.resultState;
        int __id19 = resultState != null ? __ID_resultState : 0;
        // Each collect313311 call takes strings, long values and int values in fixed slot groups;
        // the slots passed as 0 and null or 0 and 0 carry nothing.
        collect313311(this.cursor, 0, 0,
                __id12, electronicSignature, __id13, electronicSignatureImageKey, 0, null, 0, null, __id10, __id10 != 0 ? scTaskDetailExecNo.longValue() : 0, __id11, __id11 != 0 ? responsiblePersonId.longValue() : 0,
                __id14, __id14 != 0 ? streetId.longValue() : 0, __id17, __id17 != 0 ? orderType.intValue() : 0, __id18, __id18 != 0 ? orderState.intValue() : 0, __id19,
                __id19 != 0 ? resultState.intValue() : 0, 0, 0, 0, 0);

        Long communityId = entity.communityId;
        int __id15 = communityId != null ? __ID_communityId : 0;
        Long enterpriseId = entity.enterpriseId;
        int __id21 = enterpriseId != null ? __ID_enterpriseId : 0;
        Long cityCode = entity.cityCode;
        int __id22 = cityCode != null ? __ID_cityCode : 0;
        Integer inspectionResults = entity.inspectionResults;
        int __id16 = inspectionResults != null ? __ID_inspectionResults : 0;
        Integer electronicSignatureFlag = entity.electronicSignatureFlag;
        int __id20 = electronicSignatureFlag != null ? __ID_electronicSignatureFlag : 0;
        Integer bookedFlag = entity.bookedFlag;
        int __id31 = bookedFlag != null ? __ID_bookedFlag : 0;
        collect313311(this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, __id15, __id15 != 0 ? communityId.longValue() : 0, __id21, __id21 != 0 ? enterpriseId.longValue() : 0, __id22,
                __id22 != 0 ? cityCode.longValue() : 0, __id16, __id16 != 0 ? inspectionResults.intValue() : 0, __id20, __id20 != 0 ? electronicSignatureFlag.intValue() : 0, __id31,
                __id31 != 0 ? bookedFlag.intValue() : 0, 0, 0, 0, 0);

        // houseId is passed with its property ID and no null check, so it is written on every put,
        // unlike the optional fields around it.
        Long companyId = entity.companyId;
        int __id23 = companyId != null ? __ID_companyId : 0;
        Long deptId = entity.deptId;
        int __id24 = deptId != null ? __ID_deptId : 0;
        Integer readSafetyInstructions = entity.readSafetyInstructions;
        int __id30 = readSafetyInstructions != null ? __ID_readSafetyInstructions : 0;
        collect313311(this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, __id23, __id23 != 0 ? companyId.longValue() : 0, __id24, __id24 != 0 ? deptId.longValue() : 0, __ID_houseId,
                entity.houseId, __id30, __id30 != 0 ? readSafetyInstructions.intValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // Dates are stored as milliseconds since the epoch from getTime(); a Date 1000 ms after
        // the epoch is stored as 1000.
        Date serviceStartTime = entity.serviceStartTime;
        int __id32 = serviceStartTime != null ? __ID_serviceStartTime : 0;
        Date completedTime = entity.completedTime;
        int __id33 = completedTime != null ? __ID_completedTime : 0;
        // scTaskDetailNo, like houseId, is always written, carrying the relation target ID filled
        // in by the to-one put above.
        collect313311(this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null, __ID_scTaskDetailNo, entity.scTaskDetailNo, __id32, __id32 != 0 ? serviceStartTime.getTime() : 0, __id33, __id33 != 0 ? completedTime.getTime() : 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0);

        // A null id is sent as key 0, which ObjectBox treats as a new object and gives a fresh ID;
        // a non-zero id updates that record.
        Long id2 = entity.id;
        Date createTime = entity.createTime;
        int __id34 = createTime != null ? __ID_createTime : 0;
        Date updateTime = entity.updateTime;
        int __id35 = updateTime != null ? __ID_updateTime : 0;

        // PUT_FLAG_COMPLETE makes this final call write the whole record and return its ID, so no
        // collect call may follow it for this entity.
        long id = collect004000(this.cursor, id2 != null ? id2.longValue() : 0, PUT_FLAG_COMPLETE,
                __id34, __id34 != 0 ? createTime.getTime() : 0, __id35, __id35 != 0 ? updateTime.getTime() : 0, 0, 0, 0, 0);

        // The stored ID is copied back so callers and the to-many handling below see the key of
        // the saved record.
        entity.id = id;
        // Must run before the to-many calls, since those lists rely on the entity being bound to
        // the store.
        attachEntity(entity);
        // The to-many lists are applied only after the owner has its ID, as their links need the
        // owner's key.
        checkApplyToManyToDb(entity.notVisitImages, ScWorkOrderNotVisitImgEntity.class);
        checkApplyToManyToDb(entity.workOrderReadMeters, ScWorkOrderReadMeterEntity.class);
        checkApplyToManyToDb(entity.checkItems, ScWorkOrderCheckItemEntity.class);
        checkApplyToManyToDb(entity.devices, ScWorkOrderDeviceEntity.class);
        return id;
    }

    /**
     * Sets the entity's __boxStore to this cursor's store so its relations can later load and save
     * through the same store.
     */
    private void attachEntity(ScWorkOrderEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
