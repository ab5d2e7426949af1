/*
 * Writes LabelEntity objects into the store within a transaction. All seven properties fit one
 * collect call, so put needs no relation handling and no store attachment. It sends the fields
 * with the key, copies the assigned id back into the entity and returns it.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class LabelEntityCursor extends Cursor<LabelEntity> {

    private final static LabelEntity_.LabelEntityIdGetter ID_GETTER = LabelEntity_.__ID_GETTER;

    /**
     * Model property ids from LabelEntity_, passed to the store as slot ids.
     */
    private final static int __ID_labelCategoryId = LabelEntity_.labelCategoryId.id;
    private final static int __ID_labelCategoryLevelPath = LabelEntity_.labelCategoryLevelPath.id;
    private final static int __ID_labelName = LabelEntity_.labelName.id;
    private final static int __ID_labelAscription = LabelEntity_.labelAscription.id;
    private final static int __ID_screateTime = LabelEntity_.screateTime.id;
    private final static int __ID_supdateTime = LabelEntity_.supdateTime.id;

    public LabelEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LabelEntity_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(LabelEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Note: this method may change the ID property of the entity object.
     */
    @Override
    public final long put(LabelEntity entity) {
        Long id = entity.id;
        String labelCategoryLevelPath = entity.labelCategoryLevelPath;
        // Each nullable field is paired with id 0 when null, so the store leaves it unwritten.
        int __id1 = labelCategoryLevelPath != null ? __ID_labelCategoryLevelPath : 0;
        String labelName = entity.labelName;
        int __id2 = labelName != null ? __ID_labelName : 0;
        Long labelCategoryId = entity.labelCategoryId;
        int __id5 = labelCategoryId != null ? __ID_labelCategoryId : 0;
        Date screateTime = entity.screateTime;
        int __id6 = screateTime != null ? __ID_screateTime : 0;
        Date supdateTime = entity.supdateTime;
        int __id7 = supdateTime != null ? __ID_supdateTime : 0;
        Integer labelAscription = entity.labelAscription;
        int __id8 = labelAscription != null ? __ID_labelAscription : 0;

        // Flag 3 both opens and completes the write in this one call. The two strings take the
        // first two string slots, and the third string slot and the byte-array slot stay empty.
        // labelCategoryId and the two dates, as milliseconds, fill the long slots, and
        // labelAscription takes the first int slot. A null id is sent as 0, so a new id comes
        // back.
        long __assignedId = collect313311(cursor, id != null ? id : 0, 3,
                __id1, labelCategoryLevelPath,
                __id2, labelName,
                0, null,
                0, null,
                __id5, __id5 != 0 ? labelCategoryId : 0,
                __id6, __id6 != 0 ? screateTime.getTime() : 0,
                __id7, __id7 != 0 ? supdateTime.getTime() : 0,
                __id8, __id8 != 0 ? labelAscription : 0,
                0, 0, 0, 0, 0, 0, 0, 0);
        entity.id = __assignedId;

        return __assignedId;
    }

    /**
     * Lets the store create this cursor for a native handle.
     */
    static final class Factory implements CursorFactory<LabelEntity> {
        @Override
        public Cursor<LabelEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new LabelEntityCursor(tx, cursor, boxStore);
        }
    }
}
