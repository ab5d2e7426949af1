/*
 * Writes ScTaskDetailEntity objects into the ObjectBox store inside a transaction. put first saves
 * a task target that is not yet stored. It then streams the entity's properties to the native
 * cursor in five collect calls: the first opens the record with PUT_FLAG_FIRST, and the last
 * closes it with PUT_FLAG_COMPLETE and returns the id. That id is copied back onto the entity, the
 * store is attached, and pending detailTags changes are applied. Property ids come from
 * ScTaskDetailEntity_, and Factory lets the store create cursors for this entity.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * CURSOR for {@link ScTaskDetailEntity}
 */
public final class ScTaskDetailEntityCursor extends Cursor<ScTaskDetailEntity> {
    /**
     * Turns a null scTaskDetailNo into 0, which the store reads as an object that has no id yet.
     */
    private final static ScTaskDetailEntity_.ScTaskDetailEntityIdGetter ID_GETTER = ScTaskDetailEntity_.__ID_GETTER;

    /**
     * The collect calls take property ids, not ordinals; deleteFlag, for example, has id 28
     * although it is the 25th property.
     */
    private final static int __ID_taskType = ScTaskDetailEntity_.taskType.id;
    private final static int __ID_streetId = ScTaskDetailEntity_.streetId.id;
    private final static int __ID_communityId = ScTaskDetailEntity_.communityId.id;
    private final static int __ID_buildingNo = ScTaskDetailEntity_.buildingNo.id;
    private final static int __ID_detailAddress = ScTaskDetailEntity_.detailAddress.id;
    private final static int __ID_houseId = ScTaskDetailEntity_.houseId.id;
    private final static int __ID_customerName = ScTaskDetailEntity_.customerName.id;
    private final static int __ID_customerContactNumber = ScTaskDetailEntity_.customerContactNumber.id;
    private final static int __ID_planDate = ScTaskDetailEntity_.planDate.id;
    private final static int __ID_planState = ScTaskDetailEntity_.planState.id;
    private final static int __ID_finishedTime = ScTaskDetailEntity_.finishedTime.id;
    private final static int __ID_responsiblePersonId = ScTaskDetailEntity_.responsiblePersonId.id;
    private final static int __ID_responsiblePersonName = ScTaskDetailEntity_.responsiblePersonName.id;
    private final static int __ID_enterpriseId = ScTaskDetailEntity_.enterpriseId.id;
    private final static int __ID_cityCode = ScTaskDetailEntity_.cityCode.id;
    private final static int __ID_companyId = ScTaskDetailEntity_.companyId.id;
    private final static int __ID_deptId = ScTaskDetailEntity_.deptId.id;
    private final static int __ID_noVisitCount = ScTaskDetailEntity_.noVisitCount.id;
    private final static int __ID_outdoorFlag = ScTaskDetailEntity_.outdoorFlag.id;
    private final static int __ID_sortNo = ScTaskDetailEntity_.sortNo.id;
    private final static int __ID_phoneFlag = ScTaskDetailEntity_.phoneFlag.id;
    private final static int __ID_screateTime = ScTaskDetailEntity_.screateTime.id;
    private final static int __ID_supdateTime = ScTaskDetailEntity_.supdateTime.id;
    private final static int __ID_deleteFlag = ScTaskDetailEntity_.deleteFlag.id;
    private final static int __ID_scTaskNo = ScTaskDetailEntity_.scTaskNo.id;
    private final static int __ID_isOutdoorComplete = ScTaskDetailEntity_.isOutdoorComplete.id;

