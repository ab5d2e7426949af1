/*
 * Describes HouseDeviceEnclosureEntity to ObjectBox: its names, entity id 31, six properties with
 * their ordinals and property ids, the to-one device relation, and the cursor factory and id
 * getter the store uses when reading and writing. HouseDeviceEnclosureEntityCursor reads its
 * property ids and id getter from here. Later static fields refer to earlier ones, so the textual
 * order of the statics is also their initialization order and must be kept.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "HouseDeviceEnclosureEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class HouseDeviceEnclosureEntity_ implements EntityInfo<HouseDeviceEnclosureEntity> {

  // This defines a name for the entity, but can still be different from the Java class name (if set)
  public static final String __ENTITY_NAME = "HouseDeviceEnclosureEntity";

  public static final int __ENTITY_ID = 31;

  // This defines a name for the entity DB table, but can still be different (if set)
  public static final String __DB_NAME = "HouseDeviceEnclosureEntity";

  public static final Class<HouseDeviceEnclosureEntity> __ENTITY_CLASS = HouseDeviceEnclosureEntity.class;

  public static final CursorFactory<HouseDeviceEnclosureEntity> __CURSOR_FACTORY = new HouseDeviceEnclosureEntityCursor.Factory();

  static final HouseDeviceEnclosureEntityIdGetter __ID_GETTER = new HouseDeviceEnclosureEntityIdGetter();

  /**
   * Created before the Property fields, which each take __INSTANCE; because statics initialize in
   * textual order, moving this below them would hand them null.
   */
  public final static HouseDeviceEnclosureEntity_ __INSTANCE = new HouseDeviceEnclosureEntity_();

  /**
   * Arguments are owner, ordinal, property id, type and name, plus an is-id flag and database name
   * for the id only; ordinals 0 to 5 match positions in __ALL_PROPERTIES while property ids skip
   * 4, so the two numbers must not be mixed up.
   */
  public final static Property<HouseDeviceEnclosureEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

  public final static Property<HouseDeviceEnclosureEntity> fileKey = new Property<>(__INSTANCE, 1, 2, String.class, "fileKey");

  public final static Property<HouseDeviceEnclosureEntity> fileLocalPath = new Property<>(__INSTANCE, 2, 3, String.class, "fileLocalPath");

  public final static Property<HouseDeviceEnclosureEntity> filePath = new Property<>(__INSTANCE, 3, 5, String.class, "filePath");

  public final static Property<HouseDeviceEnclosureEntity> fileName = new Property<>(__INSTANCE, 4, 6, String.class, "fileName");

  /**
   * Primitive long, so mhdId always has a value and the cursor writes it on every put, 0 when
   * unset.
   */
  public final static Property<HouseDeviceEnclosureEntity> mhdId = new Property<>(__INSTANCE, 5, 7, long.class, "mhdId");

  @SuppressWarnings("unchecked")
  public final static Property<HouseDeviceEnclosureEntity>[] __ALL_PROPERTIES = new Property[]
          {id, fileKey, fileLocalPath, filePath, fileName, mhdId};

  public final static Property<HouseDeviceEnclosureEntity> __ID_PROPERTY = id;

  /**
   * To-one relation to HouseDeviceEntity kept in the mhdId column;
   * HouseDeviceEntity_.houseDeviceEnclosureEntities is a standalone relation, not its reverse.
   */
  public final static RelationInfo<HouseDeviceEnclosureEntity, HouseDeviceEntity> device = new RelationInfo<>(HouseDeviceEnclosureEntity_.__INSTANCE,
      HouseDeviceEntity_.__INSTANCE, mhdId,
      new ToOneGetter<HouseDeviceEnclosureEntity>() {
        @Override
        public ToOne<HouseDeviceEntity> getToOne(HouseDeviceEnclosureEntity entity) {
          return entity.device;
        }
      });

  @Override
  public Class<HouseDeviceEnclosureEntity> getEntityClass() {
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
  public Property<HouseDeviceEnclosureEntity>[] getAllProperties() {
    return __ALL_PROPERTIES;
  }

  @Override
  public Property<HouseDeviceEnclosureEntity> getIdProperty() {
    return __ID_PROPERTY;
  }

  @Override
  public IdGetter<HouseDeviceEnclosureEntity> getIdGetter() {
    return __ID_GETTER;
  }

  @Override
  public CursorFactory<HouseDeviceEnclosureEntity> getCursorFactory() {
    return __CURSOR_FACTORY;
  }

  @Override
  public int getEntityId() {
    // Returns the literal 31 rather than __ENTITY_ID, so both must be changed together.
    return 31;
  }

  static final class HouseDeviceEnclosureEntityIdGetter implements IdGetter<HouseDeviceEnclosureEntity> {
    @Override
    public long getId(HouseDeviceEnclosureEntity object) {
      // An entity with a null id reports 0, the value ObjectBox reads as not yet stored.
      Long id = object.id;
      return id != null ? id : 0;
    }
  }
}
