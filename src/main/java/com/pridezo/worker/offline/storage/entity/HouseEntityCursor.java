/*
 * Writes one HouseEntity into the object store and reports its id. put first stores a pending
 * community target. It then sends the entity's fields to the native cursor in five collect calls,
 * keyed by the property ids cached below, writes the returned id back into houseId, ties the
 * entity to the store and finally applies the five ToMany lists. The cursor is built through the
 * nested Factory, which HouseEntity_ exposes as its cursor factory, and it takes its property ids
 * and id getter from HouseEntity_.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor 类，负责 HouseEntity 的读写。
 * put 时会先保存 @ToOne community 的目标对象，再写入 communityId，
 * 最后同步各个 ToMany 关系。
 */
public final class HouseEntityCursor extends Cursor<HouseEntity> {
    /**
     * Shared with HouseEntity_.getIdGetter, so getId and the store agree that a null houseId reads
     * as 0.
     */
    private final static HouseEntity_.HouseEntityIdGetter ID_GETTER = HouseEntity_.__ID_GETTER;

    /**
     * Property ids are copied once from HouseEntity_ and used to tag each value in put; for
     * example __ID_houseCode is 2 and __ID_communityId is 22. A value sent with id 0 instead is
     * left out of the record.
     */
    private final static int __ID_houseCode = HouseEntity_.houseCode.id;

    private final static int __ID_userType = HouseEntity_.userType.id;

    private final static int __ID_enterpriseId = HouseEntity_.enterpriseId.id;

    private final static int __ID_companyId = HouseEntity_.companyId.id;

    private final static int __ID_provinceId = HouseEntity_.provinceId.id;

    private final static int __ID_cityCode = HouseEntity_.cityCode.id;

    private final static int __ID_districtId = HouseEntity_.districtId.id;

    private final static int __ID_streetId = HouseEntity_.streetId.id;

    private final static int __ID_houseLabel = HouseEntity_.houseLabel.id;

    private final static int __ID_lastWoState = HouseEntity_.lastWoState.id;

    private final static int __ID_replaceWindDate = HouseEntity_.replaceWindDate.id;

    private final static int __ID_lastScTime = HouseEntity_.lastScTime.id;

    private final static int __ID_buildingNo = HouseEntity_.buildingNo.id;

    private final static int __ID_unitNo = HouseEntity_.unitNo.id;

    private final static int __ID_doorNo = HouseEntity_.doorNo.id;

    private final static int __ID_address = HouseEntity_.address.id;

    private final static int __ID_fullAddress = HouseEntity_.fullAddress.id;

    private final static int __ID_remark = HouseEntity_.remark.id;

    private final static int __ID_screateTime = HouseEntity_.screateTime.id;

    private final static int __ID_supdateTime = HouseEntity_.supdateTime.id;

    private final static int __ID_communityId = HouseEntity_.communityId.id;


