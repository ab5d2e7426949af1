/*
 * Describes ScWorkOrderDeviceEntity's schema to ObjectBox: its entity name and id 29, eighteen
 * Property constants in ordinal order, an id getter that maps null to 0, the cursor factory, and
 * two relations. The workOrder relation is stored in this entity's workOrderId column.
 * deviceEnclosure has no column here and is read from enclosure rows whose device relation points
 * back. Static fields initialize top to bottom, so __INSTANCE must precede every Property and
 * RelationInfo that uses it; the cursor also caches Property ids from here.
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
 * Properties for entity "ScWorkOrderDeviceEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ScWorkOrderDeviceEntity_ implements EntityInfo<ScWorkOrderDeviceEntity> {

    public static final String __DB_NAME = "ScWorkOrderDeviceEntity";

    /**
     * Must agree with the literal 29 returned by getEntityId.
     */
    public static final int __ENTITY_ID = 29;

    public static final String __ENTITY_NAME = "ScWorkOrderDeviceEntity";

    public static final Class<ScWorkOrderDeviceEntity> __ENTITY_CLASS = ScWorkOrderDeviceEntity.class;

    public static final CursorFactory<ScWorkOrderDeviceEntity> __CURSOR_FACTORY = new ScWorkOrderDeviceEntityCursor.Factory();
    static final ScWorkOrderDeviceEntityIdGetter __ID_GETTER = new ScWorkOrderDeviceEntityIdGetter();
    public final static ScWorkOrderDeviceEntity_ __INSTANCE = new ScWorkOrderDeviceEntity_();

    /**
     * Here ordinal and property id differ by exactly one for every property, from 0/1 through
     * 17/18; the cursor still looks ids up through the constants rather than relying on that.
     */
    public final static Property<ScWorkOrderDeviceEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id",
            true, "id");

    /**
     * Boxed types such as Long and Integer allow null, which the cursor stores as an absent
     * column; primitive fields like workOrderId and isDelete always carry a value.
     */
    public final static Property<ScWorkOrderDeviceEntity> mhdId = new Property<>(__INSTANCE, 1, 2, Long.class, "mhdId");

    public final static Property<ScWorkOrderDeviceEntity> enterpriseId = new Property<>(__INSTANCE, 2, 3, Long.class, "enterpriseId");

    public final static Property<ScWorkOrderDeviceEntity> houseId = new Property<>(__INSTANCE, 3, 4, Long.class, "houseId");

    public final static Property<ScWorkOrderDeviceEntity> deviceState = new Property<>(__INSTANCE, 4, 5, Integer.class, "deviceState");

    public final static Property<ScWorkOrderDeviceEntity> deviceCode = new Property<>(__INSTANCE, 5, 6, String.class, "deviceCode");

    public final static Property<ScWorkOrderDeviceEntity> deviceName = new Property<>(__INSTANCE, 6, 7, String.class, "deviceName");

    public final static Property<ScWorkOrderDeviceEntity> activeDate = new Property<>(__INSTANCE, 7, 8, Date.class, "activeDate");

    public final static Property<ScWorkOrderDeviceEntity> styleCode = new Property<>(__INSTANCE, 8, 9, String.class, "styleCode");

    public final static Property<ScWorkOrderDeviceEntity> styleName = new Property<>(__INSTANCE, 9, 10, String.class, "styleName");

    public final static Property<ScWorkOrderDeviceEntity> brandName = new Property<>(__INSTANCE, 10, 11, String.class, "brandName");

    public final static Property<ScWorkOrderDeviceEntity> modelNo = new Property<>(__INSTANCE, 11, 12, String.class, "modelNo");

    public final static Property<ScWorkOrderDeviceEntity> screateTime = new Property<>(__INSTANCE, 12, 13, Date.class, "screateTime");

    public final static Property<ScWorkOrderDeviceEntity> supdateTime = new Property<>(__INSTANCE, 13, 14, Date.class, "supdateTime");

    /**
     * Primitive long holding the work order's id. The workOrder relation below uses it as its
     * target-id column, so 0 means no work order is linked.
     */
    public final static Property<ScWorkOrderDeviceEntity> workOrderId = new Property<>(__INSTANCE, 14, 15, long.class, "workOrderId");

    public final static Property<ScWorkOrderDeviceEntity> durableYear = new Property<>(__INSTANCE, 15, 16, String.class, "durableYear");

    public final static Property<ScWorkOrderDeviceEntity> maintenanceEndTime = new Property<>(__INSTANCE, 16, 17, Date.class, "maintenanceEndTime");

    /**
     * Stored as 1 or 0 by the cursor's put.
     */
    public final static Property<ScWorkOrderDeviceEntity> isDelete = new Property<>(__INSTANCE, 17, 18, boolean.class, "isDelete");

    /**
     * Order must follow the ordinals, with the id property first.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ScWorkOrderDeviceEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            mhdId,
            enterpriseId,
            houseId,
            deviceState,
            deviceCode,
            deviceName,
            activeDate,
            styleCode,
            styleName,
            brandName,
            modelNo,
            screateTime,
            supdateTime,
            workOrderId,
            durableYear,
            maintenanceEndTime,
            isDelete
    };
    public static final Property<ScWorkOrderDeviceEntity> __ID_PROPERTY = id;

    @Override
    public Class<ScWorkOrderDeviceEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * Returns the literal rather than __ENTITY_NAME, so both must be kept equal.
     */
    @Override
    public String getEntityName() {
        return "ScWorkOrderDeviceEntity";
    }

    @Override
    public Property<ScWorkOrderDeviceEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ScWorkOrderDeviceEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ScWorkOrderDeviceEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ScWorkOrderDeviceEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return "ScWorkOrderDeviceEntity";
    }

    @Override
    public int getEntityId() {
        return 29;
    }

    /**
     * To-one relation "workOrder" to target entity "ScWorkOrderEntity"
     * via ScWorkOrderDeviceEntity.workOrder.
     */
    public final static RelationInfo<ScWorkOrderDeviceEntity, ScWorkOrderEntity> workOrder
            = new RelationInfo<>(__INSTANCE, ScWorkOrderEntity_.__INSTANCE, workOrderId, new ToOneGetter<ScWorkOrderDeviceEntity>() {
        @Override
        public ToOne<ScWorkOrderEntity> getToOne(ScWorkOrderDeviceEntity entity) {
            return entity.workOrder;
        }
    });

    /**
     * To-many relation "deviceEnclosure" to target entity "ScWorkOrderDeviceEnclosureEntity"
     * via ScWorkOrderDeviceEnclosureEntity.device.
     */
    public final static RelationInfo<ScWorkOrderDeviceEntity, ScWorkOrderDeviceEnclosureEntity> deviceEnclosure
            = new RelationInfo<>(__INSTANCE, ScWorkOrderDeviceEnclosureEntity_.__INSTANCE, new ToManyGetter<ScWorkOrderDeviceEntity>() {

        @Override
        public List<ScWorkOrderDeviceEnclosureEntity> getToMany(ScWorkOrderDeviceEntity entity) {
            return entity.deviceEnclosure;
        }
    }, 3);


    /**
     * A null id is reported as 0, the same value the cursor sends for an object not yet stored.
     */
    static final class ScWorkOrderDeviceEntityIdGetter implements IdGetter<ScWorkOrderDeviceEntity> {
        @Override
        public long getId(ScWorkOrderDeviceEntity object) {
            Long id = object.id;
            return id != null ? id : 0;
        }
    }

}
