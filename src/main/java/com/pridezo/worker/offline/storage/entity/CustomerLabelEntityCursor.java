/*
 * Writes CustomerLabelEntity objects for one transaction. put first stores any new label or
 * customer target, then sends the four data properties in two chained native calls: the first
 * opens with PUT_FLAG_FIRST and the second closes with PUT_FLAG_COMPLETE. Finally it writes the
 * assigned id into entity.id and attaches the store. Both calls must run in this order within one
 * put, and only the completing call returns the id.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class CustomerLabelEntityCursor extends Cursor<CustomerLabelEntity> {

    static final class Factory implements CursorFactory<CustomerLabelEntity> {
        public Cursor<CustomerLabelEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CustomerLabelEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final CustomerLabelEntity_.CustomerLabelEntityIdGetter ID_GETTER = CustomerLabelEntity_.__ID_GETTER;

    /**
     * These are property ids taken from CustomerLabelEntity_, and they are what the collect calls
     * expect as column keys.
     */
    private final static int __ID_customerId = CustomerLabelEntity_.customerId.id;
    private final static int __ID_labelId = CustomerLabelEntity_.labelId.id;
    private final static int __ID_screateTime = CustomerLabelEntity_.screateTime.id;
    private final static int __ID_supdateTime = CustomerLabelEntity_.supdateTime.id;

    public CustomerLabelEntityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, CustomerLabelEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(CustomerLabelEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CustomerLabelEntity entity) {
        {
            // New targets are put before any key field is read, so labelId and customerId below
            // already hold the targets' ids. The finally block closes each extra cursor even when
            // a put fails.
            ToOne<LabelEntity> relationToOne = entity.label;
            if (relationToOne != null && relationToOne.internalRequiresPutTarget()) {
                Cursor<LabelEntity> targetCursor = getRelationTargetCursor(LabelEntity.class);
                try {
                    relationToOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<CustomerEntity> relationToOne = entity.customer;
            if (relationToOne != null && relationToOne.internalRequiresPutTarget()) {
                Cursor<CustomerEntity> targetCursor = getRelationTargetCursor(CustomerEntity.class);
                try {
                    relationToOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        java.util.Date screateTime = entity.screateTime;
        // Id 0 for a null date marks the slot as unused, so a missing screateTime is not written
        // as epoch 0.
        int __datetime_column_id1 = screateTime != null ? __ID_screateTime : 0;

        // collect313311 offers three long slots, filled by customerId, labelId and screateTime in
        // milliseconds. Its key is 0 and its result is ignored, because the object is not complete
        // until the second call.
        collect313311(cursor, 0,
                      PUT_FLAG_FIRST,
                      0, null, 0, null, 0, null, 0, null,
                      __ID_customerId, entity.customerId, __ID_labelId, entity.labelId, __datetime_column_id1, screateTime != null ? screateTime.getTime() : 0,
                      0, 0, 0, 0, 0, 0,
                      0, 0, 0, 0);
        java.util.Date supdateTime = entity.supdateTime;
        int __datetime_column_id2 = supdateTime != null ? __ID_supdateTime : 0;

        // collect004000 carries the remaining supdateTime and the real key. A null entity.id is
        // sent as 0 so the store assigns a new id, and that id replaces entity.id.
        long __assignedId = collect004000(cursor, entity.id != null ? entity.id : 0,
                                          PUT_FLAG_COMPLETE,
                                          __datetime_column_id2, __datetime_column_id2 != 0 ? supdateTime.getTime() : 0,
                                          0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(CustomerLabelEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
