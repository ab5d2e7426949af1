/*
 * Describes the non-visit image entity to the ObjectBox store: its names, entity id 20, ten
 * persisted properties, id getter, cursor factory and a to-one relation to the work order entity.
 * The cursor copies each Property's id into static fields and uses them as column keys when
 * writing, and queries use the same Property objects. The EntityInfo methods return the shared
 * statics unchanged. Declaration order matters: __INSTANCE is created before the properties and
 * the relation that reference it.
 */
package com.pridezo.worker.offline.storage.entity;

import com.pridezo.worker.offline.storage.converter.BigDecimalConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.math.BigDecimal;

/**
 * Properties for entity "ScWorkOrderNotVisitImgEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ScWorkOrderNotVisitImgEntity_ implements EntityInfo<ScWorkOrderNotVisitImgEntity> {

    public static final String __DB_NAME = "ScWorkOrderNotVisitImgEntity";

    /**
     * Entity id in the store's model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 20;

    public static final String __ENTITY_NAME = "ScWorkOrderNotVisitImgEntity";

    public static final Class<ScWorkOrderNotVisitImgEntity> __ENTITY_CLASS = ScWorkOrderNotVisitImgEntity.class;

    /**
     * Creates ScWorkOrderNotVisitImgEntityCursor instances whenever the store needs a cursor for
     * this type.
     */
    public static final CursorFactory<ScWorkOrderNotVisitImgEntity> __CURSOR_FACTORY = new ScWorkOrderNotVisitImgEntityCursor.Factory();

    /**
     * Package-private so the cursor can cache the same instance.
     */
    static final ScWorkOrderNotVisitImgEntityIdGetter __ID_GETTER = new ScWorkOrderNotVisitImgEntityIdGetter();

    public final static ScWorkOrderNotVisitImgEntity_ __INSTANCE = new ScWorkOrderNotVisitImgEntity_();

    /**
     * Ordinal 0 with property id 1; the true flag makes this the primary key, and its boxed Long
     * allows null before the first put.
     */
    public final static Property<ScWorkOrderNotVisitImgEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<ScWorkOrderNotVisitImgEntity> imageKey = new Property<>(__INSTANCE, 1, 2, String.class, "imageKey");

    public final static Property<ScWorkOrderNotVisitImgEntity> imageLocalPath = new Property<>(__INSTANCE, 2, 3, String.class, "imageLocalPath");

    public final static Property<ScWorkOrderNotVisitImgEntity> contentMd5 = new Property<>(__INSTANCE, 3, 4, String.class, "contentMd5");

    public final static Property<ScWorkOrderNotVisitImgEntity> imageUrl = new Property<>(__INSTANCE, 4, 5, String.class, "imageUrl");

    /**
     * Persisted as String and exposed as BigDecimal; the cursor converts with its own
     * BigDecimalConverter before writing.
     */
    public final static Property<ScWorkOrderNotVisitImgEntity> lng = new Property<>(__INSTANCE, 5, 6, String.class, "lng", false, "lng", BigDecimalConverter.class, BigDecimal.class);

    public final static Property<ScWorkOrderNotVisitImgEntity> lat = new Property<>(__INSTANCE, 6, 7, String.class, "lat", false, "lat", BigDecimalConverter.class, BigDecimal.class);

    /**
     * photoTime is a boxed Long, so the cursor writes it only when non-null.
     */
    public final static Property<ScWorkOrderNotVisitImgEntity> photoTime = new Property<>(__INSTANCE, 7, 8, Long.class, "photoTime");

    public final static Property<ScWorkOrderNotVisitImgEntity> photoAddress = new Property<>(__INSTANCE, 8, 9, String.class, "photoAddress");

    /**
     * Primitive long holding the work order's id; it is the target id property of the relation
     * below and is written even when 0.
     */
    public final static Property<ScWorkOrderNotVisitImgEntity> workOrderId = new Property<>(__INSTANCE, 9, 10, Long.TYPE, "workOrderId");

    /**
     * Order must follow the ordinals: id first at 0, workOrderId last at 9.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ScWorkOrderNotVisitImgEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            imageKey,
            imageLocalPath,
            contentMd5,
            imageUrl,
            lng,
            lat,
            photoTime,
            photoAddress,
            workOrderId
    };

    public final static Property<ScWorkOrderNotVisitImgEntity> __ID_PROPERTY = id;

    /**
     * To-one link to ScWorkOrderEntity keyed by workOrderId; the getter hands the store each
     * entity's ToOne field.
     */
    public final static RelationInfo<ScWorkOrderNotVisitImgEntity, ScWorkOrderEntity> workOrder =
            new RelationInfo<>(__INSTANCE, ScWorkOrderEntity_.__INSTANCE,
                    ScWorkOrderNotVisitImgEntity_.workOrderId, new ToOneGetter<ScWorkOrderNotVisitImgEntity>() {
                @Override
                public ToOne<ScWorkOrderEntity> getToOne(ScWorkOrderNotVisitImgEntity entity) {
                    return entity.workOrder;
                }
            });

    @Override
    public Class<ScWorkOrderNotVisitImgEntity> getEntityClass() {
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
    public Property<ScWorkOrderNotVisitImgEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ScWorkOrderNotVisitImgEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ScWorkOrderNotVisitImgEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ScWorkOrderNotVisitImgEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Returns the boxed id, or 0 when it is null; for example a fresh entity reports 0, which the
     * store treats as new and gives an id on put.
     */
    static final class ScWorkOrderNotVisitImgEntityIdGetter implements IdGetter<ScWorkOrderNotVisitImgEntity> {
        @Override
        public long getId(ScWorkOrderNotVisitImgEntity object) {
            Long id = object.id;
            return id != null ? id : 0;
        }
    }
}
