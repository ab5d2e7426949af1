/*
 * Writes HouseLabelEntity objects, which link a house to a label, into the ObjectBox store within
 * a transaction. put first saves any unsaved label or house target. It then streams the properties
 * in two collect calls, one opening the write and one completing it with the key. Finally it
 * copies the assigned id back into the object and attaches the store to it.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class HouseLabelEntityCursor extends Cursor<HouseLabelEntity> {
    /**
     * Yields 0 for a null id, meaning the object has not been put yet.
     */
    private final static HouseLabelEntity_.HouseLabelEntityIdGetter ID_GETTER = HouseLabelEntity_.__ID_GETTER;
    
    private final static int __ID_houseId = HouseLabelEntity_.houseId.id;
    private final static int __ID_labelId = HouseLabelEntity_.labelId.id;
    private final static int __ID_screateTime = HouseLabelEntity_.screateTime.id;
    private final static int __ID_supdateTime = HouseLabelEntity_.supdateTime.id;


    public HouseLabelEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HouseLabelEntity_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(HouseLabelEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Note: this method may change the ID property of the entity object.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final long put(HouseLabelEntity entity) {
        // Targets are saved before houseId and labelId are read below, so a new label or house
        // already has its id when those fields are sent. The target cursor is closed even if that
        // put throws.
        ToOne<LabelEntity> label = entity.label;
        if (label != null && label.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(LabelEntity.class);
            try {
                label.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        ToOne<HouseEntity> house = entity.house;
        if (house != null && house.internalRequiresPutTarget()) {
            Cursor targetCursor = getRelationTargetCursor(HouseEntity.class);
            try {
                house.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        
        Date screateTime = entity.screateTime;
        // A null date gets property id 0, so that slot is skipped rather than stored as 0
        // milliseconds.
        int __id3 = screateTime != null ? __ID_screateTime : 0;
        Date supdateTime = entity.supdateTime;
        int __id4 = supdateTime != null ? __ID_supdateTime : 0;

        // Flag 1 opens the write. This call has three long slots, filled by houseId, labelId and
        // screateTime, so supdateTime moves to the next call.
        collect313311(cursor, 0, 1,
                0, null, 0, null, 0, null, 0, null,
                __ID_houseId, entity.houseId,
                __ID_labelId, entity.labelId,
                __id3, __id3 != 0 ? screateTime.getTime() : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        Long id = entity.id;
        // Flag 2 completes the write. A null id goes in as 0 and the store returns a new one, e.g.
        // null in, 42 out, which then replaces entity.id.
        long __assignedId = collect004000(this.cursor, id != null ? id : 0, 2,
                __id4, __id4 != 0 ? supdateTime.getTime() : 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;

        attachEntity(entity);
        
        return __assignedId;
    }
    
    private void attachEntity(HouseLabelEntity entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }
    

    static final class Factory implements CursorFactory<HouseLabelEntity> {
        @Override
        public Cursor<HouseLabelEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HouseLabelEntityCursor(tx, cursor, boxStore);
        }
    }
}
