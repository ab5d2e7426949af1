/*
 * Writes ScWorkOrderReadMeterImgEntity objects into ObjectBox. put saves a new parent reading
 * through the workOrderReadMeter relation first. It then sends the fields in two collect calls:
 * the first starts the record, and the second completes it and returns the stored id. That id is
 * written back before the entity is bound to the store, and property ids come from
 * ScWorkOrderReadMeterImgEntity_.
 */
package com.pridezo.worker.offline.storage.entity;

import com.pridezo.worker.offline.storage.converter.BigDecimalConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.math.BigDecimal;

/**
 * Cursor for "ScWorkOrderReadMeterImgEntity".
 */
public final class ScWorkOrderReadMeterImgEntityCursor extends Cursor<ScWorkOrderReadMeterImgEntity> {
    static final class Factory implements CursorFactory<ScWorkOrderReadMeterImgEntity> {
        @Override
        public Cursor<ScWorkOrderReadMeterImgEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScWorkOrderReadMeterImgEntityCursor(tx, cursor, boxStore);
        }
    }

    private static final ScWorkOrderReadMeterImgEntity_.ScWorkOrderReadMeterImgEntityIdGetter ID_GETTER = ScWorkOrderReadMeterImgEntity_.__ID_GETTER;


    /**
     * lng and lat go through these converters before storage, one converter per field.
     */
    private final BigDecimalConverter lngConverter = new BigDecimalConverter();

    private final BigDecimalConverter latConverter = new BigDecimalConverter();
    private static final int __ID_imageKey = ScWorkOrderReadMeterImgEntity_.imageKey.id;
    private static final int __ID_imageLocalPath = ScWorkOrderReadMeterImgEntity_.imageLocalPath.id;
    private static final int __ID_contentMd5 = ScWorkOrderReadMeterImgEntity_.contentMd5.id;
    private static final int __ID_imageUrl = ScWorkOrderReadMeterImgEntity_.imageUrl.id;
    private static final int __ID_lng = ScWorkOrderReadMeterImgEntity_.lng.id;
    private static final int __ID_lat = ScWorkOrderReadMeterImgEntity_.lat.id;
    private static final int __ID_photoTime = ScWorkOrderReadMeterImgEntity_.photoTime.id;
    private static final int __ID_photoAddress = ScWorkOrderReadMeterImgEntity_.photoAddress.id;
    private static final int __ID_workOrderId = ScWorkOrderReadMeterImgEntity_.workOrderId.id;
    private static final int __ID_workOrderReadMeterId = ScWorkOrderReadMeterImgEntity_.workOrderReadMeterId.id;

    public ScWorkOrderReadMeterImgEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScWorkOrderReadMeterImgEntity_.__INSTANCE, boxStore);
    }

    /**
     * Returns 0 when the entity has not been stored yet.
     */
    @Override
    public final long getId(ScWorkOrderReadMeterImgEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ScWorkOrderReadMeterImgEntity entity) {
        // A new parent reading is saved first, so that its id is set on workOrderReadMeterId
        // before that field is written below. The target cursor is closed in finally.
        ToOne<ScWorkOrderReadMeterEntity> workOrderReadMeter = entity.workOrderReadMeter;
        if (workOrderReadMeter != null && workOrderReadMeter.internalRequiresPutTarget()) {
            Cursor<ScWorkOrderReadMeterEntity> workOrderReadMeterEntityCursor = getRelationTargetCursor(ScWorkOrderReadMeterEntity.class);
            try {
                workOrderReadMeter.internalPutTarget(workOrderReadMeterEntityCursor);
            } finally {
                workOrderReadMeterEntityCursor.close();
            }
        }
        String imageKey = entity.imageKey;
        // A property id of 0 makes the native layer skip the slot, so null strings are not stored.
        int __id1 = imageKey != null ? __ID_imageKey : 0;
        String imageLocalPath = entity.imageLocalPath;
        int __id2 = imageLocalPath != null ? __ID_imageLocalPath : 0;
        String contentMd5 = entity.contentMd5;
        int __id3 = contentMd5 != null ? __ID_contentMd5 : 0;
        String imageUrl = entity.imageUrl;
        int __id4 = imageUrl != null ? __ID_imageUrl : 0;

        // Starts the record with the four string fields; nothing is stored until the completing
        // call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, imageKey,
                __id2, imageLocalPath,
                __id3, contentMd5,
                __id4, imageUrl);
        Long id = entity.id;
        BigDecimal lng = entity.lng;
        int __id5 = lng != null ? __ID_lng : 0;
        BigDecimal lat = entity.lat;
        int __id6 = lat != null ? __ID_lat : 0;
        String photoAddress = entity.photoAddress;
        int __id7 = photoAddress != null ? __ID_photoAddress : 0;
        Long photoTime = entity.photoTime;
        int __id8 = photoTime != null ? __ID_photoTime : 0;
        Long workOrderId = entity.workOrderId;
        int __id9 = workOrderId != null ? __ID_workOrderId : 0;

        // Completes the record, and a null id is sent as key 0 so the store assigns a new id. The
        // slots are three strings (lng and lat as converted text, then photoAddress), an unused
        // byte array, three longs, then unused int, float and double slots. workOrderReadMeterId
        // is primitive and always written, while photoTime and workOrderId are skipped when null.
        long __assignedId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                __id5, __id5 != 0 ? lngConverter.convertToDatabaseValue(lng) : null,
                __id6, __id6 != 0 ? latConverter.convertToDatabaseValue(lat) : null,
                __id7, photoAddress,
                0, null,
                __id8, __id8 != 0 ? photoTime : 0,
                __id9, __id9 != 0 ? workOrderId : 0,
                __ID_workOrderReadMeterId, entity.workOrderReadMeterId,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);
        // Written back so that a later put updates this row instead of inserting another.
        entity.id = __assignedId;
        attachEntity(entity);
        // Unlike the reading cursor, there is no to-many to apply here.
        return __assignedId;
    }

    /**
     * Lets the entity's ToOne resolve its target from the store.
     */
    private void attachEntity(ScWorkOrderReadMeterImgEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
