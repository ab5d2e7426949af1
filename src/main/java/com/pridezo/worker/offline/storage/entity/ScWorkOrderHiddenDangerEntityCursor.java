/*
 * Writes ScWorkOrderHiddenDangerEntity objects into ObjectBox within a transaction. put first
 * stores the check item target when the ToOne asks for it. It then sends the fields in three
 * native collect calls: strings and the first numbers, then the remaining longs and ints, then the
 * dates together with the id. After the last call it writes the returned id back to the entity,
 * attaches the store and applies pending changes to the image list. The nested Factory creates the
 * cursor for each transaction.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor for ScWorkOrderHiddenDangerEntity.
 */
public final class ScWorkOrderHiddenDangerEntityCursor extends Cursor<ScWorkOrderHiddenDangerEntity> {
    /**
     * Shared id getter from the entity info; getId delegates to it, so a null id reads as 0.
     */
    private static final ScWorkOrderHiddenDangerEntity_.ScWorkOrderHiddenDangerEntityIdGetter ID_GETTER = ScWorkOrderHiddenDangerEntity_.__ID_GETTER;


    /**
     * Property ids are read from the entity info once, so the collect calls use the same ids the
     * model declares.
     */
    private final static int __ID_hiddenDangerId = ScWorkOrderHiddenDangerEntity_.hiddenDangerId.id;
    private final static int __ID_hiddenDangerName = ScWorkOrderHiddenDangerEntity_.hiddenDangerName.id;
    private final static int __ID_itemId = ScWorkOrderHiddenDangerEntity_.itemId.id;
    private final static int __ID_ascription = ScWorkOrderHiddenDangerEntity_.ascription.id;
    private final static int __ID_improveDeadlineDate = ScWorkOrderHiddenDangerEntity_.improveDeadlineDate.id;
    private final static int __ID_improveTime = ScWorkOrderHiddenDangerEntity_.improveTime.id;
    private final static int __ID_improveStatus = ScWorkOrderHiddenDangerEntity_.improveStatus.id;
    private final static int __ID_phdId = ScWorkOrderHiddenDangerEntity_.phdId.id;
    private final static int __ID_hdLevel = ScWorkOrderHiddenDangerEntity_.hdLevel.id;
    private final static int __ID_isLastHiddenDanger = ScWorkOrderHiddenDangerEntity_.isLastHiddenDanger.id;
    private final static int __ID_createTime = ScWorkOrderHiddenDangerEntity_.createTime.id;
    private final static int __ID_updateTime = ScWorkOrderHiddenDangerEntity_.updateTime.id;
    private final static int __ID_workOrderId = ScWorkOrderHiddenDangerEntity_.workOrderId.id;
    private final static int __ID_workOrderCheckItemId = ScWorkOrderHiddenDangerEntity_.workOrderCheckItemId.id;
    private final static int __ID_isSelect = ScWorkOrderHiddenDangerEntity_.isSelect.id;
    private final static int __ID_mhhdId = ScWorkOrderHiddenDangerEntity_.mhhdId.id;
    private final static int __ID_sortNo = ScWorkOrderHiddenDangerEntity_.sortNo.id;

    public ScWorkOrderHiddenDangerEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScWorkOrderHiddenDangerEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ScWorkOrderHiddenDangerEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the to-one target if needed, writes the entity's properties, assigns the resulting id
     * and attaches the entity to this cursor's BoxStore before applying its to-many changes.
     */
    @Override
    public final long put(ScWorkOrderHiddenDangerEntity entity) {
        ToOne<ScWorkOrderCheckItemEntity> workOrderCheckItem = entity.workOrderCheckItem;
        // The target is put only when the ToOne reports it needs one, before any field is
        // collected. The target cursor is closed in finally even if that put throws.
        if (workOrderCheckItem != null && workOrderCheckItem.internalRequiresPutTarget()) {
            Cursor<ScWorkOrderCheckItemEntity> targetCursor = getRelationTargetCursor(ScWorkOrderCheckItemEntity.class);
            try {
                workOrderCheckItem.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String hiddenDangerName = entity.hiddenDangerName;
        // For each nullable field, the slot id becomes 0 when the value is null, and the value is
        // then passed as 0 or null. An id of 0 makes the collect call skip that slot, so null is
        // left unwritten rather than stored as zero. For example, improveTime null gives __id7 =
        // 0, and nothing is written for it.
        int __id1 = hiddenDangerName != null ? __ID_hiddenDangerName : 0;
        final String hdLevel = entity.hdLevel;
        final int __id2 = hdLevel != null ? __ID_hdLevel : 0;
        final Long hiddenDangerId = entity.hiddenDangerId;
        final int __id3 = hiddenDangerId != null ? __ID_hiddenDangerId : 0;
        final Long itemId = entity.itemId;
        final int __id4 = itemId != null ? __ID_itemId : 0;
        final Long phdId = entity.phdId;
        final int __id5 = phdId != null ? __ID_phdId : 0;
        final Integer ascription = entity.ascription;
        final int __id6 = ascription != null ? __ID_ascription : 0;
        final Integer improveTime = entity.improveTime;
        final int __id7 = improveTime != null ? __ID_improveTime : 0;
        final Integer improveStatus = entity.improveStatus;
        final int __id8 = improveStatus != null ? __ID_improveStatus : 0;

        // First of three calls that build one record: PUT_FLAG_FIRST starts it, and the key is 0
        // because the id is sent only in the last call. Slots are grouped by type: three strings,
        // one byte array, three longs, three ints, then a float and a double, with unused slots
        // given id 0.
        collect313311(cursor, 0, PUT_FLAG_FIRST,
                __id1, hiddenDangerName,
                __id2, hdLevel,
                0, null,
                0, null,
                __id3, __id3 != 0 ? hiddenDangerId : 0,
                __id4, __id4 != 0 ? itemId : 0,
                __id5, __id5 != 0 ? phdId : 0,
                __id6, __id6 != 0 ? ascription : 0,
                __id7, __id7 != 0 ? improveTime : 0,
                __id8, __id8 != 0 ? improveStatus : 0,
                0, 0,
                0, 0);
        Long workOrderId = entity.workOrderId;
        int __id9 = workOrderId != null ? __ID_workOrderId : 0;
        final Integer sortNo = entity.sortNo;
        final int __id10 = sortNo != null ? __ID_sortNo : 0;
        final Boolean isLastHiddenDanger = entity.isLastHiddenDanger;
        final int __id11 = isLastHiddenDanger != null ? __ID_isLastHiddenDanger : 0;
        // The middle call, with flags 0, adds the remaining longs and ints. mhhdId,
        // workOrderCheckItemId and isSelect are primitives, so they always go with their real ids.
        // Booleans go in as 1 or 0, and isLastHiddenDanger is unboxed only after its null check
        // passes.
        collect313311(cursor, 0, 0,
                0, null,
                0, null,
                0, null,
                0, null,
                __id9, __id9 != 0 ? workOrderId : 0,
                __ID_mhhdId, entity.mhhdId,
                __ID_workOrderCheckItemId, entity.workOrderCheckItemId,
                __id10, __id10 != 0 ? sortNo : 0,
                __id11, __id11 != 0 && isLastHiddenDanger ? 1 : 0,
                __ID_isSelect, entity.isSelect ? 1 : 0,
                0, 0,
                0, 0);
        Long id = entity.id;
        Date improveDeadlineDate = entity.improveDeadlineDate;

        final int __id13 = improveDeadlineDate != null ? __ID_improveDeadlineDate : 0;
        final Date createTime = entity.createTime;
        final int __id14 = createTime != null ? __ID_createTime : 0;
        final Date updateTime = entity.updateTime;
        final int __id15 = updateTime != null ? __ID_updateTime : 0;
        // The closing call, with PUT_FLAG_COMPLETE, carries the dates as epoch milliseconds from
        // getTime, along with the key. A null id goes as 0 so the store assigns a new one, while a
        // set id replaces that record; insertId is the key actually used.
        long insertId = collect004000(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                __id13, __id13 != 0 ? improveDeadlineDate.getTime() : 0,
                __id14, __id14 != 0 ? createTime.getTime() : 0,
                __id15, __id15 != 0 ? updateTime.getTime() : 0,
                0, 0);
        
        // The id is written back before the images are applied, so image children have a stored
        // owner to point to.
        entity.id = insertId;
        attachEntity(entity);
        checkApplyToManyToDb(entity.images, ScWorkOrderHiddenDangerImgEntity.class);
        return insertId;
    }

    /**
     * Stores the cursor's BoxStore in the transient field that the entity's relations use to
     * resolve targets.
     */
    private void attachEntity(ScWorkOrderHiddenDangerEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Builds a cursor from the transaction, the native cursor handle and the store passed in.
     */
    static final class Factory implements CursorFactory<ScWorkOrderHiddenDangerEntity> {
        @Override
        public Cursor<ScWorkOrderHiddenDangerEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScWorkOrderHiddenDangerEntityCursor(tx, cursor, boxStore);
        }
    }
}
