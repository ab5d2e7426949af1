/*
 * Writes ScWorkOrderKeyPositionImgEntity objects into the ObjectBox store. put first stores the
 * owning key position if it still needs storing. It then sends the four image strings in a
 * collect400000 call and the other fields in a completing collect313311 call, and writes the
 * returned ID back into the entity. lng and lat each pass through their own BigDecimalConverter
 * before being written. ScWorkOrderKeyPositionImgEntity_ supplies the property IDs and the ID
 * getter, and the Factory builds one cursor per native handle.
 */
package com.pridezo.worker.offline.storage.entity;

import com.pridezo.worker.offline.storage.converter.BigDecimalConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.math.BigDecimal;

public final class ScWorkOrderKeyPositionImgEntityCursor extends Cursor<ScWorkOrderKeyPositionImgEntity> {
    private static final ScWorkOrderKeyPositionImgEntity_.ScWorkOrderKeyPositionImgEntityIdGetter ID_GETTER = ScWorkOrderKeyPositionImgEntity_.__ID_GETTER;

    private static final int __ID_imageKey = ScWorkOrderKeyPositionImgEntity_.imageKey.id;
    private static final int __ID_imageLocalPath = ScWorkOrderKeyPositionImgEntity_.imageLocalPath.id;
    private static final int __ID_contentMd5 = ScWorkOrderKeyPositionImgEntity_.contentMd5.id;
    private static final int __ID_imageUrl = ScWorkOrderKeyPositionImgEntity_.imageUrl.id;
    private static final int __ID_lng = ScWorkOrderKeyPositionImgEntity_.lng.id;
    private static final int __ID_lat = ScWorkOrderKeyPositionImgEntity_.lat.id;
    private static final int __ID_photoTime = ScWorkOrderKeyPositionImgEntity_.photoTime.id;
    private static final int __ID_photoAddress = ScWorkOrderKeyPositionImgEntity_.photoAddress.id;
    private static final int __ID_workOrderId = ScWorkOrderKeyPositionImgEntity_.workOrderId.id;
    private static final int __ID_workOrderKeyPositionId = ScWorkOrderKeyPositionImgEntity_.workOrderKeyPositionId.id;

    /**
     * One converter per coordinate field. Each result is passed in a string slot of collect313311.
     */
    private final BigDecimalConverter lngConverter = new BigDecimalConverter();
    private final BigDecimalConverter latConverter = new BigDecimalConverter();


    public ScWorkOrderKeyPositionImgEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScWorkOrderKeyPositionImgEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ScWorkOrderKeyPositionImgEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ScWorkOrderKeyPositionImgEntity entity) {
        ToOne<ScWorkOrderKeyPositionEntity> workOrderKeyPosition = entity.workOrderKeyPosition;
        // The owning key position is put first if it still needs storing, so
        // workOrderKeyPositionId refers to a stored row. The target cursor is closed in finally
        // even if that put throws.
        if (workOrderKeyPosition != null && workOrderKeyPosition.internalRequiresPutTarget()) {
            Cursor<ScWorkOrderKeyPositionEntity> targetCursor = getRelationTargetCursor(ScWorkOrderKeyPositionEntity.class);
            try {
                workOrderKeyPosition.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String imageKey = entity.imageKey;
        int __id = imageKey != null ? __ID_imageKey : 0;
        String imageLocalPath = entity.imageLocalPath;
        int __id2 = imageLocalPath != null ? __ID_imageLocalPath : 0;
        String contentMd5 = entity.contentMd5;
        int __id3 = contentMd5 != null ? __ID_contentMd5 : 0;
        String imageUrl = entity.imageUrl;
        int __id8 = imageUrl != null ? __ID_imageUrl : 0;

        // Flag 1 with ID 0 opens the multi-call put. A null string passes property ID 0 and is
        // skipped; for example, a null imageUrl leaves that property unset.
        collect400000(this.cursor, 0,
                1, __id, imageKey, __id2, imageLocalPath , __id3, contentMd5, __id8, imageUrl);

        Long idField = entity.id;
        BigDecimal priceField = entity.lng;
        // The converters run only for non-null values, so a null lng or lat passes ID 0 with null
        // and stays unset.
        int __id4 = priceField != null ? __ID_lng : 0;
        BigDecimal priceField2 = entity.lat;
        int __id5 = priceField2 != null ? __ID_lat : 0;
        String photoAddress = entity.photoAddress;
        int __id6 = photoAddress != null ? __ID_photoAddress : 0;

        Long photoTime = entity.photoTime;
        int __id10 = photoTime != null ? __ID_photoTime : 0;
        Long workOrderId = entity.workOrderId;
        int __id11 = workOrderId != null ? __ID_workOrderId : 0;

        // The completing call uses flag 2. lng and lat take the first two string slots and
        // photoAddress the third. photoTime and workOrderId take long slots, with 0 placeholders
        // when null. workOrderKeyPositionId is primitive and always written. A null id passes 0,
        // so a new image gets a fresh ID.
        long insertId2 = collect313311(this.cursor, idField != null ? idField : 0, 2,
                __id4, __id4 != 0 ? lngConverter.convertToDatabaseValue(priceField) : null, __id5, __id5 != 0 ? latConverter.convertToDatabaseValue(priceField2) : null,
                __id6, photoAddress, 0, null, __id10, __id10 != 0 ? photoTime : 0, __id11,
                __id11 != 0 ? workOrderId : 0, __ID_workOrderKeyPositionId, entity.workOrderKeyPositionId,
                0, 0, 0, 0, 0, 0, 0, 0.0F,
                0, 0.0);
        // Storing the returned ID makes a later put of the same object update its row instead of
        // inserting another.
        entity.id = insertId2;
        attachEntity(entity);

        return insertId2;
    }

    /**
     * Lets the image's workOrderKeyPosition relation reach the store after the put.
     */
    private void attachEntity(ScWorkOrderKeyPositionImgEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Each createCursor call wraps a native cursor handle in a new cursor bound to tx.
     */
    static final class Factory implements CursorFactory<ScWorkOrderKeyPositionImgEntity> {
        @Override
        public Cursor<ScWorkOrderKeyPositionImgEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScWorkOrderKeyPositionImgEntityCursor(tx, cursor, boxStore);
        }
    }
}
