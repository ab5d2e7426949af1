/*
 * Writes ScWorkOrderNotVisitImgEntity objects into the store through a native cursor handle. put
 * first stores the linked work order when its ToOne reports that the target needs putting, then
 * sends the entity's columns in two batched calls: the first carries the four image strings with
 * PUT_FLAG_FIRST, the second carries the rest with PUT_FLAG_COMPLETE and returns the final id.
 * Property ids come from ScWorkOrderNotVisitImgEntity_ and are cached in static fields. The nested
 * Factory builds instances and is exposed by that class as its cursor factory.
 */
package com.pridezo.worker.offline.storage.entity;

import com.pridezo.worker.offline.storage.converter.BigDecimalConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.math.BigDecimal;

public final class ScWorkOrderNotVisitImgEntityCursor extends Cursor<ScWorkOrderNotVisitImgEntity> {

    /**
     * Same id getter instance held by ScWorkOrderNotVisitImgEntity_, so both resolve ids alike.
     */
    private static final ScWorkOrderNotVisitImgEntity_.ScWorkOrderNotVisitImgEntityIdGetter ID_GETTER = ScWorkOrderNotVisitImgEntity_.__ID_GETTER;

    private static final int __ID_imageKey = ScWorkOrderNotVisitImgEntity_.imageKey.id;

    private static final int __ID_imageLocalPath = ScWorkOrderNotVisitImgEntity_.imageLocalPath.id;

    private static final int __ID_contentMd5 = ScWorkOrderNotVisitImgEntity_.contentMd5.id;

    private static final int __ID_imageUrl = ScWorkOrderNotVisitImgEntity_.imageUrl.id;

    private static final int __ID_lng = ScWorkOrderNotVisitImgEntity_.lng.id;

    private static final int __ID_lat = ScWorkOrderNotVisitImgEntity_.lat.id;

    private static final int __ID_photoTime = ScWorkOrderNotVisitImgEntity_.photoTime.id;

    private static final int __ID_photoAddress = ScWorkOrderNotVisitImgEntity_.photoAddress.id;

    private static final int __ID_workOrderId = ScWorkOrderNotVisitImgEntity_.workOrderId.id;


    /**
     * One converter per BigDecimal column, turning lng and lat into their stored String form.
     */
    private final BigDecimalConverter lngConverter = new BigDecimalConverter();

    private final BigDecimalConverter latConverter = new BigDecimalConverter();

    public ScWorkOrderNotVisitImgEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScWorkOrderNotVisitImgEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ScWorkOrderNotVisitImgEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts the work order target first if needed, then writes the entity in two steps and returns its ID.
     */
    @Override
    public final long put(ScWorkOrderNotVisitImgEntity entity) {
        ToOne<ScWorkOrderEntity> workOrder = entity.workOrder;
        // Runs before the collect calls because putting the target gives it an id, and the ToOne
        // writes that id into workOrderId, which the second call reads.
        if (workOrder != null && workOrder.internalRequiresPutTarget()) {
            Cursor<ScWorkOrderEntity> targetCursor = getRelationTargetCursor(ScWorkOrderEntity.class);
            try {
                workOrder.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the target cursor is released even when putting the target
                // throws.
                targetCursor.close();
            }
        }


        String imageKey = entity.imageKey;
        // A property id of 0 makes the native call skip that value; for example, with imageKey
        // null, __id1 is 0 and no imageKey value is written in this put.
        int __id1 = imageKey != null ? __ID_imageKey : 0;
        String imageLocalPath = entity.imageLocalPath;
        int __id2 = imageLocalPath != null ? __ID_imageLocalPath : 0;
        String contentMd5 = entity.contentMd5;
        int __id3 = contentMd5 != null ? __ID_contentMd5 : 0;
        String imageUrl = entity.imageUrl;
        int __id4 = imageUrl != null ? __ID_imageUrl : 0;

        // First half of the put: stages up to four String properties without finishing the write;
        // the key passed here is 0 because the id goes only with the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, imageKey,
                __id2, imageLocalPath,
                __id3, contentMd5,
                __id4, imageUrl);

        Long id = entity.id;
        BigDecimal lng = entity.lng;
        int __id6 = lng != null ? __ID_lng : 0;
        BigDecimal lat = entity.lat;
        int __id7 = lat != null ? __ID_lat : 0;
        String photoAddress = entity.photoAddress;
        int __id8 = photoAddress != null ? __ID_photoAddress : 0;
        Long photoTime = entity.photoTime;
        int __id9 = photoTime != null ? __ID_photoTime : 0;

        // Completing call: passes the entity's id, or 0 for a new one, and returns the id the
        // store used. The unused byte-array slot and the trailing slots are padded with 0 ids.
        // workOrderId is primitive and always written, so an unlinked entity stores 0.
        long __id = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                __id6, __id6 != 0 ? lngConverter.convertToDatabaseValue(lng) : null,
                __id7, __id7 != 0 ? latConverter.convertToDatabaseValue(lat) : null,
                __id8, __id8 != 0 ? photoAddress : null,
                0, null,
                __id9, __id9 != 0 ? photoTime : 0,
                __ID_workOrderId, entity.workOrderId,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0,
                0, 0);

        // Writes the assigned id back so a later put of the same object updates it instead of
        // inserting a copy.
        entity.id = __id;
        // Gives the entity the store reference its relation fields use to load targets later.
        attachEntity(entity);
        return __id;
    }

    private void attachEntity(ScWorkOrderNotVisitImgEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Instantiated by ScWorkOrderNotVisitImgEntity_.__CURSOR_FACTORY; each call wraps the given
     * transaction and native handle.
     */
    static final class Factory implements CursorFactory<ScWorkOrderNotVisitImgEntity> {
        @Override
        public Cursor<ScWorkOrderNotVisitImgEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ScWorkOrderNotVisitImgEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

}
