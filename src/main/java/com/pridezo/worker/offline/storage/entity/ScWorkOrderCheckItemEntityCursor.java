/*
 * Writes ScWorkOrderCheckItemEntity objects into an ObjectBox store through a native cursor. put
 * first stores a new workOrder target. It then sends the entity's fields in three collect calls,
 * flagged first, middle and complete. It takes the returned id, sets it on the entity, attaches
 * the store, and then applies pending changes to the hiddenDangers and keyPositions lists.
 * Property ids and the id getter come from the ScWorkOrderCheckItemEntity_ metadata, which also
 * builds this cursor through Factory.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class ScWorkOrderCheckItemEntityCursor extends Cursor<ScWorkOrderCheckItemEntity> {
    public ScWorkOrderCheckItemEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScWorkOrderCheckItemEntity_.__INSTANCE, boxStore);
    }

    private static final ScWorkOrderCheckItemEntity_.ScWorkOrderCheckItemEntityIdGetter ID_GETTER = ScWorkOrderCheckItemEntity_.__ID_GETTER;

    /**
     * The collect calls take property ids, not ordinals, so checkAlias is sent as 15 even though
     * it is the fifth property.
     */
    private static final int __ID_itemId = ScWorkOrderCheckItemEntity_.itemId.id;
    private static final int __ID_pciId = ScWorkOrderCheckItemEntity_.pciId.id;
    private static final int __ID_itemName = ScWorkOrderCheckItemEntity_.itemName.id;
    private static final int __ID_checkAlias = ScWorkOrderCheckItemEntity_.checkAlias.id;
    private static final int __ID_userType = ScWorkOrderCheckItemEntity_.userType.id;
    private static final int __ID_checkType = ScWorkOrderCheckItemEntity_.checkType.id;
    private static final int __ID_checkStatus = ScWorkOrderCheckItemEntity_.checkStatus.id;
    private static final int __ID_isLastHiddenDangerItem = ScWorkOrderCheckItemEntity_.isLastHiddenDangerItem.id;
    private static final int __ID_inOutdoorFlag = ScWorkOrderCheckItemEntity_.inOutdoorFlag.id;
    private static final int __ID_createTime = ScWorkOrderCheckItemEntity_.createTime.id;
    private static final int __ID_updateTime = ScWorkOrderCheckItemEntity_.updateTime.id;
    private static final int __ID_workOrderId = ScWorkOrderCheckItemEntity_.workOrderId.id;
    private static final int __ID_enterpriseId = ScWorkOrderCheckItemEntity_.enterpriseId.id;
    private static final int __ID_companyId = ScWorkOrderCheckItemEntity_.companyId.id;
    private static final int __ID_sortNo = ScWorkOrderCheckItemEntity_.sortNo.id;

    @Override
    public final long getId(ScWorkOrderCheckItemEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ScWorkOrderCheckItemEntity entity) {
        // A new relation target has to be stored first so it gets an id
        ToOne<ScWorkOrderEntity> workOrder = entity.workOrder;
        // internalRequiresPutTarget reports whether the ToOne holds a target that still needs
        // storing. That target is put with a cursor of its own type before any field of this
        // entity is read. The cursor is closed in finally, so it is released even if the put
        // throws.
        if (workOrder != null && workOrder.internalRequiresPutTarget()) {
            Cursor<ScWorkOrderEntity> targetCursor = this.getRelationTargetCursor(ScWorkOrderEntity.class);
            try {
                workOrder.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Properties are written in chunks; null values are skipped by passing 0 as property id
        String itemName = entity.itemName;
        // A null field gets slot id 0, which makes the native call skip it, so a null itemName
        // leaves that property unwritten instead of storing some value.
        int __id1 = itemName != null ? __ID_itemName : 0;
        String checkAlias = entity.checkAlias;
        int __id2 = checkAlias != null ? __ID_checkAlias : 0;
        Long itemId = entity.itemId;
        int __id = itemId != null ? __ID_itemId : 0;
        Long enterpriseId = entity.enterpriseId;
        int __id11 = enterpriseId != null ? __ID_enterpriseId : 0;
        Long companyId = entity.companyId;
        int __id12 = companyId != null ? __ID_companyId : 0;
        Integer pciId = entity.pciId;
        int __id3 = pciId != null ? __ID_pciId : 0;
        Integer userType = entity.userType;
        int __id5 = userType != null ? __ID_userType : 0;
        Integer checkType = entity.checkType;
        int __id6 = checkType != null ? __ID_checkType : 0;
        // The digits in collect313311 give its slots: three strings, one byte array, three longs,
        // three ints, one float and one double. This chunk fills two strings, three longs and
        // three ints. Each ternary unboxes its value only when the slot id is non-zero, so a null
        // Long such as itemId never throws.
        collect313311(
                this.cursor, 0, PUT_FLAG_FIRST,
                __id1, itemName, __id2, checkAlias, 0, null, 0, null,
                __id, __id != 0 ? itemId : 0,
                __id11, __id11 != 0 ? enterpriseId : 0,
                __id12, __id12 != 0 ? companyId : 0,
                __id3, __id3 != 0 ? pciId : 0,
                __id5, __id5 != 0 ? userType : 0,
                __id6, __id6 != 0 ? checkType : 0,
                0, 0, 0, 0);

        Date createTime = entity.createTime;
        int __id8 = createTime != null ? __ID_createTime : 0;
        Date updateTime = entity.updateTime;
        int __id9 = updateTime != null ? __ID_updateTime : 0;
        Integer checkStatus = entity.checkStatus;
        int __id7 = checkStatus != null ? __ID_checkStatus : 0;
        Integer inOutdoorFlag = entity.inOutdoorFlag;
        int __id10 = inOutdoorFlag != null ? __ID_inOutdoorFlag : 0;
        Integer sortNo = entity.sortNo;
        int __id14 = sortNo != null ? __ID_sortNo : 0;
        // This middle chunk uses flag 0. workOrderId is a primitive and is always written, so an
        // unset relation stores 0. The dates go in as epoch milliseconds from getTime.
        collect313311(
                this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_workOrderId, entity.workOrderId,
                __id8, __id8 != 0 ? createTime.getTime() : 0,
                __id9, __id9 != 0 ? updateTime.getTime() : 0,
                __id7, __id7 != 0 ? checkStatus : 0,
                __id10, __id10 != 0 ? inOutdoorFlag : 0,
                __id14, __id14 != 0 ? sortNo : 0,
                0, 0, 0, 0);

        // The last chunk completes the put and returns the assigned id
        Long id1 = entity.id;
        Boolean isLastHiddenDangerItem = entity.isLastHiddenDangerItem;
        int __id4 = isLastHiddenDangerItem != null ? __ID_isLastHiddenDangerItem : 0;
        // collect004000 has four long slots and only the first is used. For the Boolean, null
        // gives slot id 0, FALSE gives value 0 under a real id, and TRUE gives 1; the
        // short-circuit && keeps a null from being unboxed. A null entity id is passed as 0 so
        // that the store assigns a new id.
        long id = collect004000(
                this.cursor, id1 != null ? id1 : 0, PUT_FLAG_COMPLETE,
                __id4, __id4 != 0 && isLastHiddenDangerItem ? 1 : 0, 0, 0, 0, 0, 0, 0);

        // Each list is applied only after the entity has its id and store, inside the same
        // transaction as this put.
        entity.id = id;
        attachEntity(entity);
        checkApplyToManyToDb(entity.hiddenDangers, ScWorkOrderHiddenDangerEntity.class);
        checkApplyToManyToDb(entity.keyPositions, ScWorkOrderKeyPositionEntity.class);
        return id;
    }

    /**
     * Sets the transient store field on every entity this cursor puts.
     */
    private void attachEntity(ScWorkOrderCheckItemEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates one cursor for each native cursor handle and transaction.
     */
    static final class Factory implements CursorFactory<ScWorkOrderCheckItemEntity> {
        @Override
        public Cursor<ScWorkOrderCheckItemEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScWorkOrderCheckItemEntityCursor(tx, cursor, boxStore);
        }
    }
}
