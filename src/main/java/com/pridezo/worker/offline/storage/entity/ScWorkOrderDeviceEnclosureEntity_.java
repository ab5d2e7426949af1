/*
 * Describes the enclosure entity's stored schema to ObjectBox: its names, its entity id, one
 * Property per persisted field, the id getter, the cursor factory and the to-one device relation.
 * The library reads these static objects through the EntityInfo methods, and queries use the
 * Property constants to name columns. __INSTANCE must be created before the Property and
 * RelationInfo fields, because each of them is built with it and Java runs static initializers in
 * text order.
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
 * Properties for entity "ScWorkOrderDeviceEnclosureEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ScWorkOrderDeviceEnclosureEntity_ implements EntityInfo<ScWorkOrderDeviceEnclosureEntity> {

    public static final String __DB_NAME = "ScWorkOrderDeviceEnclosureEntity";

    /**
     * Schema id of this entity; getEntityId returns the same literal 32, so a change here must be
     * made there too.
     */
    public static final int __ENTITY_ID = 32;

    public static final String __ENTITY_NAME = "ScWorkOrderDeviceEnclosureEntity";

    public static final Class<ScWorkOrderDeviceEnclosureEntity> __ENTITY_CLASS = ScWorkOrderDeviceEnclosureEntity.class;

    public static final CursorFactory<ScWorkOrderDeviceEnclosureEntity> __CURSOR_FACTORY = new ScWorkOrderDeviceEnclosureEntityCursor.Factory();
    static final ScWorkOrderDeviceEnclosureEntityIdGetter __ID_GETTER = new ScWorkOrderDeviceEnclosureEntityIdGetter();
    public final static ScWorkOrderDeviceEnclosureEntity_ __INSTANCE = new ScWorkOrderDeviceEnclosureEntity_();

    /**
     * Arguments are ordinal, property id, Java type, field name, an id flag and the db name.
     * Ordinals run 0 to 6 in order while property ids skip 4, so ids must be read from these
     * constants and never derived from position.
     */
    public final static Property<ScWorkOrderDeviceEnclosureEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<ScWorkOrderDeviceEnclosureEntity> fileKey = new Property<>(__INSTANCE, 1, 2, String.class, "fileKey");

    public final static Property<ScWorkOrderDeviceEnclosureEntity> fileLocalPath = new Property<>(__INSTANCE, 2, 3, String.class, "fileLocalPath");

    public final static Property<ScWorkOrderDeviceEnclosureEntity> filePath = new Property<>(__INSTANCE, 3, 5, String.class, "filePath");

    public final static Property<ScWorkOrderDeviceEnclosureEntity> fileName = new Property<>(__INSTANCE, 4, 6, String.class, "fileName");

    /**
     * Primitive long, so a missing device is stored as 0 rather than null; the device relation
     * below uses this column to hold the target device id.
     */
    public final static Property<ScWorkOrderDeviceEnclosureEntity> workOrderDeviceId = new Property<>(__INSTANCE, 5, 7, long.class, "workOrderDeviceId");

    public final static Property<ScWorkOrderDeviceEnclosureEntity> workOrderId = new Property<>(__INSTANCE, 6, 8, long.class, "workOrderId");

    /**
     * Array order matches the ordinals, with the id property at index 0.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ScWorkOrderDeviceEnclosureEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        fileKey,
        fileLocalPath,
        filePath,
        fileName,
        workOrderDeviceId,
        workOrderId
    };
    public final static Property<ScWorkOrderDeviceEnclosureEntity> __ID_PROPERTY = id;

    @Override
    public Class<ScWorkOrderDeviceEnclosureEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        // Returns the literal rather than __ENTITY_NAME, so both must be kept equal.
        return "ScWorkOrderDeviceEnclosureEntity";
    }

    @Override
    public Property<ScWorkOrderDeviceEnclosureEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ScWorkOrderDeviceEnclosureEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ScWorkOrderDeviceEnclosureEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ScWorkOrderDeviceEnclosureEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "ScWorkOrderDeviceEnclosureEntity";
    }

    @Override
    public int getEntityId() {
        return 32;
    }

    /**
     * To-one relation "device" to target entity "ScWorkOrderDeviceEntity"
     * via ScWorkOrderDeviceEnclosureEntity.device.
     */
    public final static RelationInfo<ScWorkOrderDeviceEnclosureEntity, ScWorkOrderDeviceEntity> device
        = new RelationInfo<>(__INSTANCE, ScWorkOrderDeviceEntity_.__INSTANCE, workOrderDeviceId, new ToOneGetter<ScWorkOrderDeviceEnclosureEntity>() {
        @Override
        public ToOne<ScWorkOrderDeviceEntity> getToOne(ScWorkOrderDeviceEnclosureEntity entity) {
            return entity.device;
        }
    });

    static final class ScWorkOrderDeviceEnclosureEntityIdGetter implements IdGetter<ScWorkOrderDeviceEnclosureEntity> {
        @Override
        public long getId(ScWorkOrderDeviceEnclosureEntity object) {
            // A null id becomes 0, which ObjectBox treats as an object not yet stored.
            Long id = object.id;
            return id != null ? id : 0;
        }
    }
}
