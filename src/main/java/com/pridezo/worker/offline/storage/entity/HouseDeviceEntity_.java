/*
 * Describes HouseDeviceEntity to ObjectBox: its names, entity id 28, fifteen properties with mhdId
 * as the id, the to-one house relation kept in houseId, the standalone to-many to enclosures, and
 * the cursor factory and id getter. HouseDeviceEntityCursor reads its property ids and id getter
 * from here, and HouseDeviceEnclosureEntity_ uses __INSTANCE as its relation target. Later static
 * fields depend on earlier ones, so their textual order is their initialization order and must be
 * kept.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "HouseDeviceEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HouseDeviceEntity_ implements EntityInfo<HouseDeviceEntity> {

  // This defines a name for the entity, but can still be different from the Java class name (if set)
  public static final String __ENTITY_NAME = "HouseDeviceEntity";

  public static final int __ENTITY_ID = 28;

  // This defines a name for the entity DB table, but can still be different (if set)
  public static final String __DB_NAME = "HouseDeviceEntity";

  public static final Class<HouseDeviceEntity> __ENTITY_CLASS = HouseDeviceEntity.class;

  public static final CursorFactory<HouseDeviceEntity> __CURSOR_FACTORY = new HouseDeviceEntityCursor.Factory();

  static final HouseDeviceEntityIdGetter __ID_GETTER = new HouseDeviceEntityIdGetter();

  /**
   * Must come before the Property and RelationInfo fields, which all pass __INSTANCE; placed after
   * them, they would receive null.
   */
  public final static HouseDeviceEntity_ __INSTANCE = new HouseDeviceEntity_();

  /**
   * The true flag marks mhdId as the id property; for every property here the property id is the
   * ordinal plus one, e.g. houseId has ordinal 2 and id 3.
   */
  public final static Property<HouseDeviceEntity> mhdId = new Property<>(__INSTANCE, 0, 1, Long.class, "mhdId", true, "mhdId");

  public final static Property<HouseDeviceEntity> enterpriseId = new Property<>(__INSTANCE, 1, 2, Long.class, "enterpriseId");

  /**
   * Primitive long with no null case; it is the target id column named in the house RelationInfo
   * below.
   */
  public final static Property<HouseDeviceEntity> houseId = new Property<>(__INSTANCE, 2, 3, long.class, "houseId");

  public final static Property<HouseDeviceEntity> deviceState = new Property<>(__INSTANCE, 3, 4, Integer.class, "deviceState");

  public final static Property<HouseDeviceEntity> deviceCode = new Property<>(__INSTANCE, 4, 5, String.class, "deviceCode");

  public final static Property<HouseDeviceEntity> deviceName = new Property<>(__INSTANCE, 5, 6, String.class, "deviceName");

  /**
   * The cursor writes Date properties as epoch milliseconds.
   */
  public final static Property<HouseDeviceEntity> activeDate = new Property<>(__INSTANCE, 6, 7, Date.class, "activeDate");

  public final static Property<HouseDeviceEntity> styleCode = new Property<>(__INSTANCE, 7, 8, String.class, "styleCode");

  public final static Property<HouseDeviceEntity> styleName = new Property<>(__INSTANCE, 8, 9, String.class, "styleName");

  public final static Property<HouseDeviceEntity> brandName = new Property<>(__INSTANCE, 9, 10, String.class, "brandName");

  public final static Property<HouseDeviceEntity> modelNo = new Property<>(__INSTANCE, 10, 11, String.class, "modelNo");

  public final static Property<HouseDeviceEntity> screateTime = new Property<>(__INSTANCE, 11, 12, Date.class, "screateTime");

  public final static Property<HouseDeviceEntity> supdateTime = new Property<>(__INSTANCE, 12, 13, Date.class, "supdateTime");

  public final static Property<HouseDeviceEntity> durableYear = new Property<>(__INSTANCE, 13, 14, Integer.class, "durableYear");

  public final static Property<HouseDeviceEntity> maintenanceEndTime = new Property<>(__INSTANCE, 14, 15, Date.class, "maintenanceEndTime");

  @SuppressWarnings("unchecked")
  public final static Property<HouseDeviceEntity>[] __ALL_PROPERTIES = new Property[]
          {mhdId, enterpriseId, houseId, deviceState, deviceCode, deviceName, activeDate, styleCode, styleName, brandName, modelNo, screateTime, supdateTime, durableYear, maintenanceEndTime};

  public final static Property<HouseDeviceEntity> __ID_PROPERTY = mhdId;

  /**
   * Links each device to one HouseEntity through houseId; the getter gives ObjectBox the entity's
   * ToOne field, so a put can store a pending target first.
   */
  public final static RelationInfo<HouseDeviceEntity, HouseEntity> house = new RelationInfo<>(HouseDeviceEntity_.__INSTANCE,
      HouseEntity_.__INSTANCE, houseId,
      new ToOneGetter<HouseDeviceEntity>() {
        @Override
        public ToOne<HouseEntity> getToOne(HouseDeviceEntity entity) {
          return entity.house;
        }
      });

  /**
   * List of enclosures; 2 is the id of the standalone relation houseDeviceEnclosureEntities in
   * MyObjectBox's model, not a property id of HouseDeviceEnclosureEntity_.
   */
  public final static RelationInfo<HouseDeviceEntity, HouseDeviceEnclosureEntity> houseDeviceEnclosureEntities = new RelationInfo<>(HouseDeviceEntity_.__INSTANCE,
      HouseDeviceEnclosureEntity_.__INSTANCE,
      new ToManyGetter<HouseDeviceEntity>() {
        @Override
        public List<HouseDeviceEnclosureEntity> getToMany(HouseDeviceEntity entity) {
          return entity.houseDeviceEnclosureEntities;
        }
      }
      , 2);

  @Override
  public Class<HouseDeviceEntity> getEntityClass() {
    return __ENTITY_CLASS;
  }

  @Override
  public String getEntityName() {
    return __ENTITY_NAME;
  }

  @Override
  public String getDbName() {
    return __DB_NAME;
  }

  @Override
  public Property<HouseDeviceEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<HouseDeviceEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<HouseDeviceEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<HouseDeviceEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Returns the literal 28 rather than __ENTITY_ID, so the two must stay equal.
    return 28;
  }

  static final class HouseDeviceEntityIdGetter implements IdGetter<HouseDeviceEntity> {
    @Override
    public long getId(HouseDeviceEntity object) {
      // A null mhdId reports 0, the value ObjectBox treats as not yet stored;
      // HouseDeviceEntityCursor.getId returns this same result.
      Long id = object.mhdId;
      return id != null ? id : 0;
    }
  }
}
