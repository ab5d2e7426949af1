/*
 * Writes ScWorkOrderDeviceEntity objects into ObjectBox. put first stores a pending work-order
 * target. It then streams the entity's fields to the native cursor in four collect calls: the
 * first is flagged PUT_FLAG_FIRST, and the last is flagged PUT_FLAG_COMPLETE and carries the
 * object id. Finally it writes the returned id back, attaches the store and applies pending
 * changes to the enclosure list. Column ids are cached once in static fields taken from
 * ScWorkOrderDeviceEntity_.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * Cursor for "ScWorkOrderDeviceEntity".
 */
@SuppressWarnings("unused")
public final class ScWorkOrderDeviceEntityCursor extends Cursor<ScWorkOrderDeviceEntity> {
    private final static ScWorkOrderDeviceEntity_.ScWorkOrderDeviceEntityIdGetter ID_GETTER
            = ScWorkOrderDeviceEntity_.__ID_GETTER;

    /**
     * A nullable field is written only when its column id is passed. Passing 0 in place of one of
     * these ids skips the value, so that column reads back as null.
     */
    private final static int __ID_mhdId = ScWorkOrderDeviceEntity_.mhdId.id;
    private final static int __ID_enterpriseId = ScWorkOrderDeviceEntity_.enterpriseId.id;
    private final static int __ID_houseId = ScWorkOrderDeviceEntity_.houseId.id;
    private final static int __ID_deviceState = ScWorkOrderDeviceEntity_.deviceState.id;
    private final static int __ID_deviceCode = ScWorkOrderDeviceEntity_.deviceCode.id;
    private final static int __ID_deviceName = ScWorkOrderDeviceEntity_.deviceName.id;
    private final static int __ID_activeDate = ScWorkOrderDeviceEntity_.activeDate.id;
    private final static int __ID_styleCode = ScWorkOrderDeviceEntity_.styleCode.id;
    private final static int __ID_styleName = ScWorkOrderDeviceEntity_.styleName.id;
    private final static int __ID_brandName = ScWorkOrderDeviceEntity_.brandName.id;
    private final static int __ID_modelNo = ScWorkOrderDeviceEntity_.modelNo.id;
    private final static int __ID_screateTime = ScWorkOrderDeviceEntity_.screateTime.id;
    private final static int __ID_supdateTime = ScWorkOrderDeviceEntity_.supdateTime.id;
    private final static int __ID_workOrderId = ScWorkOrderDeviceEntity_.workOrderId.id;
    private final static int __ID_durableYear = ScWorkOrderDeviceEntity_.durableYear.id;
    private final static int __ID_maintenanceEndTime = ScWorkOrderDeviceEntity_.maintenanceEndTime.id;
    private final static int __ID_isDelete = ScWorkOrderDeviceEntity_.isDelete.id;

