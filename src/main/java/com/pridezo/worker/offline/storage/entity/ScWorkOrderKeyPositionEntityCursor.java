/*
 * Writes ScWorkOrderKeyPositionEntity objects into the ObjectBox store within one transaction. put
 * first stores a linked check item that still needs storing, then sends the properties in two
 * collect313311 calls. It then writes the returned ID back into the entity, attaches the store and
 * applies pending changes to the images list. The __ID_ constants cache each property's model ID
 * from ScWorkOrderKeyPositionEntity_, and the Factory creates one cursor per native cursor handle.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class ScWorkOrderKeyPositionEntityCursor extends Cursor<ScWorkOrderKeyPositionEntity> {
    private static final ScWorkOrderKeyPositionEntity_.ScWorkOrderKeyPositionEntityIdGetter ID_GETTER = ScWorkOrderKeyPositionEntity_.__ID_GETTER;
    /**
     * The collect calls take model property IDs, not ordinals; for example workOrderId passes 9
     * although its ordinal is 7.
     */
    private static final int __ID_keyPositionId = ScWorkOrderKeyPositionEntity_.keyPositionId.id;
    private static final int __ID_itemId = ScWorkOrderKeyPositionEntity_.itemId.id;
    private static final int __ID_itemName = ScWorkOrderKeyPositionEntity_.itemName.id;
    private static final int __ID_description = ScWorkOrderKeyPositionEntity_.description.id;
    private static final int __ID_createTime = ScWorkOrderKeyPositionEntity_.createTime.id;
    private static final int __ID_updateTime = ScWorkOrderKeyPositionEntity_.updateTime.id;
    private static final int __ID_workOrderId = ScWorkOrderKeyPositionEntity_.workOrderId.id;
    private static final int __ID_examplePicLocal = ScWorkOrderKeyPositionEntity_.examplePicLocal.id;
    private static final int __ID_workOrderCheckItemId = ScWorkOrderKeyPositionEntity_.workOrderCheckItemId.id;

    public ScWorkOrderKeyPositionEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScWorkOrderKeyPositionEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ScWorkOrderKeyPositionEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ScWorkOrderKeyPositionEntity entity) {
        ToOne<ScWorkOrderCheckItemEntity> workOrderCheckItem = entity.workOrderCheckItem;
        // A check item that still needs storing is put first, so the workOrderCheckItemId written
        // below refers to a stored row. The target cursor is closed in finally even if that put
        // throws.
        if (workOrderCheckItem != null && workOrderCheckItem.internalRequiresPutTarget()) {
            Cursor<ScWorkOrderCheckItemEntity> targetCursor = getRelationTargetCursor(ScWorkOrderCheckItemEntity.class);
            try {
                workOrderCheckItem.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String itemName = entity.itemName;
        // A null field yields property ID 0, which makes collect skip that slot, so the property
        // stays unset.
        int __id2 = itemName != null ? __ID_itemName : 0;
        String description = entity.description;
        int __id3 = description != null ? __ID_description : 0;
        String examplePicLocal = entity.examplePicLocal;
        int __id10 = examplePicLocal != null ? __ID_examplePicLocal : 0;

        Long keyPositionId = entity.keyPositionId;
        int __id6 = keyPositionId != null ? __ID_keyPositionId : 0;
        Long itemIdField = entity.itemId;
        int __id7 = itemIdField != null ? __ID_itemId : 0;
        Long workOrderIdField = entity.workOrderId;
        int __id8 = workOrderIdField != null ? __ID_workOrderId : 0;

        // This is the first of two calls for one object: flag 1 opens the put and the ID argument
        // is 0. Unused byte-array, int, float and double slots pass ID 0. The ternaries unbox only
        // when the ID is non-zero, so a null keyPositionId passes 0 instead of throwing
        // NullPointerException.
        collect313311(cursor, 0, 1,
                __id2, itemName, __id3, description, __id10, examplePicLocal, 0, null,
                __id6, __id6 != 0 ? keyPositionId : 0, __id7, __id7 != 0 ? itemIdField : 0,
                __id8, __id8 != 0 ? workOrderIdField : 0,
                0, 0, 0, 0, 0, 0, 0, 0.0F,
                0, 0.0);
        Long idField = entity.id;

        Date createTime = entity.createTime;
        int __id4 = createTime != null ? __ID_createTime : 0;
        Date updateTime = entity.updateTime;
        int __id5 = updateTime != null ? __ID_updateTime : 0;

        // The completing call uses flag 2. A null entity.id passes 0, so the store assigns a new
        // ID; otherwise the existing row is overwritten. workOrderCheckItemId is primitive and
        // always written. The dates are stored as epoch milliseconds from getTime().
        long insertId2 = collect313311(this.cursor, idField != null ? idField : 0, 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_workOrderCheckItemId, entity.workOrderCheckItemId , __id4, __id4 != 0 ? createTime.getTime() : 0, __id5, __id5 != 0 ? updateTime.getTime() : 0, 0, 0,
                0, 0, 0,0,0, 0,
                0, 0);

        entity.id = insertId2;
        attachEntity(entity);
        // This must run after entity.id is set, because pending image additions or removals are
        // linked through the owner's ID.
        checkApplyToManyToDb(entity.images, ScWorkOrderKeyPositionImgEntity.class);
        return insertId2;
    }

    /**
     * Lets the entity's relations reach the store after the put.
     */
    private void attachEntity(ScWorkOrderKeyPositionEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Returned by ScWorkOrderKeyPositionEntity_.getCursorFactory. Each call wraps a native cursor
     * handle in a new cursor bound to tx.
     */
    static final class Factory implements CursorFactory<ScWorkOrderKeyPositionEntity> {
        @Override
        public Cursor<ScWorkOrderKeyPositionEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScWorkOrderKeyPositionEntityCursor(tx, cursor, boxStore);
        }
    }
}
