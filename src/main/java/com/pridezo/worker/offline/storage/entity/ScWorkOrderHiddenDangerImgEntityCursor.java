/*
 * Writes image rows for hidden dangers into the ObjectBox store. put first stores a pending to-one
 * target, then passes the string columns in an opening collect call and the remaining columns with
 * the id in a closing call. After that, the store-assigned id is written back and the store is
 * attached to the entity. Instances come from the nested Factory, which the image metadata class
 * exposes as its cursor factory, and each cursor is bound to the transaction and native handle it
 * was built with.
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
 * Cursor for entity class.
 */
public final class ScWorkOrderHiddenDangerImgEntityCursor extends Cursor<ScWorkOrderHiddenDangerImgEntity> {

    /**
     * Shared with the metadata class; it maps a null id to 0.
     */
    private static final ScWorkOrderHiddenDangerImgEntity_.ScWorkOrderHiddenDangerImgEntityIdGetter ID_GETTER = ScWorkOrderHiddenDangerImgEntity_.__ID_GETTER;

    /**
     * lng and lat each get their own converter, which turns BigDecimal values into the String form
     * that the metadata declares for these columns.
     */
    private final BigDecimalConverter lngConverter = new BigDecimalConverter();

    private final BigDecimalConverter latConverter = new BigDecimalConverter();

    /**
     * Property ids are read once from the metadata. put passes 0 in place of an id to mark a slot
     * that carries no value.
     */
    private static final int __ID_imageKey = ScWorkOrderHiddenDangerImgEntity_.imageKey.id;
    private static final int __ID_imageLocalPath = ScWorkOrderHiddenDangerImgEntity_.imageLocalPath.id;
    private static final int __ID_contentMd5 = ScWorkOrderHiddenDangerImgEntity_.contentMd5.id;
    private static final int __ID_imageUrl = ScWorkOrderHiddenDangerImgEntity_.imageUrl.id;
    private static final int __ID_lng = ScWorkOrderHiddenDangerImgEntity_.lng.id;
    private static final int __ID_lat = ScWorkOrderHiddenDangerImgEntity_.lat.id;
    private static final int __ID_photoTime = ScWorkOrderHiddenDangerImgEntity_.photoTime.id;
    private static final int __ID_photoAddress = ScWorkOrderHiddenDangerImgEntity_.photoAddress.id;
    private static final int __ID_workOrderId = ScWorkOrderHiddenDangerImgEntity_.workOrderId.id;
    private static final int __ID_workOrderHiddenDangerId = ScWorkOrderHiddenDangerImgEntity_.workOrderHiddenDangerId.id;
    private static final int __ID_photoScene = ScWorkOrderHiddenDangerImgEntity_.photoScene.id;

    public ScWorkOrderHiddenDangerImgEntityCursor(Transaction tx, long cursorHandle, BoxStore boxStore) {
        super(tx, cursorHandle, ScWorkOrderHiddenDangerImgEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ScWorkOrderHiddenDangerImgEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Internal use only: puts all to-one relations to DB before the main entity is put.
     */
    @Override
    public final long put(ScWorkOrderHiddenDangerImgEntity entity) {
        ToOne<ScWorkOrderHiddenDangerEntity> workOrderHiddenDanger = entity.workOrderHiddenDanger;
        // The relation reports whether it holds a target object that still has to be written. That
        // target goes in through its own cursor, which is closed in finally even if the put
        // throws, so the target is stored before this entity's columns are gathered.
        if (workOrderHiddenDanger != null && workOrderHiddenDanger.internalRequiresPutTarget()) {
            Cursor<ScWorkOrderHiddenDangerEntity> targetCursor = getRelationTargetCursor(ScWorkOrderHiddenDangerEntity.class);
            try {
                workOrderHiddenDanger.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String imageKey = entity.imageKey;
        // Each nullable field contributes its property id only when it is set; a null string sends
        // id 0, so its slot is skipped and the column stays unset.
        int __id1 = imageKey != null ? __ID_imageKey : 0;
        String imageLocalPath = entity.imageLocalPath;
        int __id2 = imageLocalPath != null ? __ID_imageLocalPath : 0;
        String contentMd5 = entity.contentMd5;
        int __id3 = contentMd5 != null ? __ID_contentMd5 : 0;
        String imageUrl = entity.imageUrl;
        int __id4 = imageUrl != null ? __ID_imageUrl : 0;

        // Opening step of the put: PUT_FLAG_FIRST with id 0 starts the record. The closing call
        // below then carries the real id and PUT_FLAG_COMPLETE.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, imageKey, __id2, imageLocalPath, __id3, contentMd5, __id4, imageUrl);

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
        Integer photoScene = entity.photoScene;
        int __id11 = photoScene != null ? __ID_photoScene : 0;

        // A new entity sends id 0 and the store assigns one, so an image with a null id might come
        // back as 42, and later puts send 42 and overwrite that row. lng and lat go through the
        // converters only when they are non-null, and unused slots get property id 0 with a value
        // of 0 or null. workOrderHiddenDangerId is sent every time because it is a primitive long,
        // with 0 when nothing is linked.
        long __assignedId = collect313311(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                __id5, __id5 != 0 ? lngConverter.convertToDatabaseValue(lng) : null, __id6, __id6 != 0 ? latConverter.convertToDatabaseValue(lat) : null, __id7, photoAddress, 0, null, __id8, __id8 != 0 ? photoTime : 0,
                __id9, __id9 != 0 ? workOrderId : 0,
                __ID_workOrderHiddenDangerId, entity.workOrderHiddenDangerId,
                __id11, __id11 != 0 ? photoScene : 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        // Written back so that a later put of the same object updates the row instead of inserting
        // a new one.
        entity.id = __assignedId;

        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(ScWorkOrderHiddenDangerImgEntity entity) {
        // Gives the entity the store that its ToOne needs in order to resolve the hidden danger
        // later.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * getCursorFactory of the metadata class returns an instance of this, and createCursor builds
     * each cursor opened on this entity.
     */
    static final class Factory implements CursorFactory<ScWorkOrderHiddenDangerImgEntity> {
        @Override
        public Cursor<ScWorkOrderHiddenDangerImgEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ScWorkOrderHiddenDangerImgEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
