/*
 * Writes CommunityEntity objects into an ObjectBox store through the native cursor. put spreads
 * the entity's properties over three collect calls grouped by value type: strings, then the
 * remaining strings with the Long region ids, then streetId and the dates together with the key. A
 * property id of 0 tells the store to skip a slot, which is how null fields are left out. The key
 * from the last call is written back into communityId.
 */
package com.pridezo.worker.offline.storage.entity;

import com.pridezo.worker.offline.storage.converter.BigDecimalConverter;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.math.BigDecimal;
import java.util.Date;

public final class CommunityEntityCursor extends Cursor<CommunityEntity> {
    /**
     * Reads communityId with null as 0, so an entity not yet stored reports id 0.
     */
    private static final CommunityEntity_.CommunityEntityIdGetter ID_GETTER = CommunityEntity_.__ID_GETTER;

    /**
     * Property ids from CommunityEntity_ (provinceId is declared there with id 2); each collect
     * call passes them to name the column it writes.
     */
    private static final int __ID_provinceId = CommunityEntity_.provinceId.id;
    private static final int __ID_cityCode = CommunityEntity_.cityCode.id;
    private static final int __ID_districtId = CommunityEntity_.districtId.id;
    private static final int __ID_streetId = CommunityEntity_.streetId.id;
    private static final int __ID_communityName = CommunityEntity_.communityName.id;
    private static final int __ID_communityAlias = CommunityEntity_.communityAlias.id;
    private static final int __ID_address = CommunityEntity_.address.id;
    private static final int __ID_longitude = CommunityEntity_.longitude.id;
    private static final int __ID_latitude = CommunityEntity_.latitude.id;
    private static final int __ID_remark = CommunityEntity_.remark.id;
    private static final int __ID_screateTime = CommunityEntity_.screateTime.id;
    private static final int __ID_supdateTime = CommunityEntity_.supdateTime.id;

    /**
     * Longitude and latitude are stored as strings, so each field's BigDecimal goes through its
     * own converter before it is collected.
     */
    private final BigDecimalConverter longitudeConverter = new BigDecimalConverter();
    private final BigDecimalConverter latitudeConverter = new BigDecimalConverter();

    public CommunityEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CommunityEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CommunityEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(CommunityEntity entity) {
        // Each value is paired with its property id or 0; a null communityName sends 0, so nothing
        // is written for it.
        String communityName = entity.communityName;
        int __id5 = communityName != null ? __ID_communityName : 0;
        String communityAlias = entity.communityAlias;
        int __id6 = communityAlias != null ? __ID_communityAlias : 0;
        String address = entity.address;
        int __id7 = address != null ? __ID_address : 0;
        BigDecimal longitude = entity.longitude;
        int __id8 = longitude != null ? __ID_longitude : 0;
        // The converter runs only when the id is set, so it never receives a null longitude.
        String longitude2 = __id8 != 0 ? longitudeConverter.convertToDatabaseValue(longitude) : null;
        // PUT_FLAG_FIRST opens a write that spans several calls; the later calls must follow on
        // this cursor in this order.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id5, communityName, __id6, communityAlias, __id7, address, __id8, longitude2);
        BigDecimal latitude = entity.latitude;
        int __id9 = latitude != null ? __ID_latitude : 0;
        String latitude2 = __id9 != 0 ? latitudeConverter.convertToDatabaseValue(latitude) : null;
        String remark = entity.remark;
        int __id10 = remark != null ? __ID_remark : 0;
        Long provinceId = entity.provinceId;
        int __id = provinceId != null ? __ID_provinceId : 0;
        Long cityCode = entity.cityCode;
        int __id2 = cityCode != null ? __ID_cityCode : 0;
        Long districtId = entity.districtId;
        int __id3 = districtId != null ? __ID_districtId : 0;
        // Only two string slots and the three long slots carry data; the unused string, byte
        // array, int, float and double slots pass id 0. Longs are unboxed only after the id check,
        // so a null provinceId never throws.
        collect313311(cursor, 0, 0, __id9, latitude2, __id10, remark, 0, null, 0, null, __id, __id != 0 ? provinceId : 0, __id2, __id2 != 0 ? cityCode : 0, __id3, __id3 != 0 ? districtId : 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0);
        Long communityId = entity.communityId;
        Long streetId = entity.streetId;
        int __id4 = streetId != null ? __ID_streetId : 0;
        Date screateTime = entity.screateTime;
        int __id11 = screateTime != null ? __ID_screateTime : 0;
        Date supdateTime = entity.supdateTime;
        int __id12 = supdateTime != null ? __ID_supdateTime : 0;
        // PUT_FLAG_COMPLETE finishes the record and returns its key. A null communityId is sent as
        // 0, which asks the store for a new id. Dates are stored as epoch milliseconds.
        long insertId = collect004000(cursor, communityId != null ? communityId : 0, PUT_FLAG_COMPLETE, __id4, __id4 != 0 ? streetId : 0, __id11, __id11 != 0 ? screateTime.getTime() : 0, __id12, __id12 != 0 ? supdateTime.getTime() : 0, 0, 0);
        // With the key written back, putting the same object again updates it instead of inserting
        // a second record.
        entity.communityId = insertId;
        return insertId;
    }

    static final class Factory implements CursorFactory<CommunityEntity> {
        @Override
        public Cursor<CommunityEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CommunityEntityCursor(tx, cursor, boxStore);
        }
    }
}