    /**
     * Binds the native cursor handle to this entity's metadata; instances are made by Factory.
     */
    public ScTaskDetailEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScTaskDetailEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ScTaskDetailEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Returns the id the store used; a null or 0 scTaskDetailNo makes the store assign a new one.
     */
    @Override
    public final long put(ScTaskDetailEntity entity) {
        ToOne<ScTaskEntity> task = entity.task;
        // If task points at an object that is not yet stored, that object is put first so its id
        // exists before scTaskNo is written below; the target cursor is closed even if that put
        // throws.
        if (task != null && task.internalRequiresPutTarget()) {
            Cursor<ScTaskEntity> targetCursor = getRelationTargetCursor(ScTaskEntity.class);
            try {
                task.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String buildingNo = entity.buildingNo;
        // Each nullable field maps to its property id when set and to 0 when null; a 0 id tells
        // the collect call to skip that slot, so the property is not written.
        int __id3 = buildingNo != null ? __ID_buildingNo : 0;
        String detailAddress = entity.detailAddress;
        int __id4 = detailAddress != null ? __ID_detailAddress : 0;
        String customerName = entity.customerName;
        int __id6 = customerName != null ? __ID_customerName : 0;
        String customerContactNumber = entity.customerContactNumber;
        int __id7 = customerContactNumber != null ? __ID_customerContactNumber : 0;

        // Opens the record with PUT_FLAG_FIRST and carries the four string fields; the id argument
        // is 0 here because the real id is passed only in the closing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id3, buildingNo, __id4, detailAddress, __id6, customerName, __id7, customerContactNumber);

        String responsiblePersonName = entity.responsiblePersonName;
        int __id8 = responsiblePersonName != null ? __ID_responsiblePersonName : 0;
        Long streetId = entity.streetId;
        int __id9 = streetId != null ? __ID_streetId : 0;
        Long communityId = entity.communityId;
        int __id10 = communityId != null ? __ID_communityId : 0;
        Long houseId = entity.houseId;
        int __id11 = houseId != null ? __ID_houseId : 0;
        Integer taskType = entity.taskType;
        int __id1 = taskType != null ? __ID_taskType : 0;
        Integer planState = entity.planState;
        int __id13 = planState != null ? __ID_planState : 0;
        Integer noVisitCount = entity.noVisitCount;
        int __id19 = noVisitCount != null ? __ID_noVisitCount : 0;

        // A wrapped number is unboxed only when its id is non-zero, otherwise the literal 0 is
        // passed, so a null never gets unboxed; for example, a null streetId gives id 0 and value
        // 0.
        collect313311(cursor, 0, 0,
                __id8, responsiblePersonName, 0, null, 0, null, 0, null,
                __id9, __id9 != 0 ? streetId : 0, __id10, __id10 != 0 ? communityId : 0, __id11, __id11 != 0 ? houseId : 0,
                __id1, __id1 != 0 ? taskType : 0, __id13, __id13 != 0 ? planState : 0, __id19, __id19 != 0 ? noVisitCount : 0,
                0, 0, 0, 0);

        Long responsiblePersonId = entity.responsiblePersonId;
        int __id14 = responsiblePersonId != null ? __ID_responsiblePersonId : 0;
        Long enterpriseId = entity.enterpriseId;
        int __id15 = enterpriseId != null ? __ID_enterpriseId : 0;
        Long cityCode = entity.cityCode;
        int __id16 = cityCode != null ? __ID_cityCode : 0;
        Integer outdoorFlag = entity.outdoorFlag;
        int __id20 = outdoorFlag != null ? __ID_outdoorFlag : 0;
        Integer sortNo = entity.sortNo;
        int __id21 = sortNo != null ? __ID_sortNo : 0;
        Integer phoneFlag = entity.phoneFlag;
        int __id22 = phoneFlag != null ? __ID_phoneFlag : 0;

        // All string slots are 0 and null here; this call carries six more numeric fields.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id14, __id14 != 0 ? responsiblePersonId : 0, __id15, __id15 != 0 ? enterpriseId : 0, __id16, __id16 != 0 ? cityCode : 0,
                __id20, __id20 != 0 ? outdoorFlag : 0, __id21, __id21 != 0 ? sortNo : 0, __id22, __id22 != 0 ? phoneFlag : 0,
                0, 0, 0, 0);

        Long companyId = entity.companyId;
        int __id17 = companyId != null ? __ID_companyId : 0;
        Long deptId = entity.deptId;
        int __id18 = deptId != null ? __ID_deptId : 0;
        Integer deleteFlag = entity.deleteFlag;
        int __id24 = deleteFlag != null ? __ID_deleteFlag : 0;

        // scTaskNo and isOutdoorComplete are primitives and are always written, with the boolean
        // stored as 1 or 0; the stored scTaskNo is what the task relation reads as its target id.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id17, __id17 != 0 ? companyId : 0, __id18, __id18 != 0 ? deptId : 0, __ID_scTaskNo, entity.scTaskNo, __id24, __id24 != 0 ? deleteFlag : 0, __ID_isOutdoorComplete, entity.isOutdoorComplete ? 1 : 0,
                0, 0, 0, 0, 0, 0);

        Long scTaskDetailNo = entity.scTaskDetailNo;
        Date planDate = entity.planDate;
        int __id2 = planDate != null ? __ID_planDate : 0;
        Date finishedTime = entity.finishedTime;
        int __id12 = finishedTime != null ? __ID_finishedTime : 0;
        Date screateTime = entity.screateTime;
        int __id23 = screateTime != null ? __ID_screateTime : 0;
        Date supdateTime = entity.supdateTime;
        int __id25 = supdateTime != null ? __ID_supdateTime : 0;

        // Closes the record with PUT_FLAG_COMPLETE. It passes the id (0 if null) and the four
        // dates as epoch milliseconds from getTime, and a null date keeps id 0 and is skipped.
        long __assignedId = collect004000(cursor, scTaskDetailNo != null ? scTaskDetailNo : 0, PUT_FLAG_COMPLETE,
                __id2, __id2 != 0 ? planDate.getTime() : 0, __id12, __id12 != 0 ? finishedTime.getTime() : 0, __id23, __id23 != 0 ? screateTime.getTime() : 0, __id25, __id25 != 0 ? supdateTime.getTime() : 0);

        // Written back so a new entity carries its assigned id, which the detailTags step below
        // relies on.
        entity.scTaskDetailNo = __assignedId;

        // Gives the entity the store so its relations can be resolved later.
        attachEntity(entity);

        // Runs after the id is assigned, because pending tag changes can only be linked to an
        // entity that has an id.
        checkApplyToManyToDb(entity.detailTags, ScTaskDetailTagEntity.class);

        return __assignedId;
    }

    private void attachEntity(ScTaskDetailEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Exposed as ScTaskDetailEntity_.__CURSOR_FACTORY so the store can build cursors for this
     * entity.
     */
    static final class Factory implements CursorFactory<ScTaskDetailEntity> {
        @Override
        public Cursor<ScTaskDetailEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScTaskDetailEntityCursor(tx, cursor, boxStore);
        }
    }
}
