/*
 * Writes ReasonEntity objects into the ObjectBox store in two native collect calls, reading each
 * property id from ReasonEntity_ once at class load. The first call sends reasonName, three Long
 * fields and reasonType with no key. The second sends the remaining fields with the key and
 * returns the id, which put stores in drrId. There is no relation to put and no box store to
 * attach.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class ReasonEntityCursor extends Cursor<ReasonEntity> {
    private static final ReasonEntity_.ReasonEntityIdGetter ID_GETTER = ReasonEntity_.__ID_GETTER;

    private static final int __ID_enterpriseId = ReasonEntity_.enterpriseId.id;
    private static final int __ID_cityCode = ReasonEntity_.cityCode.id;
    private static final int __ID_companyId = ReasonEntity_.companyId.id;
    private static final int __ID_deptId = ReasonEntity_.deptId.id;
    private static final int __ID_prrId = ReasonEntity_.prrId.id;
    private static final int __ID_reasonType = ReasonEntity_.reasonType.id;
    private static final int __ID_reasonName = ReasonEntity_.reasonName.id;
    private static final int __ID_screateTime = ReasonEntity_.screateTime.id;
    private static final int __ID_supdateTime = ReasonEntity_.supdateTime.id;

    public ReasonEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReasonEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ReasonEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(ReasonEntity entity) {
        String reasonName = entity.reasonName;
        int __id8 = reasonName != null ? __ID_reasonName : 0;
        Long enterpriseId = entity.enterpriseId;
        int __id1 = enterpriseId != null ? __ID_enterpriseId : 0;
        Long cityCode = entity.cityCode;
        int __id2 = cityCode != null ? __ID_cityCode : 0;
        Long companyId = entity.companyId;
        int __id3 = companyId != null ? __ID_companyId : 0;
        Integer reasonType = entity.reasonType;
        int __id7 = reasonType != null ? __ID_reasonType : 0;
        long cursor = this.cursor;
        // Flag 1 begins the put with key 0; a null wrapper is sent as property id 0 with value 0,
        // so the column is skipped rather than written as 0.
        collect313311(cursor, 0, 1, __id8, reasonName, 0, null, 0, null, 0, null, __id1, __id1 != 0 ? enterpriseId : 0, __id2, __id2 != 0 ? cityCode : 0, __id3, __id3 != 0 ? companyId : 0, __id7, __id7 != 0 ? reasonType : 0, 0, 0, 0, 0, 0, 0, 0, 0);
        Long drrId = entity.drrId;
        Long deptId = entity.deptId;
        int __id4 = deptId != null ? __ID_deptId : 0;
        Long prrId = entity.prrId;
        int __id5 = prrId != null ? __ID_prrId : 0;
        Date screateTime = entity.screateTime;
        int __id6 = screateTime != null ? __ID_screateTime : 0;
        Date supdateTime = entity.supdateTime;
        int __id9 = supdateTime != null ? __ID_supdateTime : 0;
        // Flag 2 completes the put; a null drrId goes as key 0 and the store returns a fresh id,
        // while dates travel as epoch milliseconds.
        long __assignedId = collect004000(this.cursor, drrId != null ? drrId : 0, 2, __id4, __id4 != 0 ? deptId : 0, __id5, __id5 != 0 ? prrId : 0, __id6, __id6 != 0 ? screateTime.getTime() : 0, __id9, __id9 != 0 ? supdateTime.getTime() : 0);
        // Writing the id back means a later put of the same object updates its row.
        entity.drrId = __assignedId;
        return __assignedId;
    }

    static final class Factory implements CursorFactory<ReasonEntity> {
        @Override
        public Cursor<ReasonEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ReasonEntityCursor(tx, cursor, boxStore);
        }
    }
}
