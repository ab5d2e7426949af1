/*
 * Writes MeterEntity objects into the ObjectBox store. put first stores a pending house target,
 * then passes the fields to the store in two native collect calls. The first call carries the four
 * strings with no key. The second carries the rest plus the key and returns the id, which is
 * written back to meterId. Each property id is read from MeterEntity_ once at class load, and a
 * null field is sent with property id 0 so it is skipped.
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

public final class MeterEntityCursor extends Cursor<MeterEntity> {
    private static final MeterEntity_.MeterEntityIdGetter ID_GETTER = MeterEntity_.__ID_GETTER;

    private static final int __ID_meterNo = MeterEntity_.meterNo.id;
    private static final int __ID_meterType = MeterEntity_.meterType.id;
    private static final int __ID_meterSteelNumber = MeterEntity_.meterSteelNumber.id;
    private static final int __ID_inOutdoorFlag = MeterEntity_.inOutdoorFlag.id;
    private static final int __ID_screateTime = MeterEntity_.screateTime.id;
    private static final int __ID_supdateTime = MeterEntity_.supdateTime.id;
    private static final int __ID_currentReading = MeterEntity_.currentReading.id;
    private static final int __ID_sealNumber = MeterEntity_.sealNumber.id;
    private static final int __ID_sealNumberFlag = MeterEntity_.sealNumberFlag.id;
    private static final int __ID_installationLocationName = MeterEntity_.installationLocationName.id;
    private static final int __ID_houseId = MeterEntity_.houseId.id;

    /**
     * Turns currentReading into the String form that MeterEntity_ declares for that column.
     */
    private final BigDecimalConverter currentReadingConverter = new BigDecimalConverter();

    public MeterEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, MeterEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(MeterEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(MeterEntity entity) {
        {
            ToOne<HouseEntity> relationEntity = entity.house;
            // Puts the house target first when the ToOne needs it, so the target has an id before
            // houseId is read further down; the extra cursor is closed even if that put throws.
            if (relationEntity != null && relationEntity.internalRequiresPutTarget()) {
                Cursor<HouseEntity> targetCursor = getRelationTargetCursor(HouseEntity.class);
                try {
                    relationEntity.internalPutTarget(targetCursor);
                } finally {
                    targetCursor.close();
                }
            }
        }
        String meterNo = entity.meterNo;
        int __id1 = meterNo != null ? __ID_meterNo : 0;
        String meterSteelNumber = entity.meterSteelNumber;
        int __id2 = meterSteelNumber != null ? __ID_meterSteelNumber : 0;
        BigDecimal currentReading = entity.currentReading;
        int __id7 = currentReading != null ? __ID_currentReading : 0;
        // The converter is called only for a non-null reading, so it never receives null.
        String currentReadingString = currentReading != null ? currentReadingConverter.convertToDatabaseValue(currentReading) : null;
        String sealNumber = entity.sealNumber;
        int __id9 = sealNumber != null ? __ID_sealNumber : 0;
        // Flag 1 opens a multi-call put with key 0; the four strings go to property ids 2, 4, 8
        // and 10, or to 0 where the value is null.
        collect400000(this.cursor, 0, 1, __id1, meterNo, __id2, meterSteelNumber, __id7, currentReadingString, __id9, sealNumber);
        Long meterId = entity.meterId;
        String installationLocationName = entity.installationLocationName;
        int __id12 = installationLocationName != null ? __ID_installationLocationName : 0;
        Date screateTime = entity.screateTime;
        int __id5 = screateTime != null ? __ID_screateTime : 0;
        Date supdateTime = entity.supdateTime;
        int __id6 = supdateTime != null ? __ID_supdateTime : 0;
        Integer meterType = entity.meterType;
        int __id3 = meterType != null ? __ID_meterType : 0;
        Integer inOutdoorFlag = entity.inOutdoorFlag;
        int __id4 = inOutdoorFlag != null ? __ID_inOutdoorFlag : 0;
        // Flag 2 ends the put. A null meterId is sent as key 0, for which the store assigns and
        // returns a new id; dates go as epoch milliseconds and sealNumberFlag as 1 or 0, while
        // houseId is always written, even when it is 0.
        long ___id12 = collect313311(this.cursor, meterId != null ? meterId : 0, 2, __id12, installationLocationName, 0, null, 0, null, 0, null, __ID_houseId, entity.houseId, __id5, __id5 != 0 ? screateTime.getTime() : 0, __id6, __id6 != 0 ? supdateTime.getTime() : 0, __id3, __id3 != 0 ? meterType : 0, __id4, __id4 != 0 ? inOutdoorFlag : 0, __ID_sealNumberFlag, entity.sealNumberFlag ? 1 : 0, 0, 0, 0, 0);
        entity.meterId = ___id12;
        // Gives the entity the box store so its house relation can resolve later.
        attachEntity(entity);
        return ___id12;
    }

    private void attachEntity(MeterEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<MeterEntity> {

        @Override
        public Cursor<MeterEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new MeterEntityCursor(tx, cursor, boxStore);
        }
    }
}
