/*
 * Stores ScTaskEntity objects in the ObjectBox store. put spreads the sixteen fields over three
 * native collect calls on the same cursor, in a fixed order; only the last call carries the id,
 * and its return is the stored id. That id is written back to scTaskNo and the entity is attached.
 * Pending changes to the taskDetails list are then applied, which needs that id. Factory lets
 * ScTaskEntity_ create these cursors.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

/**
 * Cursor for ScTaskEntity.
 */
public final class ScTaskEntityCursor extends Cursor<ScTaskEntity> {
    /**
     * Property ids come from ScTaskEntity_, for example 2 for taskName and 8 for taskRemark.
     */
    private static final ScTaskEntity_.ScTaskEntityIdGetter ID_GETTER = ScTaskEntity_.__ID_GETTER;
    private static final int __ID_taskName = ScTaskEntity_.taskName.id;
    private static final int __ID_taskType = ScTaskEntity_.taskType.id;
    private static final int __ID_taskState = ScTaskEntity_.taskState.id;
    private static final int __ID_taskStartTime = ScTaskEntity_.taskStartTime.id;
    private static final int __ID_taskEndTime = ScTaskEntity_.taskEndTime.id;
    private static final int __ID_taskReleaseTime = ScTaskEntity_.taskReleaseTime.id;
    private static final int __ID_taskRemark = ScTaskEntity_.taskRemark.id;
    private static final int __ID_enterpriseId = ScTaskEntity_.enterpriseId.id;
    private static final int __ID_cityCode = ScTaskEntity_.cityCode.id;
    private static final int __ID_companyId = ScTaskEntity_.companyId.id;
    private static final int __ID_deptId = ScTaskEntity_.deptId.id;
    private static final int __ID_deliveryMode = ScTaskEntity_.deliveryMode.id;
    private static final int __ID_userType = ScTaskEntity_.userType.id;
    private static final int __ID_screateTime = ScTaskEntity_.screateTime.id;
    private static final int __ID_supdateTime = ScTaskEntity_.supdateTime.id;

    public ScTaskEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScTaskEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ScTaskEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ScTaskEntity entity) {
        String taskNameToUse = entity.taskName;
        // Each nullable field is paired with its property id, or with 0 when null so the store
        // leaves that column empty. A null taskName gives __id2 = 0 while the string slot carries
        // null.
        int __id2 = taskNameToUse != null ? __ID_taskName : 0;
        String taskRemarkToUse = entity.taskRemark;
        int __id6 = taskRemarkToUse != null ? __ID_taskRemark : 0;
        Long enterpriseIdToUse = entity.enterpriseId;
        int __id7 = enterpriseIdToUse != null ? __ID_enterpriseId : 0;
        Long cityCodeToUse = entity.cityCode;
        int __id8 = cityCodeToUse != null ? __ID_cityCode : 0;
        Long companyIdToUse = entity.companyId;
        int __id9 = companyIdToUse != null ? __ID_companyId : 0;
        Integer taskTypeToUse = entity.taskType;
        int __id3 = taskTypeToUse != null ? __ID_taskType : 0;
        Integer taskStateToUse = entity.taskState;
        int __id4 = taskStateToUse != null ? __ID_taskState : 0;
        Integer deliveryModeToUse = entity.deliveryMode;
        int __id11 = deliveryModeToUse != null ? __ID_deliveryMode : 0;
        // The first call carries the two strings, three Long ids and three Integer codes. Unused
        // slots get property id 0, and the id is 0L because the row is not finished yet.
        collect313311(this.cursor,
                0L,
                1, __id2, taskNameToUse,
                __id6, taskRemarkToUse,
                0, null,
                0, null,
                __id7, __id7 != 0 ? enterpriseIdToUse.longValue() : 0L,
                __id8, __id8 != 0 ? cityCodeToUse.longValue() : 0L,
                __id9, __id9 != 0 ? companyIdToUse.longValue() : 0L,
                __id3, __id3 != 0 ? taskTypeToUse.intValue() : 0,
                __id4, __id4 != 0 ? taskStateToUse.intValue() : 0,
                __id11, __id11 != 0 ? deliveryModeToUse.intValue() : 0,
                0, 0.0F,
                0, 0.0);
        long __assignedId2;
        Long deptIdToUse = entity.deptId;
        int __id15 = deptIdToUse != null ? __ID_deptId : 0;
        Date taskStartTimeToUse = entity.taskStartTime;
        int __id = taskStartTimeToUse != null ? __ID_taskStartTime : 0;
        Date taskEndTimeToUse = entity.taskEndTime;
        int __id13 = taskEndTimeToUse != null ? __ID_taskEndTime : 0;
        Date taskReleaseTimeToUse = entity.taskReleaseTime;
        int __id14 = taskReleaseTimeToUse != null ? __ID_taskReleaseTime : 0;
        // Adds deptId and the three dates, stored as epoch milliseconds from Date.getTime(); a
        // Date one second after the epoch goes in as 1000.
        collect004000(this.cursor, 0L, 0,
                __id15, __id15 != 0 ? deptIdToUse.longValue() : 0L,
                __id, __id != 0 ? taskStartTimeToUse.getTime() : 0L,
                __id13, __id13 != 0 ? taskEndTimeToUse.getTime() : 0L,
                __id14, __id14 != 0 ? taskReleaseTimeToUse.getTime() : 0L);

        Long scTaskNo = entity.scTaskNo;
        Date screateTimeToUse = entity.screateTime;
        Date supdateTimeToUse = entity.supdateTime;
        Integer userTypeToUse = entity.userType;
        int __id17 = screateTimeToUse != null ? __ID_screateTime : 0;
        int __id18 = supdateTimeToUse != null ? __ID_supdateTime : 0;
        int __id16 = userTypeToUse != null ? __ID_userType : 0;
        // The closing call carries the real id, sent as 0 for a new task, plus the create and
        // update times and userType widened to a long slot. Its return is the id the store used,
        // so for a new task the store's choice, say 5, becomes scTaskNo.
        __assignedId2 = collect004000(this.cursor,
                scTaskNo != null ? scTaskNo.longValue() : 0L,
                2, __id17, __id17 != 0 ? screateTimeToUse.getTime() : 0L,
                __id18, __id18 != 0 ? supdateTimeToUse.getTime() : 0L,
                __id16, __id16 != 0 ? userTypeToUse.intValue() : 0L,
                0, 0L);
        entity.scTaskNo = __assignedId2;

        attachEntity(entity);
        // Runs only after scTaskNo is set, because detail rows link back through their own
        // scTaskNo and need the stored task id.
        checkApplyToManyToDb(entity.taskDetails, ScTaskDetailEntity.class);
        return __assignedId2;
    }

    /**
     * Flags the entity instance as attached to a {@link BoxStore}.
     * This allows the resolution of ToOne & ToMany instances for the entity.
     */
    private void attachEntity(ScTaskEntity entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<ScTaskEntity> {
        @Override
        public Cursor<ScTaskEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScTaskEntityCursor(tx, cursor, boxStore);
        }
    }
}
