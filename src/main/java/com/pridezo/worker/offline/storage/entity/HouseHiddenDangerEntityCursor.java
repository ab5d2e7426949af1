/*
 * Writes a HouseHiddenDangerEntity into the ObjectBox store through a native cursor. put first
 * stores the linked house when its ToOne needs it, then sends the entity's fields in a fixed
 * series of collect calls, each pairing a property id with a value. The first call opens the
 * record, and the last call closes it and returns the id the store used. The property ids are read
 * once from HouseHiddenDangerEntity_, and the nested Factory is how that meta class hands out
 * instances of this cursor.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * 此类是在构建期间由ObjectBox自动生成的。
 */
public final class HouseHiddenDangerEntityCursor extends Cursor<HouseHiddenDangerEntity> {
    /**
     * Shared getter from the meta class; it reads mhhdId and turns a null id into 0.
     */
    private final static HouseHiddenDangerEntity_.HouseHiddenDangerEntityIdGetter ID_GETTER = HouseHiddenDangerEntity_.__ID_GETTER;


    /**
     * Each constant copies a property's numeric id, not its position in the property list, because
     * the collect calls expect ids; for example houseId is at position 31 but has id 5.
     */
    private final static int __ID_enterpriseId = HouseHiddenDangerEntity_.enterpriseId.id;
    private final static int __ID_companyId = HouseHiddenDangerEntity_.companyId.id;
    private final static int __ID_deptId = HouseHiddenDangerEntity_.deptId.id;
    private final static int __ID_mscrId = HouseHiddenDangerEntity_.mscrId.id;
    private final static int __ID_msciId = HouseHiddenDangerEntity_.msciId.id;
    private final static int __ID_pciId = HouseHiddenDangerEntity_.pciId.id;
    private final static int __ID_dciId = HouseHiddenDangerEntity_.dciId.id;
    private final static int __ID_phdId = HouseHiddenDangerEntity_.phdId.id;
    private final static int __ID_dhdId = HouseHiddenDangerEntity_.dhdId.id;
    private final static int __ID_hdName = HouseHiddenDangerEntity_.hdName.id;
    private final static int __ID_hdLevel = HouseHiddenDangerEntity_.hdLevel.id;
    private final static int __ID_takePhotoType = HouseHiddenDangerEntity_.takePhotoType.id;
    private final static int __ID_hdAscription = HouseHiddenDangerEntity_.hdAscription.id;
    private final static int __ID_improveStatus = HouseHiddenDangerEntity_.improveStatus.id;
    private final static int __ID_detectedDate = HouseHiddenDangerEntity_.detectedDate.id;
    private final static int __ID_improveDeadline = HouseHiddenDangerEntity_.improveDeadline.id;
    private final static int __ID_detectUserId = HouseHiddenDangerEntity_.detectUserId.id;
    private final static int __ID_detectUserName = HouseHiddenDangerEntity_.detectUserName.id;
    private final static int __ID_detectWorkOrderNo = HouseHiddenDangerEntity_.detectWorkOrderNo.id;
    private final static int __ID_rectificationPerson = HouseHiddenDangerEntity_.rectificationPerson.id;
    private final static int __ID_rectificationSource = HouseHiddenDangerEntity_.rectificationSource.id;
    private final static int __ID_rectificationDate = HouseHiddenDangerEntity_.rectificationDate.id;
    private final static int __ID_rectificationMeasures = HouseHiddenDangerEntity_.rectificationMeasures.id;
    private final static int __ID_improveConfirmUserId = HouseHiddenDangerEntity_.improveConfirmUserId.id;
    private final static int __ID_improveConfirmUserName = HouseHiddenDangerEntity_.improveConfirmUserName.id;
    private final static int __ID_improveConfirmDate = HouseHiddenDangerEntity_.improveConfirmDate.id;
    private final static int __ID_improveConfirmWorkOrderNo = HouseHiddenDangerEntity_.improveConfirmWorkOrderNo.id;
    private final static int __ID_screateTime = HouseHiddenDangerEntity_.screateTime.id;
    private final static int __ID_supdateTime = HouseHiddenDangerEntity_.supdateTime.id;
    private final static int __ID_delFlag = HouseHiddenDangerEntity_.delFlag.id;
    private final static int __ID_houseId = HouseHiddenDangerEntity_.houseId.id;

