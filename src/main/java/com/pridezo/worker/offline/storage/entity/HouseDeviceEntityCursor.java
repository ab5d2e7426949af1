/*
 * Writes HouseDeviceEntity objects into ObjectBox: put stores a pending house target, hands the
 * fourteen non-id properties to the native store in three chained collect calls, writes the
 * returned id back into mhdId, then saves pending links of the enclosures ToMany. Property ids and
 * the id getter come from HouseDeviceEntity_, whose Factory creates this cursor for each
 * transaction.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class HouseDeviceEntityCursor extends Cursor<HouseDeviceEntity> {
  private static final HouseDeviceEntity_.HouseDeviceEntityIdGetter ID_GETTER = HouseDeviceEntity_.__ID_GETTER;

  private static final int __ID_enterpriseId = HouseDeviceEntity_.enterpriseId.id;

  private static final int __ID_houseId = HouseDeviceEntity_.houseId.id;

  private static final int __ID_deviceState = HouseDeviceEntity_.deviceState.id;

  private static final int __ID_deviceCode = HouseDeviceEntity_.deviceCode.id;

  private static final int __ID_deviceName = HouseDeviceEntity_.deviceName.id;

  private static final int __ID_activeDate = HouseDeviceEntity_.activeDate.id;

  private static final int __ID_styleCode = HouseDeviceEntity_.styleCode.id;

  private static final int __ID_styleName = HouseDeviceEntity_.styleName.id;

  private static final int __ID_brandName = HouseDeviceEntity_.brandName.id;

  private static final int __ID_modelNo = HouseDeviceEntity_.modelNo.id;

  private static final int __ID_screateTime = HouseDeviceEntity_.screateTime.id;

  private static final int __ID_supdateTime = HouseDeviceEntity_.supdateTime.id;

  private static final int __ID_durableYear = HouseDeviceEntity_.durableYear.id;

  private static final int __ID_maintenanceEndTime = HouseDeviceEntity_.maintenanceEndTime.id;

  @Override
  public final long getId(HouseDeviceEntity entity) {
    return ID_GETTER.getId(entity);
  }

  /**
   * @internal
   */
  public HouseDeviceEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, HouseDeviceEntity_.__INSTANCE, boxStore);
  }

  @Override
  public final long put(HouseDeviceEntity entity) {
    ToOne<HouseEntity> house = entity.house;
    // A house set on the ToOne but not yet stored is put first, so it is stored before houseId is
    // written; the finally block closes the target cursor even on failure.
    if (house != null && house.internalRequiresPutTarget()) {
      Cursor<HouseEntity> targetCursor = getRelationTargetCursor(HouseEntity.class);
      try {
        house.internalPutTarget(targetCursor);
      } finally {
        targetCursor.close();
      }
    }
    String deviceCode = entity.deviceCode;
    int __id4 = deviceCode != null ? __ID_deviceCode : 0;
    String deviceName = entity.deviceName;
    int __id5 = deviceName != null ? __ID_deviceName : 0;
    String styleCode = entity.styleCode;
    int __id7 = styleCode != null ? __ID_styleCode : 0;
    String styleName = entity.styleName;
    int __id8 = styleName != null ? __ID_styleName : 0;

    // The first call opens the put with key 0 and PUT_FLAG_FIRST; its four slots are strings, and
    // a null string has id 0 so its slot is skipped.
    collect400000(cursor, 0, PUT_FLAG_FIRST, __id4, deviceCode, __id5, deviceName, __id7, styleCode, __id8, styleName);

    String brandName = entity.brandName;
    int __id9 = brandName != null ? __ID_brandName : 0;
    String modelNo = entity.modelNo;
    int __id10 = modelNo != null ? __ID_modelNo : 0;
    Long enterpriseId = entity.enterpriseId;
    // Boxed and Date values get id 0 when null, and each value expression below is guarded by that
    // id, so a null is never unboxed or dereferenced; e.g. a null deviceState gives __id3 = 0 and
    // passes 0 instead of throwing NullPointerException.
    int __id2 = enterpriseId != null ? __ID_enterpriseId : 0;
    Date activeDate = entity.activeDate;
    int __id6 = activeDate != null ? __ID_activeDate : 0;
    Integer deviceState = entity.deviceState;
    int __id3 = deviceState != null ? __ID_deviceState : 0;
    Integer durableYear = entity.durableYear;
    int __id14 = durableYear != null ? __ID_durableYear : 0;

    // The middle call uses flag 0; dates are passed as epoch milliseconds from getTime(), and
    // houseId, being primitive, is always written, 0 when unset.
    collect313311(cursor, 0, 0, __id9, brandName, __id10, modelNo, 0, null, 0, null, __id2, __id2 != 0 ? enterpriseId : 0, __ID_houseId, entity.houseId, __id6, __id6 != 0 ? activeDate.getTime() : 0, __id3, __id3 != 0 ? deviceState : 0, __id14, __id14 != 0 ? durableYear : 0, 0, 0, 0, 0, 0, 0);

    Date screateTime = entity.screateTime;
    int __id11 = screateTime != null ? __ID_screateTime : 0;
    Date supdateTime = entity.supdateTime;
    int __id12 = supdateTime != null ? __ID_supdateTime : 0;
    Date maintenanceEndTime = entity.maintenanceEndTime;
    int __id15 = maintenanceEndTime != null ? __ID_maintenanceEndTime : 0;

    // Only this completing call carries the key and returns the id: a null mhdId becomes 0, which
    // makes the store assign a new id, and mhdId is then set to it.
    long __assignedId = collect004000(cursor, entity.mhdId != null ? entity.mhdId : 0, PUT_FLAG_COMPLETE, __id11, __id11 != 0 ? screateTime.getTime() : 0, __id12, __id12 != 0 ? supdateTime.getTime() : 0, __id15, __id15 != 0 ? maintenanceEndTime.getTime() : 0, 0, 0);
    entity.mhdId = __assignedId;

    attachEntity(entity);
    // Runs after the id is assigned, because the standalone relation links need this device's id;
    // it writes the ToMany's pending changes, if there are any.
    checkApplyToManyToDb(entity.houseDeviceEnclosureEntities, HouseDeviceEnclosureEntity.class);
    return __assignedId;
  }

  private void attachEntity(HouseDeviceEntity entity) {
    entity.__boxStore = boxStoreForEntities;
  }

  /**
   * @internal
   */
  static final class Factory implements CursorFactory<HouseDeviceEntity> {
    @Override
    public Cursor<HouseDeviceEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
      return new HouseDeviceEntityCursor(tx, cursor, boxStore);
    }
  }
}