    /**
     * Created through Factory below when the library opens a cursor for this entity inside a
     * transaction.
     */
    public ScWorkOrderDeviceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ScWorkOrderDeviceEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(ScWorkOrderDeviceEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(ScWorkOrderDeviceEntity entity) {
        // The target work order is put first when its ToOne holds an object that still needs
        // storing, so the work order has an id before this device row is written. The target
        // cursor is closed in finally even if that put throws.
        ToOne<ScWorkOrderEntity> workOrder = entity.workOrder;
        if (workOrder != null && workOrder.internalRequiresPutTarget()) {
            Cursor<ScWorkOrderEntity> targetCursor = getRelationTargetCursor(ScWorkOrderEntity.class);
            try {
                workOrder.internalPutTarget(targetCursor);
            } finally {
                targetCursor.close();
            }
        }
        String deviceCode = entity.deviceCode;
        // Example: a null deviceCode gives __id4 = 0, and the collect call then leaves that column
        // out.
        int __id4 = deviceCode != null ? __ID_deviceCode : 0;
        String deviceName = entity.deviceName;
        int __id5 = deviceName != null ? __ID_deviceName : 0;
        String styleCode = entity.styleCode;
        int __id6 = styleCode != null ? __ID_styleCode : 0;
        String styleName = entity.styleName;
        int __id7 = styleName != null ? __ID_styleName : 0;

        int __id;
        // The chunk calls must stay in this order: the first opens the put with PUT_FLAG_FIRST,
        // middle calls pass flag 0, and only the last may pass PUT_FLAG_COMPLETE.
        collect400000(this.cursor, 0, PUT_FLAG_FIRST, __id4, deviceCode, __id5, deviceName, __id6, styleCode, __id7,
                styleName);

        String brandName = entity.brandName;
        int __id8 = brandName != null ? __ID_brandName : 0;
        String modelNo = entity.modelNo;
        int __id9 = modelNo != null ? __ID_modelNo : 0;
        String durableYear = entity.durableYear;
        int __id16 = durableYear != null ? __ID_durableYear : 0;

        Long mhdId = entity.mhdId;
        __id = mhdId != null ? __ID_mhdId : 0;
        Long enterpriseId = entity.enterpriseId;
        int __id2 = enterpriseId != null ? __ID_enterpriseId : 0;
        Long houseId = entity.houseId;
        int __id3 = houseId != null ? __ID_houseId : 0;
        Integer deviceState = entity.deviceState;
        int __id12 = deviceState != null ? __ID_deviceState : 0;
        // Boxed numbers are unboxed only when their column id is non-zero, which avoids a
        // NullPointerException on null. isDelete is always sent, as 1 or 0.
        collect313311(this.cursor, 0, 0, __id8, brandName, __id9, modelNo, __id16, durableYear, 0, null,
                __id, __id != 0 ? mhdId : 0, __id2, __id2 != 0 ? enterpriseId : 0, __id3, __id3 != 0 ? houseId : 0,
                __id12, __id12 != 0 ? deviceState : 0,
                __ID_isDelete, entity.isDelete ? 1 : 0,
                0, 0, 0,
                0, 0, 0);

        Date activeDate = entity.activeDate;
        int __id10 = activeDate != null ? __ID_activeDate : 0;
        Date screateTime = entity.screateTime;
        int __id13 = screateTime != null ? __ID_screateTime : 0;
        // workOrderId is primitive and is always written; dates go in as epoch milliseconds from
        // getTime().
        collect313311(this.cursor, 0, 0, 0, null, 0, null, 0, null, 0,
                null, __ID_workOrderId, entity.workOrderId, __id10, __id10 != 0 ? activeDate.getTime() : 0,
                __id13, __id13 != 0 ? screateTime.getTime() : 0, 0, 0, 0,
                0, 0, 0, 0,
                0, 0, 0);

        Long id = entity.id;
        Date supdateTime = entity.supdateTime;
        int __id11 = supdateTime != null ? __ID_supdateTime : 0;
        Date maintenanceEndTime = entity.maintenanceEndTime;
        int __id17 = maintenanceEndTime != null ? __ID_maintenanceEndTime : 0;

        // A null id is sent as 0, and the returned id is the one the row was stored under, for
        // example a newly assigned id for a new object.
        long insertedId = collect004000(this.cursor, id != null ? id : 0, PUT_FLAG_COMPLETE,
                __id11, __id11 != 0 ? supdateTime.getTime() : 0, __id17,
                __id17 != 0 ? maintenanceEndTime.getTime() : 0, 0, 0,
                0, 0);

        entity.id = insertedId;

        attachEntity(entity);
        // Runs after the id is set, because the enclosure rows it stores need this device's id to
        // link back to it.
        checkApplyToManyToDb(entity.deviceEnclosure, ScWorkOrderDeviceEnclosureEntity.class);
        return insertedId;
    }

    private void attachEntity(ScWorkOrderDeviceEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    static final class Factory implements CursorFactory<ScWorkOrderDeviceEntity> {
        @Override
        public Cursor<ScWorkOrderDeviceEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new ScWorkOrderDeviceEntityCursor(tx, cursor, boxStore);
        }
    }

}
