/*
 * Writes DictEntity objects into an ObjectBox store. put copies each field into native collect
 * calls, keyed by property ids taken from DictEntity_, and getId reads the key through the shared
 * id getter. A cursor is built per transaction by the nested Factory, which DictEntity_ hands to
 * the store as its cursor factory. Every collect call goes to the native cursor handle held by the
 * base class, so put only works inside an open write transaction.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class DictEntityCursor extends Cursor<DictEntity> {
    private static final DictEntity_.DictEntityIdGetter ID_GETTER = DictEntity_.__ID_GETTER;

    /**
     * Property ids, the second number in each DictEntity_ Property: 2 for dictType up to 10 for
     * supdateTime. They are read once, when the class loads.
     */
    private static final int __ID_dictType = DictEntity_.dictType.id;
    private static final int __ID_dictGroup = DictEntity_.dictGroup.id;
    private static final int __ID_dictCode = DictEntity_.dictCode.id;
    private static final int __ID_dictName = DictEntity_.dictName.id;
    private static final int __ID_dictValue = DictEntity_.dictValue.id;
    private static final int __ID_dictState = DictEntity_.dictState.id;
    private static final int __ID_remark = DictEntity_.remark.id;
    private static final int __ID_screateTime = DictEntity_.screateTime.id;
    private static final int __ID_supdateTime = DictEntity_.supdateTime.id;

    public DictEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, DictEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(DictEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(DictEntity entity) {
        String dictGroup = entity.dictGroup;
        // A null field gets property id 0 and an empty value, so its slot carries nothing. Every
        // nullable field below follows the same pattern.
        int __id5 = dictGroup != null ? __ID_dictGroup : 0;
        String dictCode = entity.dictCode;
        int __id6 = dictCode != null ? __ID_dictCode : 0;
        String dictName = entity.dictName;
        int __id7 = dictName != null ? __ID_dictName : 0;
        String dictValue = entity.dictValue;
        int __id8 = dictValue != null ? __ID_dictValue : 0;

        // PUT_FLAG_FIRST opens the record. This call takes the four strings that fit; remark, the
        // fifth string, goes on the closing call.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id5, dictGroup, __id6, dictCode, __id7, dictName, __id8, dictValue);

        Long dictId = entity.dictId;
        String remark = entity.remark;
        int __id10 = remark != null ? __ID_remark : 0;

        Date screateTime = entity.screateTime;
        int __id11 = screateTime != null ? __ID_screateTime : 0;
        Date supdateTime = entity.supdateTime;
        int __id12 = supdateTime != null ? __ID_supdateTime : 0;
        Integer dictType = entity.dictType;
        int __id3 = dictType != null ? __ID_dictType : 0;
        Byte dictState = entity.dictState;
        int __id4 = dictState != null ? __ID_dictState : 0;

        // The closing call passes the key. A null dictId becomes 0, which asks the store for a new
        // id; any other value overwrites that record. Dates go in as epoch milliseconds, dictType
        // uses a long slot and dictState an int slot, and unused slots stay 0 or null.
        long __insertedId = collect313311(this.cursor, dictId != null ? dictId : 0, PUT_FLAG_COMPLETE,
                __id10, remark, 0, null, 0, null, 0, null,
                __id11, __id11 != 0 ? screateTime.getTime() : 0, __id12, __id12 != 0 ? supdateTime.getTime() : 0,
                __id3, __id3 != 0 ? dictType : 0, __id4, __id4 != 0 ? dictState : 0,
                0, 0, 0, 0,
                0, 0, 0, 0);
        // Writing the key back makes a later put of the same object update its row. For example, a
        // new entity stored as id 12 holds 12 afterwards.
        entity.dictId = __insertedId;
        return __insertedId;
    }

    static final class Factory implements CursorFactory<DictEntity> {
        @Override
        public Cursor<DictEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new DictEntityCursor(tx, cursor, boxStore);
        }
    }
}
