/*
 * Stores ScTaskDetailTagEntity objects in the ObjectBox store and reads their ids. put first
 * stores an unsaved ScTaskDetailEntity held by the taskDetail relation. It then sends the tag's
 * fields in one native collect call, writes the returned id back into the entity and attaches the
 * entity to the store. Factory is how ScTaskDetailTagEntity_ creates these cursors.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

/**
 * Cursor for ScTaskDetailTagEntity.
 */
public final class ScTaskDetailTagEntityCursor extends Cursor<ScTaskDetailTagEntity> {
    /**
     * Property ids are read once from ScTaskDetailTagEntity_; put passes them to tell the store
     * which column each value fills.
     */
    private static final ScTaskDetailTagEntity_.ScTaskDetailTagEntityIdGetter ID_GETTER = ScTaskDetailTagEntity_.__ID_GETTER;
    private static final int __ID_tagName = ScTaskDetailTagEntity_.tagName.id;
    private static final int __ID_time = ScTaskDetailTagEntity_.time.id;
    private static final int __ID_scTaskDetailNo = ScTaskDetailTagEntity_.scTaskDetailNo.id;

    public ScTaskDetailTagEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScTaskDetailTagEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ScTaskDetailTagEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ScTaskDetailTagEntity entity) {
        ToOne<ScTaskDetailEntity> taskDetail = entity.taskDetail;
        int __id2;
        // The target is stored before any field is read, so the relation never points at an object
        // without an id. Its cursor is closed in finally even if that put throws.
        if (taskDetail != null && taskDetail.internalRequiresPutTarget()) {
            Cursor<ScTaskDetailEntity> targetCursor = getRelationTargetCursor(ScTaskDetailEntity.class);
            try {
                taskDetail.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        Long id = entity.id;
        String tagNameToUse = entity.tagName;
        // A null field is sent with property id 0 so the store skips it. For example, tagName "a"
        // with time null sends id 2 with "a", and id 0 with 0L in the time slot.
        int __id = tagNameToUse != null ? __ID_tagName : 0;
        Integer timeToUse = entity.time;
        __id2 = timeToUse != null ? __ID_time : 0;
        // A null id goes in as 0, which ObjectBox treats as a new object needing an id.
        // scTaskDetailNo is primitive, so it is always sent, as 0 when never set.
        long insertedId = collect313311(this.cursor,
                id != null ? id.longValue() : 0L,
                3, __id, tagNameToUse,
                0, null,
                0, null,
                0, null,
                __ID_scTaskDetailNo, entity.scTaskDetailNo,
                __id2, __id2 != 0 ? timeToUse.intValue() : 0L,
                0, 0L,
                0, 0,
                0, 0,
                0, 0,
                0, 0.0F,
                0, 0.0);
        // Written back so a later put of the same object updates this row instead of inserting
        // another.
        entity.id = insertedId;
        attachEntity(entity);
        return insertedId;
    }

    /**
     * Flags the entity instance as attached to a {@link BoxStore}.
     * This allows the resolution of ToOne & ToMany instances for the entity.
     */
    private void attachEntity(ScTaskDetailTagEntity entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<ScTaskDetailTagEntity> {
        @Override
        public Cursor<ScTaskDetailTagEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScTaskDetailTagEntityCursor(tx, cursor, boxStore);
        }
    }
}