    public HouseEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HouseEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HouseEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * put 方法会先保存 @ToOne 的目标对象，并把 communityId 写入 __ID_communityId 对应的属性。
     */
    @Override
    public final long put(HouseEntity entity) {
        ToOne<CommunityEntity> community = entity.community;
        // Runs only when the ToOne holds a target that still has to be stored; the target is
        // stored first so that the communityId written further down refers to a saved community.
        if (community != null && community.internalRequiresPutTarget()) {
            Cursor<CommunityEntity> targetCursor = getRelationTargetCursor(CommunityEntity.class);
            try {
                community.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally, so a failing put of the community does not leave the target
                // cursor open.
                targetCursor.close();
            }
        }
        String houseCode = entity.houseCode;
        // Each nullable field is paired with its property id or with 0. If houseCode is null,
        // __id1 is 0 and the first collect call skips that slot, so no houseCode value is written.
        int __id1 = houseCode != null ? __ID_houseCode : 0;
        String buildingNo = entity.buildingNo;
        int __id16 = buildingNo != null ? __ID_buildingNo : 0;
        String unitNo = entity.unitNo;
        int __id17 = unitNo != null ? __ID_unitNo : 0;
        String doorNo = entity.doorNo;
        int __id18 = doorNo != null ? __ID_doorNo : 0;

        // Opens the record with PUT_FLAG_FIRST. The later calls with flag 0 add to the same
        // record, and only the last one, with PUT_FLAG_COMPLETE, finishes it and returns the id,
        // so this order of calls must be kept.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __id1, houseCode, __id16, buildingNo, __id17, unitNo, __id18, doorNo);

        String address = entity.address;
        int __id2 = address != null ? __ID_address : 0;
        String fullAddress = entity.fullAddress;
        int __id3 = fullAddress != null ? __ID_fullAddress : 0;
        String remark = entity.remark;
        int __id19 = remark != null ? __ID_remark : 0;

        Long enterpriseId = entity.enterpriseId;
        int __id4 = enterpriseId != null ? __ID_enterpriseId : 0;
        Long companyId = entity.companyId;
        int __id5 = companyId != null ? __ID_companyId : 0;
        Long provinceId = entity.provinceId;
        int __id6 = provinceId != null ? __ID_provinceId : 0;
        Integer userType = entity.userType;
        int __id21 = userType != null ? __ID_userType : 0;
        Integer houseLabel = entity.houseLabel;
        int __id10 = houseLabel != null ? __ID_houseLabel : 0;
        Integer lastWoState = entity.lastWoState;
        int __id11 = lastWoState != null ? __ID_lastWoState : 0;

        // Slots are filled by type in a fixed order: four string pairs, the fourth taking null,
        // then three long pairs, three int pairs and trailing zero pairs. The __id4 != 0 test
        // unboxes enterpriseId only when it is non-null, so a null Long is never unboxed and never
        // throws.
        collect313311(cursor, 0, 0,
                __id2, address, __id3, fullAddress, __id19, remark, 0, null,
                __id4, __id4 != 0 ? enterpriseId : 0,
                __id5, __id5 != 0 ? companyId : 0,
                __id6, __id6 != 0 ? provinceId : 0,
                __id21, __id21 != 0 ? userType : 0,
                __id10, __id10 != 0 ? houseLabel : 0,
                __id11, __id11 != 0 ? lastWoState : 0,
                0, 0, 0, 0);

        Long cityCode = entity.cityCode;
        int __id7 = cityCode != null ? __ID_cityCode : 0;
        Long districtId = entity.districtId;
        int __id8 = districtId != null ? __ID_districtId : 0;
        Long streetId = entity.streetId;
        int __id9 = streetId != null ? __ID_streetId : 0;
        // Carries the remaining three Long ids in the long slots; every other slot is zeroed and
        // adds nothing.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id7, __id7 != 0 ? cityCode : 0,
                __id8, __id8 != 0 ? districtId : 0,
                __id9, __id9 != 0 ? streetId : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        Date replaceWindDate = entity.replaceWindDate;
        int __id12 = replaceWindDate != null ? __ID_replaceWindDate : 0;
        Date lastScTime = entity.lastScTime;
        int __id13 = lastScTime != null ? __ID_lastScTime : 0;
        // communityId is a primitive long, so it is written on every put with its fixed id, even
        // when it is 0. Dates are stored as epoch milliseconds from getTime; for example, a
        // replaceWindDate 1000 ms after the epoch is stored as 1000.
        collect313311(cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __ID_communityId, entity.communityId,
                __id12, __id12 != 0 ? replaceWindDate.getTime() : 0,
                __id13, __id13 != 0 ? lastScTime.getTime() : 0,
                0, 0, 0, 0, 0, 0, 0, 0, 0, 0);

        // A null houseId is passed as 0 to the final collect call, which marks a new object and
        // lets the store assign the id it returns.
        Long houseId = entity.houseId;
        Date screateTime = entity.screateTime;
        int __id14 = screateTime != null ? __ID_screateTime : 0;
        Date supdateTime = entity.supdateTime;
        int __id15 = supdateTime != null ? __ID_supdateTime : 0;

        long insertId = collect004000(cursor, houseId != null ? houseId : 0, PUT_FLAG_COMPLETE,
                __id14, __id14 != 0 ? screateTime.getTime() : 0, __id15, __id15 != 0 ? supdateTime.getTime() : 0,
                0, 0, 0, 0);
        // The returned id is written back before attaching and applying the ToMany lists, so those
        // steps see the stored id rather than null or 0.
        entity.houseId = insertId;

        attachEntity(entity);

        // Apply ToMany relations
        checkApplyToManyToDb(entity.meters, MeterEntity.class);
        checkApplyToManyToDb(entity.customerHouse, CustomerHouseEntity.class);
        checkApplyToManyToDb(entity.houseLabels, HouseLabelEntity.class);
        checkApplyToManyToDb(entity.hiddenDangers, HouseHiddenDangerEntity.class);
        checkApplyToManyToDb(entity.devices, HouseDeviceEntity.class);
        // The same id now held in houseId is returned, for new and existing records alike.
        return insertId;
    }

    private void attachEntity(HouseEntity entity) {
        // Points the entity's __boxStore at the store behind this cursor, after its id has been
        // set.
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Lets the store build a HouseEntityCursor for a transaction; HouseEntity_ hands out a single
     * instance as __CURSOR_FACTORY.
     */
    static final class Factory implements CursorFactory<HouseEntity> {
        @Override
        public Cursor<HouseEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HouseEntityCursor(tx, cursor, boxStore);
        }
    }
}
