/*
 * Writes ScWorkOrderReadMeterEntity objects into the ObjectBox store. put first saves a pending
 * work-order target through the relation. It then streams the entity's fields to the native cursor
 * in four collect calls: the first is flagged PUT_FLAG_FIRST, and the last is flagged
 * PUT_FLAG_COMPLETE and returns the stored id. That id is written back into the entity, the entity
 * is bound to the store so its relations can load lazily, and pending image links are applied.
 * Property ids come from ScWorkOrderReadMeterEntity_, whose factory creates this cursor for a
 * transaction.
 */
package com.pridezo.worker.offline.storage.entity;

import com.pridezo.worker.offline.storage.converter.BigDecimalConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Cursor for "ScWorkOrderReadMeterEntity".
 */
public final class ScWorkOrderReadMeterEntityCursor extends Cursor<ScWorkOrderReadMeterEntity> {
    /**
     * Held as __CURSOR_FACTORY in ScWorkOrderReadMeterEntity_, so the store can build a cursor
     * from a transaction and a native cursor handle.
     */
    static final class Factory implements CursorFactory<ScWorkOrderReadMeterEntity> {
        @Override
        public Cursor<ScWorkOrderReadMeterEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScWorkOrderReadMeterEntityCursor(tx, cursor, boxStore);
        }
    }

    /**
     * Shared id reader that maps a null id to 0.
     */
    private static final ScWorkOrderReadMeterEntity_.ScWorkOrderReadMeterEntityIdGetter ID_GETTER = ScWorkOrderReadMeterEntity_.__ID_GETTER;


    /**
     * One converter per BigDecimal field; each turns the value into the String column declared for
     * that property in ScWorkOrderReadMeterEntity_.
     */
    private final BigDecimalConverter lastReadingConverter = new BigDecimalConverter();

    private final BigDecimalConverter currentReadingConverter = new BigDecimalConverter();

    private final BigDecimalConverter residueVolumeConverter = new BigDecimalConverter();

    private final BigDecimalConverter accumulateVolumeConverter = new BigDecimalConverter();
    /**
     * These are model ids, not ordinals, and the native layer expects model ids. For example,
     * accumulateVolume has ordinal 7 but id 15, and 15 is what goes into the collect calls.
     */
    private static final int __ID_scTaskDetailNo = ScWorkOrderReadMeterEntity_.scTaskDetailNo.id;
    private static final int __ID_scWorkOrderNo = ScWorkOrderReadMeterEntity_.scWorkOrderNo.id;
    private static final int __ID_meterId = ScWorkOrderReadMeterEntity_.meterId.id;
    private static final int __ID_lastReading = ScWorkOrderReadMeterEntity_.lastReading.id;
    private static final int __ID_currentReading = ScWorkOrderReadMeterEntity_.currentReading.id;
    private static final int __ID_residueVolume = ScWorkOrderReadMeterEntity_.residueVolume.id;
    private static final int __ID_accumulateVolume = ScWorkOrderReadMeterEntity_.accumulateVolume.id;
    private static final int __ID_meterType = ScWorkOrderReadMeterEntity_.meterType.id;
    private static final int __ID_readMeterType = ScWorkOrderReadMeterEntity_.readMeterType.id;
    private static final int __ID_readMeterRealDate = ScWorkOrderReadMeterEntity_.readMeterRealDate.id;
    private static final int __ID_remark = ScWorkOrderReadMeterEntity_.remark.id;
    private static final int __ID_workOrderId = ScWorkOrderReadMeterEntity_.workOrderId.id;
    private static final int __ID_installationLocationName = ScWorkOrderReadMeterEntity_.installationLocationName.id;
    private static final int __ID_meterSteelNumber = ScWorkOrderReadMeterEntity_.meterSteelNumber.id;
    private static final int __ID_sealNumber = ScWorkOrderReadMeterEntity_.sealNumber.id;
    private static final int __ID_sealNumberFlag = ScWorkOrderReadMeterEntity_.sealNumberFlag.id;

    public ScWorkOrderReadMeterEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScWorkOrderReadMeterEntity_.__INSTANCE, boxStore);
    }

    /**
     * Returns 0 for an entity not yet stored, because the id getter maps a null id to 0.
     */
    @Override
    public final long getId(ScWorkOrderReadMeterEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ScWorkOrderReadMeterEntity entity) {
        // A new related work order is saved first, so that its id is set on workOrderId before
        // that field is read further down. The target cursor is closed in finally even if the put
        // throws.
        ToOne<ScWorkOrderEntity> workOrder = entity.workOrder;
        if (workOrder != null && workOrder.internalRequiresPutTarget()) {
            Cursor<ScWorkOrderEntity> workOrderEntityCursor = getRelationTargetCursor(ScWorkOrderEntity.class);
            try {
                workOrder.internalPutTarget(workOrderEntityCursor);
            } finally {
                workOrderEntityCursor.close();
            }
        }
        String scWorkOrderNo = entity.scWorkOrderNo;
        // Passing property id 0 makes the native layer skip the slot, so a null field stores
        // nothing rather than an empty value. The same pattern repeats for every nullable field
        // below.
        int __id2 = scWorkOrderNo != null ? __ID_scWorkOrderNo : 0;
        BigDecimal lastReading = entity.lastReading;
        int __id5 = lastReading != null ? __ID_lastReading : 0;
        BigDecimal currentReading = entity.currentReading;
        int __id6 = currentReading != null ? __ID_currentReading : 0;
        BigDecimal residueVolume = entity.residueVolume;
        int __id7 = residueVolume != null ? __ID_residueVolume : 0;

        // Each collect call fills a fixed set of typed slots, and unused slots are passed with id
        // 0. This first call starts the record with PUT_FLAG_FIRST and key 0; values are buffered
        // until the completing call.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id2, scWorkOrderNo,
                __id5, __id5 != 0 ?lastReadingConverter.convertToDatabaseValue(lastReading) : null,
                __id6, __id6 != 0 ?currentReadingConverter.convertToDatabaseValue(currentReading) : null,
                __id7, __id7 != 0 ?residueVolumeConverter.convertToDatabaseValue(residueVolume) : null);
        BigDecimal accumulateVolume = entity.accumulateVolume;
        int __id8 = accumulateVolume != null ? __ID_accumulateVolume : 0;
        String remark = entity.remark;
        int __id11 = remark != null ? __ID_remark : 0;
        String installationLocationName = entity.installationLocationName;
        int __id14 = installationLocationName != null ? __ID_installationLocationName : 0;
        String meterSteelNumber = entity.meterSteelNumber;
        int __id15 = meterSteelNumber != null ? __ID_meterSteelNumber : 0;

        // Middle calls carry no flags and add fields to the record already started.
        collect400000(cursor, 0, 0,
                __id8, __id8 != 0 ? accumulateVolumeConverter.convertToDatabaseValue(accumulateVolume) : null,
                __id11, remark,
                __id14, installationLocationName,
                __id15, meterSteelNumber);
        String sealNumber = entity.sealNumber;
        int __id16 = sealNumber != null ? __ID_sealNumber : 0;
        Long scTaskDetailNo = entity.scTaskDetailNo;
        int __id1 = scTaskDetailNo != null ? __ID_scTaskDetailNo : 0;
        Long meterId = entity.meterId;
        int __id4 = meterId != null ? __ID_meterId : 0;
        Integer meterType = entity.meterType;
        int __id9 = meterType != null ? __ID_meterType : 0;
        Integer readMeterType = entity.readMeterType;
        int __id10 = readMeterType != null ? __ID_readMeterType : 0;
        // Slot order is one string (sealNumber), two unused strings, an unused byte array, three
        // longs, three ints, and unused float and double slots. workOrderId and sealNumberFlag are
        // primitives, so they are always written; the boolean is stored as 1 or 0.
        collect313311(cursor, 0, 0,
                __id16, sealNumber,
                0, null, 0, null, 0, null,
                __id1, __id1 != 0 ? scTaskDetailNo : 0,
                __id4, __id4 != 0 ? meterId : 0,
                __ID_workOrderId, entity.workOrderId,
                __id9, __id9 != 0 ? meterType : 0,
                __id10, __id10 != 0 ? readMeterType : 0,
                __ID_sealNumberFlag, entity.sealNumberFlag ? 1 : 0,
                0, 0,
                0, 0);

        Long id = entity.id;
        Date readMeterRealDate = entity.readMeterRealDate;
        int __id12 = readMeterRealDate != null ? __ID_readMeterRealDate : 0;

        // The last call finishes the record. Key 0 (from a null id) makes the store assign a new
        // id, while a non-zero key overwrites that object. The date is stored as epoch
        // milliseconds, so a Date whose getTime() is 1000 stores 1000.
        long __assignedId = collect004000(cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                __id12, __id12 != 0 ? readMeterRealDate.getTime() : 0,
                0, 0,
                0, 0,
                0, 0);

        // Written back so that a later put of the same object updates it instead of inserting a
        // copy.
        entity.id = __assignedId;
        attachEntity(entity);

        // Runs after the id is known, so image entities linked through the backlink can refer to
        // this record's id.
        checkApplyToManyToDb(entity.images, ScWorkOrderReadMeterImgEntity.class);
        return __assignedId;
    }

    /**
     * Gives the entity the store it needs to resolve its relations lazily.
     */
    private void attachEntity(ScWorkOrderReadMeterEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }
}