    public HouseHiddenDangerEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HouseHiddenDangerEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HouseHiddenDangerEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HouseHiddenDangerEntity entity) {
        // 后到一方必须事先放置，因为我们需要其ID。
        ToOne<HouseEntity> house = entity.house;
        // Only a house that still needs storing is put here, and the target cursor is closed in
        // finally even if that put throws.
        if (house != null && house.internalRequiresPutTarget()) {
            Cursor<HouseEntity> targetCursor = getRelationTargetCursor(HouseEntity.class);
            try {
                house.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }

        String hdName = entity.hdName;
        // A null field gets property id 0, the same id used for the unused padding slots, so it is
        // passed with no id of its own.
        int __id12 = hdName != null ? __ID_hdName : 0;
        String hdLevel = entity.hdLevel;
        int __id13 = hdLevel != null ? __ID_hdLevel : 0;
        String detectUserName = entity.detectUserName;
        int __id20 = detectUserName != null ? __ID_detectUserName : 0;
        String detectWorkOrderNo = entity.detectWorkOrderNo;
        int __id21 = detectWorkOrderNo != null ? __ID_detectWorkOrderNo : 0;

        // Takes four strings per call; this first call also marks the record as begun.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id12, hdName, __id13, hdLevel, __id20, detectUserName, __id21, detectWorkOrderNo);

        String rectificationPerson = entity.rectificationPerson;
        int __id22 = rectificationPerson != null ? __ID_rectificationPerson : 0;
        String rectificationMeasures = entity.rectificationMeasures;
        int __id25 = rectificationMeasures != null ? __ID_rectificationMeasures : 0;
        String improveConfirmUserName = entity.improveConfirmUserName;
        int __id27 = improveConfirmUserName != null ? __ID_improveConfirmUserName : 0;
        String improveConfirmWorkOrderNo = entity.improveConfirmWorkOrderNo;
        int __id29 = improveConfirmWorkOrderNo != null ? __ID_improveConfirmWorkOrderNo : 0;

        // Flags are 0 here because the record is still open.
        collect400000(cursor, 0, 0, __id22, rectificationPerson, __id25, rectificationMeasures, __id27, improveConfirmUserName, __id29, improveConfirmWorkOrderNo);

        Long enterpriseId = entity.enterpriseId;
        int __id1 = enterpriseId != null ? __ID_enterpriseId : 0;
        Long companyId = entity.companyId;
        int __id2 = companyId != null ? __ID_companyId : 0;
        Long deptId = entity.deptId;
        int __id3 = deptId != null ? __ID_deptId : 0;
        Integer takePhotoType = entity.takePhotoType;
        int __id14 = takePhotoType != null ? __ID_takePhotoType : 0;
        Integer hdAscription = entity.hdAscription;
        int __id15 = hdAscription != null ? __ID_hdAscription : 0;
        Integer improveStatus = entity.improveStatus;
        int __id16 = improveStatus != null ? __ID_improveStatus : 0;

        // The three string slots and the byte-array slot are padded with 0 and null, the Long
        // values fill the three long slots and the Integer values the three int slots. A value is
        // unboxed only when its id is non-zero, so a null field never reaches longValue() or
        // intValue().
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id1, __id1 != 0 ? enterpriseId.longValue() : 0, __id2, __id2 != 0 ? companyId.longValue() : 0, __id3, __id3 != 0 ? deptId.longValue() : 0, __id14, __id14 != 0 ? takePhotoType.intValue() : 0, __id15, __id15 != 0 ? hdAscription.intValue() : 0, __id16, __id16 != 0 ? improveStatus.intValue() : 0, 0, 0, 0, 0);

        Long mscrId = entity.mscrId;
        int __id4 = mscrId != null ? __ID_mscrId : 0;
        Long msciId = entity.msciId;
        int __id5 = msciId != null ? __ID_msciId : 0;
        Long pciId = entity.pciId;
        int __id6 = pciId != null ? __ID_pciId : 0;
        Integer delFlag = entity.delFlag;
        int __id30 = delFlag != null ? __ID_delFlag : 0;
        Byte rectificationSource = entity.rectificationSource;
        int __id23 = rectificationSource != null ? __ID_rectificationSource : 0;

        // rectificationSource takes the second int slot, passed as its byteValue() widened to int;
        // for example a Byte of -1 is sent as -1.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id4, __id4 != 0 ? mscrId.longValue() : 0, __id5, __id5 != 0 ? msciId.longValue() : 0, __id6, __id6 != 0 ? pciId.longValue() : 0, __id30, __id30 != 0 ? delFlag.intValue() : 0, __id23, __id23 != 0 ? rectificationSource.byteValue() : 0, 0, 0, 0, 0, 0, 0);

        Long dciId = entity.dciId;
        int __id7 = dciId != null ? __ID_dciId : 0;
        Long phdId = entity.phdId;
        int __id8 = phdId != null ? __ID_phdId : 0;
        Long dhdId = entity.dhdId;
        int __id9 = dhdId != null ? __ID_dhdId : 0;

        // Only the three long slots carry data in this call; every other slot is padding.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id7, __id7 != 0 ? dciId.longValue() : 0, __id8, __id8 != 0 ? phdId.longValue() : 0, __id9, __id9 != 0 ? dhdId.longValue() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        Long detectUserId = entity.detectUserId;
        int __id19 = detectUserId != null ? __ID_detectUserId : 0;
        Long improveConfirmUserId = entity.improveConfirmUserId;
        int __id24 = improveConfirmUserId != null ? __ID_improveConfirmUserId : 0;
        // houseId is a primitive, so unlike the boxed fields its id is always sent and a value of
        // 0 is written as it is.
        long __houseId = entity.houseId;
        int __id31 = __ID_houseId;

        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id19, __id19 != 0 ? detectUserId.longValue() : 0, __id24, __id24 != 0 ? improveConfirmUserId.longValue() : 0, __id31, __houseId, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        Date detectedDate = entity.detectedDate;
        int __id17 = detectedDate != null ? __ID_detectedDate : 0;
        Date improveDeadline = entity.improveDeadline;
        int __id18 = improveDeadline != null ? __ID_improveDeadline : 0;
        Date rectificationDate = entity.rectificationDate;
        int __id26 = rectificationDate != null ? __ID_rectificationDate : 0;

        // Dates are sent as getTime() milliseconds; a Date at the epoch is sent as 0 like an
        // absent value, but it keeps its non-zero property id, so the two cases stay apart.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __id17, __id17 != 0 ? detectedDate.getTime() : 0, __id18, __id18 != 0 ? improveDeadline.getTime() : 0, __id26, __id26 != 0 ? rectificationDate.getTime() : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        Long mhhdId = entity.mhhdId;
        Date improveConfirmDate = entity.improveConfirmDate;
        int __id28 = improveConfirmDate != null ? __ID_improveConfirmDate : 0;
        Date screateTime = entity.screateTime;
        int __id32 = screateTime != null ? __ID_screateTime : 0;
        Date supdateTime = entity.supdateTime;
        int __id33 = supdateTime != null ? __ID_supdateTime : 0;

        // The final call passes the object id, using 0 when mhhdId is null, together with
        // PUT_FLAG_COMPLETE, and returns the id the store used. For example, a new entity with
        // mhhdId null goes in with 0 and comes back with the id the store assigned.
        long __assignedId = collect004000(cursor, mhhdId != null ? mhhdId : 0, PUT_FLAG_COMPLETE, __id28, __id28 != 0 ? improveConfirmDate.getTime() : 0, __id32, __id32 != 0 ? screateTime.getTime() : 0, __id33, __id33 != 0 ? supdateTime.getTime() : 0, 0, 0);

        // With the id written back, a later put of the same object updates this record instead of
        // adding another.
        entity.mhhdId = __assignedId;
        attachEntity(entity);
        return __assignedId;
    }

    private void attachEntity(HouseHiddenDangerEntity entity) {
        // Sets the entity's transient store reference to the store this cursor writes entities
        // with.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Backs HouseHiddenDangerEntity_.__CURSOR_FACTORY; the transaction, native handle and store
     * are passed straight to the constructor.
     */
    static final class Factory implements CursorFactory<HouseHiddenDangerEntity> {
        @Override
        public Cursor<HouseHiddenDangerEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HouseHiddenDangerEntityCursor(tx, cursor, boxStore);
        }
    }
}
