/*
 * Writes KeyEssentialEntity objects into the store within a transaction. put saves an unsaved
 * check item first, then streams thirteen properties and the key in three collect calls. The first
 * call carries four strings. The second carries the last string plus the nullable Long and Integer
 * fields. The third carries the check item id and both dates along with the key. Afterwards put
 * copies the assigned id into dkeId and attaches the store to the object.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class KeyEssentialEntityCursor extends Cursor<KeyEssentialEntity> {

    private final static KeyEssentialEntity_.KeyEssentialEntityIdGetter ID_GETTER = KeyEssentialEntity_.__ID_GETTER;

    /**
     * These are model property ids and do not follow field order, e.g. oldExamplePic is 14 while
     * dkeTip is 9.
     */
    private final static int __ID_enterpriseId = KeyEssentialEntity_.enterpriseId.id;
    private final static int __ID_cityCode = KeyEssentialEntity_.cityCode.id;
    private final static int __ID_companyId = KeyEssentialEntity_.companyId.id;
    private final static int __ID_deptId = KeyEssentialEntity_.deptId.id;
    private final static int __ID_pciId = KeyEssentialEntity_.pciId.id;
    private final static int __ID_dkeName = KeyEssentialEntity_.dkeName.id;
    private final static int __ID_examplePic = KeyEssentialEntity_.examplePic.id;
    private final static int __ID_oldExamplePic = KeyEssentialEntity_.oldExamplePic.id;
    private final static int __ID_examplePicLocal = KeyEssentialEntity_.examplePicLocal.id;
    private final static int __ID_dkeTip = KeyEssentialEntity_.dkeTip.id;
    private final static int __ID_screateTime = KeyEssentialEntity_.screateTime.id;
    private final static int __ID_supdateTime = KeyEssentialEntity_.supdateTime.id;
    private final static int __ID_dciId = KeyEssentialEntity_.dciId.id;


    public KeyEssentialEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, KeyEssentialEntity_.__INSTANCE, boxStore);
    }


    @Override
    public final long getId(KeyEssentialEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Note: this method may change the ID property of the entity object.
     */
    @Override
    @SuppressWarnings("unchecked")
    public final long put(KeyEssentialEntity entity) {
        // The check item is put before dciId is read in the last call, so a new target's id is
        // what gets stored. The target cursor is closed even if that put throws.
        ToOne<CheckItemEntity> checkItem = entity.checkItem;
        if (checkItem != null) {
            if (checkItem.internalRequiresPutTarget()) {
                Cursor targetCursor = getRelationTargetCursor(CheckItemEntity.class);
                try {
                    checkItem.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        
        String dkeName = entity.dkeName;
        // Each nullable field is paired with id 0 when null, so the store skips it.
        int __id6 = dkeName != null ? __ID_dkeName : 0;
        String examplePic = entity.examplePic;
        int __id7 = examplePic != null ? __ID_examplePic : 0;
        String oldExamplePic = entity.oldExamplePic;
        int __id8 = oldExamplePic != null ? __ID_oldExamplePic : 0;
        String examplePicLocal = entity.examplePicLocal;
        int __id9 = examplePicLocal != null ? __ID_examplePicLocal : 0;

        // Flag 1 opens the write with the first four strings, filling every string slot of this
        // call.
        collect400000(cursor, 0, 1,
                __id6, dkeName, __id7, examplePic, __id8, oldExamplePic, __id9, examplePicLocal);
        
        String dkeTip = entity.dkeTip;
        int __id10 = dkeTip != null ? __ID_dkeTip : 0;
        Long enterpriseId = entity.enterpriseId;
        int __id = enterpriseId != null ? __ID_enterpriseId : 0;
        Long companyId = entity.companyId;
        int __id3 = companyId != null ? __ID_companyId : 0;
        Long deptId = entity.deptId;
        int __id4 = deptId != null ? __ID_deptId : 0;
        Integer cityCode = entity.cityCode;
        int __id2 = cityCode != null ? __ID_cityCode : 0;
        Integer pciId = entity.pciId;
        int __id5 = pciId != null ? __ID_pciId : 0;

        // Flag 0 continues the write. dkeTip takes the one string slot, and enterpriseId,
        // companyId and deptId fill the three long slots. cityCode and pciId use two of the three
        // int slots. Each ternary unboxes a value only when its id is non-zero, so a null wrapper
        // is never unboxed.
        collect313311(cursor, 0, 0,
                __id10, dkeTip,
                0, null, 0, null, 0, null,
                __id, __id != 0 ? enterpriseId : 0,
                __id3, __id3 != 0 ? companyId : 0,
                __id4, __id4 != 0 ? deptId : 0,
                __id2, __id2 != 0 ? cityCode : 0,
                __id5, __id5 != 0 ? pciId : 0,
                0, 0, 0, 0, 0, 0);
        
        Long dkeId = entity.dkeId;
        Date screateTime = entity.screateTime;
        int __id12 = screateTime != null ? __ID_screateTime : 0;
        Date supdateTime = entity.supdateTime;
        int __id13 = supdateTime != null ? __ID_supdateTime : 0;

        // Flag 2 completes the write with dciId and the two dates as longs. A null dkeId goes in
        // as 0, and the store returns the new id, which overwrites dkeId.
        long __assignedId = collect313311(this.cursor, dkeId != null ? dkeId : 0, 2,
                0, null, 0, null, 0, null, 0, null,
                __ID_dciId, entity.dciId,
                __id12, __id12 != 0 ? screateTime.getTime() : 0,
                __id13, __id13 != 0 ? supdateTime.getTime() : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        entity.dkeId = __assignedId;

        attachEntity(entity);
        
        return __assignedId;
    }
    
    /**
     * Gives the object its store so the checkItem ToOne can load its target later.
     */
    private void attachEntity(KeyEssentialEntity entity) {
        entity.__boxStore = this.boxStoreForEntities;
    }

    /**
     * Called by the store to build a cursor around a native handle.
     */
    static final class Factory implements CursorFactory<KeyEssentialEntity> {
        @Override
        public Cursor<KeyEssentialEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new KeyEssentialEntityCursor(tx, cursor, boxStore);
        }
    }
}
