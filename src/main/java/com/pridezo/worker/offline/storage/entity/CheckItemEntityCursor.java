/*
 * Writes CheckItemEntity objects into ObjectBox. put splits the properties over two native
 * collect313311 calls: the first opens the record with PUT_FLAG_FIRST, and the second closes it
 * with PUT_FLAG_COMPLETE and returns the stored id. The id is then written back into dciId, the
 * store is attached, and pending changes to hiddenDangers and keyEssentials are applied in the
 * same transaction. Property ids come from CheckItemEntity_, and the nested Factory lets the store
 * build a cursor for each transaction.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class CheckItemEntityCursor extends Cursor<CheckItemEntity> {
    /**
     * Exposed as CheckItemEntity_.__CURSOR_FACTORY so that the store can create a cursor bound to
     * a given transaction and native handle.
     */
    static final class Factory implements CursorFactory<CheckItemEntity> {
        @Override
        public Cursor<CheckItemEntity> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new CheckItemEntityCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final CheckItemEntity_.CheckItemEntityIdGetter ID_GETTER = CheckItemEntity_.__ID_GETTER;


    /**
     * Property ids are cached once from the metadata. put passes the matching id for each non-null
     * value and 0 for each null or unused slot.
     */
    private final static int __ID_itemName = CheckItemEntity_.itemName.id;
    private final static int __ID_checkAlias = CheckItemEntity_.checkAlias.id;
    private final static int __ID_enterpriseId = CheckItemEntity_.enterpriseId.id;
    private final static int __ID_companyId = CheckItemEntity_.companyId.id;
    private final static int __ID_deptId = CheckItemEntity_.deptId.id;
    private final static int __ID_cityCode = CheckItemEntity_.cityCode.id;
    private final static int __ID_pciId = CheckItemEntity_.pciId.id;
    private final static int __ID_userType = CheckItemEntity_.userType.id;
    private final static int __ID_checkType = CheckItemEntity_.checkType.id;
    private final static int __ID_screateTime = CheckItemEntity_.screateTime.id;
    private final static int __ID_supdateTime = CheckItemEntity_.supdateTime.id;
    private final static int __ID_sortNo = CheckItemEntity_.sortNo.id;
    private final static int __ID_inOutdoorFlag = CheckItemEntity_.inOutdoorFlag.id;

    /**
     * Binds the cursor to the transaction, the native cursor handle and the CheckItemEntity_
     * metadata.
     */
    public CheckItemEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CheckItemEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CheckItemEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * @note Return value might not be the same as the ID put is 0 and the entity therefore has received a new ID.
     */
    @Override
    public final long put(CheckItemEntity entity) {
        String itemName = entity.itemName;
        // A null field gets property id 0, so its value is left out of the record rather than
        // stored as a default.
        int __id_itemName = itemName != null ? __ID_itemName : 0;

        String checkAlias = entity.checkAlias;
        int __id_checkAlias = checkAlias != null ? __ID_checkAlias : 0;

        Long enterpriseId = entity.enterpriseId;
        int __id_enterpriseId = enterpriseId != null ? __ID_enterpriseId : 0;

        Long companyId = entity.companyId;
        int __id_companyId = companyId != null ? __ID_companyId : 0;

        Long deptId = entity.deptId;
        int __id_deptId = deptId != null ? __ID_deptId : 0;

        Integer cityCode = entity.cityCode;
        int __id_cityCode = cityCode != null ? __ID_cityCode : 0;

        Integer pciId = entity.pciId;
        int __id_pciId = pciId != null ? __ID_pciId : 0;

        Integer userType = entity.userType;
        int __id_userType = userType != null ? __ID_userType : 0;

        // The first call carries the two strings and the Long and first Integer values. Each
        // ternary unboxes only when the id is non-zero, so a null wrapper is never dereferenced.
        // The unused string, float and double slots get id 0.
        collect313311(cursor, 0, PUT_FLAG_FIRST,__id_itemName, itemName, __id_checkAlias, checkAlias, 0, null, 0,
                null, __id_enterpriseId, __id_enterpriseId != 0 ? enterpriseId.longValue() : 0,
                __id_companyId, __id_companyId != 0 ? companyId.longValue() : 0,
                __id_deptId, __id_deptId != 0 ? deptId.longValue() : 0,
                __id_cityCode, __id_cityCode != 0 ? cityCode.intValue() : 0,
                __id_pciId, __id_pciId != 0 ? pciId.intValue() : 0,
                __id_userType, __id_userType != 0 ? userType.intValue() : 0,
                0, 0.0f, 0, 0.0);


        // A null dciId is sent as 0, which makes the store assign a new id.
        Long dciId = entity.dciId;

        Date screateTime = entity.screateTime;
        int __id_screateTime = screateTime != null ? __ID_screateTime : 0;

        Date supdateTime = entity.supdateTime;
        int __id_supdateTime = supdateTime != null ? __ID_supdateTime : 0;

        Integer checkType = entity.checkType;
        int __id_checkType = checkType != null ? __ID_checkType : 0;


        Integer sortNo = entity.sortNo;
        int __id_sortNo = sortNo != null ? __ID_sortNo : 0;

        Integer inOutdoorFlag = entity.inOutdoorFlag;
        int __id_inOutdoorFlag = inOutdoorFlag != null ? __ID_inOutdoorFlag : 0;

        // The second call carries the dates as milliseconds and the remaining Integers, and
        // PUT_FLAG_COMPLETE finishes the record. For example, an entity whose dciId is null is put
        // with id 0 and this call returns the newly assigned id.
        long id = collect313311(cursor, dciId != null ? dciId : 0, PUT_FLAG_COMPLETE,
                0, null, 0, null, 0, null, 0, null,
                __id_screateTime, __id_screateTime != 0 ? screateTime.getTime() : 0,
                __id_supdateTime, __id_supdateTime != 0 ? supdateTime.getTime() : 0,
                __id_checkType, __id_checkType != 0 ? checkType : 0,
                __id_sortNo, __id_sortNo != 0 ? sortNo : 0,
                __id_inOutdoorFlag, __id_inOutdoorFlag != 0 ? inOutdoorFlag : 0,
                0, 0,
                0, 0.0f, 0, 0.0);

        // With the id written back, a later put of the same object updates this record instead of
        // inserting another one.
        entity.dciId = id;

        // ToMany relations find the store through the entity's __boxStore field, so the store is
        // attached before the relation step below.
        attachEntity(entity);
        // Only relation lists with pending changes are written, inside the same transaction as the
        // put.
        checkApplyToManyToDb(entity.hiddenDangers, HiddenDangerEntity.class);
        checkApplyToManyToDb(entity.keyEssentials, KeyEssentialEntity.class);

        return id;
    }

    /**
     * Fills the transient __boxStore field declared in CheckItemEntity with the store this cursor
     * was created for.
     */
    private void attachEntity(CheckItemEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
