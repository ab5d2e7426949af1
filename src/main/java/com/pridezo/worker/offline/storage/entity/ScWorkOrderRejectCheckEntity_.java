/*
 * Describes ScWorkOrderRejectCheckEntity to ObjectBox under entity id 30: five Property constants
 * with ordinals 0 to 4 and property ids 1 to 5, plus the cursor factory, the id getter and the
 * workOrder relation. The library reaches these through the EntityInfo getters.
 * ScWorkOrderRejectCheckEntityCursor caches the property ids from here, so changing an id here
 * changes where each value is written.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;

public final class ScWorkOrderRejectCheckEntity_ implements EntityInfo<ScWorkOrderRejectCheckEntity> {

    // Leading underscores for static properties to avoid collisions with property names:

    public static final String __DB_NAME = "ScWorkOrderRejectCheckEntity";

    public static final int __ENTITY_ID = 30;

    public static final String __ENTITY_NAME = "ScWorkOrderRejectCheckEntity";

    public static final Class<ScWorkOrderRejectCheckEntity> __ENTITY_CLASS = ScWorkOrderRejectCheckEntity.class;

    public static final io.objectbox.internal.CursorFactory<ScWorkOrderRejectCheckEntity> __CURSOR_FACTORY = new ScWorkOrderRejectCheckEntityCursor.Factory();

    @io.objectbox.annotation.apihint.Internal
    static final ScWorkOrderRejectCheckEntity_.ScWorkOrderRejectCheckEntityIdGetter __ID_GETTER = new ScWorkOrderRejectCheckEntity_.ScWorkOrderRejectCheckEntityIdGetter();

    /**
     * Must come before the Property constants, since static fields initialize in textual order and
     * each Property takes this instance as its owner.
     */
    public final static ScWorkOrderRejectCheckEntity_ __INSTANCE = new ScWorkOrderRejectCheckEntity_();

    /**
     * The true flag marks id as the id property, stored under the column name "id".
     */
    public static final io.objectbox.Property<ScWorkOrderRejectCheckEntity> id = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final io.objectbox.Property<ScWorkOrderRejectCheckEntity> otherReason = new io.objectbox.Property<>(__INSTANCE, 1, 2, String.class, "otherReason");

    /**
     * reasonId and workOrderId are primitives, so the cursor always writes them, and an unset
     * value is stored as 0 rather than skipped.
     */
    public static final io.objectbox.Property<ScWorkOrderRejectCheckEntity> reasonId = new io.objectbox.Property<>(__INSTANCE, 2, 3, int.class, "reasonId");

    public static final io.objectbox.Property<ScWorkOrderRejectCheckEntity> reasonName = new io.objectbox.Property<>(__INSTANCE, 3, 4, String.class, "reasonName");

    public static final io.objectbox.Property<ScWorkOrderRejectCheckEntity> workOrderId = new io.objectbox.Property<>(__INSTANCE, 4, 5, long.class, "workOrderId");

    /**
     * Kept in ordinal order, so index i of this array is the property with ordinal i.
     */
    public static final io.objectbox.Property<ScWorkOrderRejectCheckEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            id,
            otherReason,
            reasonId,
            reasonName,
            workOrderId
    };

    public static final io.objectbox.Property<ScWorkOrderRejectCheckEntity> __ID_PROPERTY = id;

    /**
     * Links each rejection to its ScWorkOrderEntity, using workOrderId as the stored target id;
     * the getter hands the library the entity's workOrder field.
     */
    public final static io.objectbox.relation.RelationInfo<ScWorkOrderRejectCheckEntity, ScWorkOrderEntity> workOrder
            = new io.objectbox.relation.RelationInfo<>(__INSTANCE, ScWorkOrderEntity_.__INSTANCE,
            workOrderId,
            new io.objectbox.internal.ToOneGetter<ScWorkOrderRejectCheckEntity>() {
                @Override
                public io.objectbox.relation.ToOne<ScWorkOrderEntity> getToOne(ScWorkOrderRejectCheckEntity entity) {
                    return entity.workOrder;
                }
            });

    @Override
    public Class<ScWorkOrderRejectCheckEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public io.objectbox.Property<ScWorkOrderRejectCheckEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<ScWorkOrderRejectCheckEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public io.objectbox.internal.IdGetter<ScWorkOrderRejectCheckEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public io.objectbox.internal.CursorFactory<ScWorkOrderRejectCheckEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @io.objectbox.annotation.apihint.Internal
    static final class ScWorkOrderRejectCheckEntityIdGetter implements io.objectbox.internal.IdGetter<ScWorkOrderRejectCheckEntity> {
        @Override
        public long getId(ScWorkOrderRejectCheckEntity object) {
            // An entity that was never put has a null id and reports 0, which ObjectBox treats as
            // new, so the next put assigns it an id.
            Long id = object.id;
            return id != null ? id : 0;
        }
    }
}
