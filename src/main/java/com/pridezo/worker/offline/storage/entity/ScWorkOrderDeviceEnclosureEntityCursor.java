/*
 * Writes ScWorkOrderDeviceEnclosureEntity objects into an ObjectBox store. put first stores a new
 * device target. It then sends the four file strings in a first chunk and the two ids, with the
 * entity id, in a completing chunk. Finally it sets the returned id on the entity and attaches the
 * store.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

public final class ScWorkOrderDeviceEnclosureEntityCursor extends Cursor<ScWorkOrderDeviceEnclosureEntity> {
    public ScWorkOrderDeviceEnclosureEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScWorkOrderDeviceEnclosureEntity_.__INSTANCE, boxStore);
    }

    private static final ScWorkOrderDeviceEnclosureEntity_.ScWorkOrderDeviceEnclosureEntityIdGetter ID_GETTER = ScWorkOrderDeviceEnclosureEntity_.__ID_GETTER;

    private static final int __ID_fileKey = ScWorkOrderDeviceEnclosureEntity_.fileKey.id;
    private static final int __ID_fileLocalPath = ScWorkOrderDeviceEnclosureEntity_.fileLocalPath.id;
    private static final int __ID_filePath = ScWorkOrderDeviceEnclosureEntity_.filePath.id;
    private static final int __ID_fileName = ScWorkOrderDeviceEnclosureEntity_.fileName.id;
    private static final int __ID_workOrderDeviceId = ScWorkOrderDeviceEnclosureEntity_.workOrderDeviceId.id;
    private static final int __ID_workOrderId = ScWorkOrderDeviceEnclosureEntity_.workOrderId.id;

    @Override
    public final long getId(ScWorkOrderDeviceEnclosureEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ScWorkOrderDeviceEnclosureEntity entity) {
        // A new relation target has to be stored first so it gets an id
        ToOne<ScWorkOrderDeviceEntity> device = entity.device;
        // A device that still needs storing is put with a device cursor, and that cursor is closed
        // in finally even if the put throws.
        if (device != null && device.internalRequiresPutTarget()) {
            Cursor<ScWorkOrderDeviceEntity> targetCursor = this.getRelationTargetCursor(ScWorkOrderDeviceEntity.class);
            try {
                device.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        // Null strings are skipped by passing 0 as property id
        String fileKey = entity.fileKey;
        int __id = fileKey != null ? __ID_fileKey : 0;
        String fileLocalPath = entity.fileLocalPath;
        int __id1 = fileLocalPath != null ? __ID_fileLocalPath : 0;
        String filePath = entity.filePath;
        int __id2 = filePath != null ? __ID_filePath : 0;
        String fileName = entity.fileName;
        int __id3 = fileName != null ? __ID_fileName : 0;

        // collect400000 takes exactly four string slots, so all four strings fit in one chunk. A
        // null string is sent with slot id 0 and is not written.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id, fileKey, __id1, fileLocalPath, __id2, filePath, __id3, fileName);

        // The last chunk completes the put and returns the assigned id
        Long id1 = entity.id;
        // Both ids are primitives and are always written, including 0. A null entity id is passed
        // as 0, so the store assigns a new id and returns it; a set id puts under that id.
        long id = collect313311(
                this.cursor, id1 != null ? id1 : 0, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __ID_workOrderId, entity.workOrderId,
                __ID_workOrderDeviceId, entity.workOrderDeviceId,
                0, 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        entity.id = id;
        attachEntity(entity);
        return id;
    }

    /**
     * Sets the transient store field so that relations of the stored entity can reach the store.
     */
    private void attachEntity(ScWorkOrderDeviceEnclosureEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Creates one cursor for each native cursor handle and transaction.
     */
    static final class Factory implements CursorFactory<ScWorkOrderDeviceEnclosureEntity> {
        @Override
        public Cursor<ScWorkOrderDeviceEnclosureEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScWorkOrderDeviceEnclosureEntityCursor(tx, cursor, boxStore);
        }
    }
}
