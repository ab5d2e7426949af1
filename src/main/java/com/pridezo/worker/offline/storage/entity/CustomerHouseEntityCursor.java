/*
 * Writes CustomerHouseEntity objects into the store inside a transaction, and the factory makes
 * one cursor per transaction handle. put first stores any new customer or house target held by the
 * two ToOne fields. It then sends the scalar fields in one native collect call and writes the
 * assigned id back into mchrId. After a put, the entity carries the store reference that its
 * relations rely on.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class CustomerHouseEntityCursor extends Cursor<CustomerHouseEntity> {

    static final class Factory implements CursorFactory<CustomerHouseEntity> {
        public Cursor<CustomerHouseEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CustomerHouseEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final CustomerHouseEntity_.CustomerHouseEntityIdGetter ID_GETTER = CustomerHouseEntity_.__ID_GETTER;

    /**
     * Property ids, not ordinals, are sent to the store. For relationType the id is 4 while its
     * ordinal is 1, so the two values must not be mixed.
     */
    private final static int __ID_relationType = CustomerHouseEntity_.relationType.id;
    private final static int __ID_customerId = CustomerHouseEntity_.customerId.id;
    private final static int __ID_houseId = CustomerHouseEntity_.houseId.id;

    public CustomerHouseEntityCursor(Transaction tx, long cursor, BoxStore boxStoreForEntities) {
        super(tx, cursor, CustomerHouseEntity_.__INSTANCE, boxStoreForEntities);
    }

    @Override
    public final long getId(CustomerHouseEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(CustomerHouseEntity entity) {
        {
            ToOne<CustomerEntity> relationToOne = entity.customer;
            // Only a target that is new to the store needs a put. That put has to happen before
            // customerId is read below, so the target has an id and the key is current. The
            // finally block closes the extra cursor even if the put throws.
            if (relationToOne != null && relationToOne.internalRequiresPutTarget()) {
                Cursor<CustomerEntity> targetCursor = getRelationTargetCursor(CustomerEntity.class);
                try {
                    relationToOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        {
            ToOne<HouseEntity> relationToOne = entity.house;
            if (relationToOne != null && relationToOne.internalRequiresPutTarget()) {
                Cursor<HouseEntity> targetCursor = getRelationTargetCursor(HouseEntity.class);
                try {
                    relationToOne.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        Long mchrId = entity.mchrId;

        Integer relationType = entity.relationType;
        // A property id of 0 tells the collect call to skip the slot, so a null relationType is
        // left unset instead of being stored as 0.
        int __tinyint_column_id3 = relationType != null ? __ID_relationType : 0;

        // One call carries both PUT_FLAG_FIRST and PUT_FLAG_COMPLETE, because customerId, houseId
        // and relationType (widened to long) fit the three long slots of collect313311. The
        // string, byte-array, int, float and double slots are passed as unused pairs of 0. A key
        // of 0 asks the store for a new id. For example, a null mchrId is sent as 0 and the
        // returned id is stored in mchrId.
        long __assignedId = collect313311(cursor, mchrId != null ? mchrId : 0,
                                          PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                                          0, null, 0, null, 0, null, 0, null,
                                          __ID_customerId, entity.customerId, __ID_houseId, entity.houseId,
                                          __tinyint_column_id3, __tinyint_column_id3 != 0 ? relationType : 0,
                                          0, 0, 0, 0, 0, 0,
                                          0, 0, 0, 0);
        entity.mchrId = __assignedId;

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(CustomerHouseEntity entity) {
        // Sets the transient store reference that the entity's ToOne fields rely on after this
        // put.
        entity.__boxStore = boxStoreForEntities;
    }
}
