/*
 * Writes ScWorkOrderRejectCheckEntity objects into ObjectBox. put first stores any unsaved work
 * order linked through the ToOne, then passes the entity's values to the native cursor in one
 * collect call and writes the assigned id back. Factory lets ScWorkOrderRejectCheckEntity_ hand
 * the library a way to build this cursor for each transaction.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class ScWorkOrderRejectCheckEntityCursor extends Cursor<ScWorkOrderRejectCheckEntity> {

    public ScWorkOrderRejectCheckEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScWorkOrderRejectCheckEntity_.__INSTANCE, boxStore);
    }

    @Internal
    static final class Factory implements CursorFactory<ScWorkOrderRejectCheckEntity> {
        @Override
        public Cursor<ScWorkOrderRejectCheckEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScWorkOrderRejectCheckEntityCursor(tx, cursor, boxStore);
        }
    }

    @Internal
    private static final ScWorkOrderRejectCheckEntity_.ScWorkOrderRejectCheckEntityIdGetter ID_GETTER = ScWorkOrderRejectCheckEntity_.__ID_GETTER;

    /**
     * Property ids are read once from ScWorkOrderRejectCheckEntity_ and reused for every put.
     */
    private final static int __ID_otherReason = ScWorkOrderRejectCheckEntity_.otherReason.id;
    private final static int __ID_reasonId = ScWorkOrderRejectCheckEntity_.reasonId.id;
    private final static int __ID_reasonName = ScWorkOrderRejectCheckEntity_.reasonName.id;
    private final static int __ID_workOrderId = ScWorkOrderRejectCheckEntity_.workOrderId.id;

    @Override
    public final long getId(ScWorkOrderRejectCheckEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ScWorkOrderRejectCheckEntity entity) {
        ToOne<ScWorkOrderEntity> workOrder = entity.workOrder;
        // A cursor is opened only when the linked ScWorkOrderEntity still needs storing; finally
        // closes it even if that put throws.
        if (workOrder != null && workOrder.internalRequiresPutTarget()) {
            Cursor<ScWorkOrderEntity> targetCursor = getRelationTargetCursor(ScWorkOrderEntity.class);
            try {
                workOrder.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        Long id = entity.id;
        String otherReason = entity.otherReason;
        // A null string is sent with property id 0, so its slot is skipped instead of stored.
        int __id1 = otherReason != null ? __ID_otherReason : 0;
        String reasonName = entity.reasonName;
        int __id2 = reasonName != null ? __ID_reasonName : 0;

        // The call has a fixed shape: unused string, byte-array, long, int, float and double slots
        // get id 0. workOrderId and reasonId travel in long slots, and an id of 0 asks for a new
        // id to be assigned.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 3, __id1, otherReason, __id2, reasonName, 0, null, 0, null, __ID_workOrderId, entity.workOrderId, __ID_reasonId, entity.reasonId, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0f, 0, 0);
        entity.id = __assignedId;

        // Setting __boxStore lets the entity's ToOne resolve its target from this store later.
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(ScWorkOrderRejectCheckEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
