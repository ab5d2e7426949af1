/*
 * Writes HiddenDangerEntity objects into an ObjectBox store and links each one to its check item.
 * put first stores a pending checkItem target through a CheckItemEntity cursor. It then streams
 * the entity's fields across four collect calls, because each call carries only a fixed set of
 * string, long and int slots; the last call returns the key. After the key is written back, the
 * entity is attached to the store so its relation can load the check item later. Instances come
 * from the nested Factory, which HiddenDangerEntity_ registers as its cursor factory.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class HiddenDangerEntityCursor extends Cursor<HiddenDangerEntity> {
    private static final HiddenDangerEntity_.HiddenDangerEntityIdGetter ID_GETTER = HiddenDangerEntity_.__ID_GETTER;

    /**
     * Property ids cached from HiddenDangerEntity_, from 2 for enterpriseId up to 18 for dciId.
     */
    private static final int __ID_enterpriseId = HiddenDangerEntity_.enterpriseId.id;
    private static final int __ID_cityCode = HiddenDangerEntity_.cityCode.id;
    private static final int __ID_companyId = HiddenDangerEntity_.companyId.id;
    private static final int __ID_deptId = HiddenDangerEntity_.deptId.id;
    private static final int __ID_pciId = HiddenDangerEntity_.pciId.id;
    private static final int __ID_phdId = HiddenDangerEntity_.phdId.id;
    private static final int __ID_hdAscription = HiddenDangerEntity_.hdAscription.id;
    private static final int __ID_improveTime = HiddenDangerEntity_.improveTime.id;
    private static final int __ID_hdLevel = HiddenDangerEntity_.hdLevel.id;
    private static final int __ID_takePhotoType = HiddenDangerEntity_.takePhotoType.id;
    private static final int __ID_hdName = HiddenDangerEntity_.hdName.id;
    private static final int __ID_remark = HiddenDangerEntity_.remark.id;
    private static final int __ID_dciAliasName = HiddenDangerEntity_.dciAliasName.id;
    private static final int __ID_sortNo = HiddenDangerEntity_.sortNo.id;
    private static final int __ID_screateTime = HiddenDangerEntity_.screateTime.id;
    private static final int __ID_supdateTime = HiddenDangerEntity_.supdateTime.id;
    private static final int __ID_dciId = HiddenDangerEntity_.dciId.id;

    public HiddenDangerEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, HiddenDangerEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(HiddenDangerEntity entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public final long put(HiddenDangerEntity entity) {
        ToOne<CheckItemEntity> checkItem = entity.checkItem;
        // Runs before any field is read. When the relation holds a target that still needs
        // storing, that target is put first, so its id can reach dciId before dciId is written
        // below. The target cursor is closed in finally, so it is released even if that put
        // throws.
        if (checkItem != null && checkItem.internalRequiresPutTarget()) {
            Cursor<CheckItemEntity> targetCursor = getRelationTargetCursor(CheckItemEntity.class);
            try {
                checkItem.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        // A null field gets property id 0, so its slot carries nothing. The same holds for every
        // boxed field and Date below.
        String hdLevel = entity.hdLevel;
        int __id10 = hdLevel != null ? __ID_hdLevel : 0;
        String hdName = entity.hdName;
        int __id12 = hdName != null ? __ID_hdName : 0;
        String remark = entity.remark;
        int __id13 = remark != null ? __ID_remark : 0;
        String dciAliasName = entity.dciAliasName;
        int __id14 = dciAliasName != null ? __ID_dciAliasName : 0;

        // Opens the record with all four string properties.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST,
                __id10, hdLevel, __id12, hdName, __id13, remark, __id14, dciAliasName);

        Long enterpriseId = entity.enterpriseId;
        int __id2 = enterpriseId != null ? __ID_enterpriseId : 0;
        Long companyId = entity.companyId;
        int __id3 = companyId != null ? __ID_companyId : 0;
        Long deptId = entity.deptId;
        int __id4 = deptId != null ? __ID_deptId : 0;
        Integer cityCode = entity.cityCode;
        int __id15 = cityCode != null ? __ID_cityCode : 0;
        Integer hdAscription = entity.hdAscription;
        int __id20 = hdAscription != null ? __ID_hdAscription : 0;
        Integer improveTime = entity.improveTime;
        int __id21 = improveTime != null ? __ID_improveTime : 0;

        // Middle calls pass key 0 and no flags, so they only add values. The three Long ids go in
        // the long slots, and cityCode, hdAscription and improveTime go in the int slots.
        collect313311(this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id2, __id2 != 0 ? enterpriseId : 0, __id3, __id3 != 0 ? companyId : 0, __id4, __id4 != 0 ? deptId : 0,
                __id15, __id15 != 0 ? cityCode : 0, __id20, __id20 != 0 ? hdAscription : 0, __id21,
                __id21 != 0 ? improveTime : 0, 0, 0, 0, 0);

        Long pciId = entity.pciId;
        int __id5 = pciId != null ? __ID_pciId : 0;
        Long phdId = entity.phdId;
        int __id6 = phdId != null ? __ID_phdId : 0;
        Integer takePhotoType = entity.takePhotoType;
        int __id11 = takePhotoType != null ? __ID_takePhotoType : 0;

        Integer sortNo = entity.sortNo;
        int __id16 = sortNo != null ? __ID_sortNo : 0;

        // dciId is a primitive, so it is written with its real property id on every put, even when
        // it is 0. It fills the third long slot after pciId and phdId, and takePhotoType and
        // sortNo take two int slots.
        collect313311(this.cursor, 0, 0,
                0, null, 0, null, 0, null, 0, null,
                __id5, __id5 != 0 ? pciId : 0, __id6, __id6 != 0 ? phdId : 0, __ID_dciId, entity.dciId, __id11,
                __id11 != 0 ? takePhotoType : 0, __id16, __id16 != 0 ? sortNo : 0, 0, 0, 0, 0, 0, 0);

        Long dhdId = entity.dhdId;
        Date screateTime = entity.screateTime;
        int __id18 = screateTime != null ? __ID_screateTime : 0;
        Date supdateTime = entity.supdateTime;
        int __id19 = supdateTime != null ? __ID_supdateTime : 0;

        // The closing call carries both dates as epoch milliseconds, plus the key. A null dhdId
        // becomes 0, so the store assigns a new id; otherwise that record is replaced.
        long __insertedId = collect004000(this.cursor, dhdId != null ? dhdId : 0, PUT_FLAG_COMPLETE,
                __id18, __id18 != 0 ? screateTime.getTime() : 0, __id19, __id19 != 0 ? supdateTime.getTime() : 0,
                0, 0, 0, 0);
        // For example, a new entity stored as id 40 now holds 40, so a later put of the same
        // object updates its row rather than inserting a new one.
        entity.dhdId = __insertedId;
        attachEntity(entity);

        return __insertedId;
    }

    /**
     * Gives the entity the store that its checkItem relation reads from, so the relation can
     * resolve its target after the put.
     */
    private void attachEntity(HiddenDangerEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<HiddenDangerEntity> {
        @Override
        public Cursor<HiddenDangerEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new HiddenDangerEntityCursor(tx, cursor, boxStore);
        }
    }
}
