/*
 * Describes the key-position image entity to the ObjectBox store: its names, numeric entity id,
 * eleven persisted properties, id getter, cursor factory and a to-one relation to its key
 * position. The static Property fields serve queries and give the cursor the property ids it
 * writes, while each EntityInfo method just hands back one of the shared statics. Static fields
 * initialise in declaration order, so __INSTANCE is created before the properties and the relation
 * that pass it to their constructors, and id exists before __ID_PROPERTY copies it.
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
 * Properties for entity "ScWorkOrderKeyPositionImgEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ScWorkOrderKeyPositionImgEntity_ implements EntityInfo<ScWorkOrderKeyPositionImgEntity> {

    public static final String __DB_NAME = "ScWorkOrderKeyPositionImgEntity";

    /**
     * Entity id in the store's model, returned by getEntityId; the not-visit image entity uses 20.
     */
    public static final int __ENTITY_ID = 19;

    public static final String __ENTITY_NAME = "ScWorkOrderKeyPositionImgEntity";

    public static final Class<ScWorkOrderKeyPositionImgEntity> __ENTITY_CLASS = ScWorkOrderKeyPositionImgEntity.class;

    /**
     * Factory the store calls to build cursors that read and write this entity type.
     */
    public static final CursorFactory<ScWorkOrderKeyPositionImgEntity> __CURSOR_FACTORY = new ScWorkOrderKeyPositionImgEntityCursor.Factory();

    /**
     * Shared id getter returned by getIdGetter.
     */
    static final ScWorkOrderKeyPositionImgEntityIdGetter __ID_GETTER = new ScWorkOrderKeyPositionImgEntityIdGetter();

    public final static ScWorkOrderKeyPositionImgEntity_ __INSTANCE = new ScWorkOrderKeyPositionImgEntity_();

    /**
     * Each Property gets the owning info, its ordinal (its index in __ALL_PROPERTIES), its
     * property id and its Java type; the true flag marks id as the primary key, and the boxed Long
     * type lets an unsaved entity hold null.
     */
    public final static Property<ScWorkOrderKeyPositionImgEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<ScWorkOrderKeyPositionImgEntity> imageKey = new Property<>(__INSTANCE, 1, 2, String.class, "imageKey");

    public final static Property<ScWorkOrderKeyPositionImgEntity> imageLocalPath = new Property<>(__INSTANCE, 2, 3, String.class, "imageLocalPath");

    public final static Property<ScWorkOrderKeyPositionImgEntity> contentMd5 = new Property<>(__INSTANCE, 3, 4, String.class, "contentMd5");

    public final static Property<ScWorkOrderKeyPositionImgEntity> imageUrl = new Property<>(__INSTANCE, 4, 5, String.class, "imageUrl");

    /**
     * lng and lat are kept as String columns while the entity exposes BigDecimal;
     * BigDecimalConverter translates between the two on write and read.
     */
    public final static Property<ScWorkOrderKeyPositionImgEntity> lng = new Property<>(__INSTANCE, 5, 6, String.class, "lng", false, "lng", BigDecimalConverter.class, BigDecimal.class);

    public final static Property<ScWorkOrderKeyPositionImgEntity> lat = new Property<>(__INSTANCE, 6, 7, String.class, "lat", false, "lat", BigDecimalConverter.class, BigDecimal.class);

    public final static Property<ScWorkOrderKeyPositionImgEntity> photoTime = new Property<>(__INSTANCE, 7, 8, Long.class, "photoTime");

    public final static Property<ScWorkOrderKeyPositionImgEntity> photoAddress = new Property<>(__INSTANCE, 8, 9, String.class, "photoAddress");

    /**
     * workOrderId is a boxed Long and may be null, unlike workOrderKeyPositionId, which uses
     * primitive long and holds the target id for the relation below.
     */
    public final static Property<ScWorkOrderKeyPositionImgEntity> workOrderId = new Property<>(__INSTANCE, 9, 10, Long.class, "workOrderId");

    public final static Property<ScWorkOrderKeyPositionImgEntity> workOrderKeyPositionId = new Property<>(__INSTANCE, 10, 11, Long.TYPE, "workOrderKeyPositionId");

    /**
     * Order must match the ordinals given above: index 0 is id and index 10 is
     * workOrderKeyPositionId.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ScWorkOrderKeyPositionImgEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            imageKey,
            imageLocalPath,
            contentMd5,
            imageUrl,
            lng,
            lat,
            photoTime,
            photoAddress,
            workOrderId,
            workOrderKeyPositionId
    };

    public final static Property<ScWorkOrderKeyPositionImgEntity> __ID_PROPERTY = id;

    /**
     * To-one link to the key position entity: the target id lives in workOrderKeyPositionId, and
     * the getter lets the store reach each entity's ToOne field.
     */
    public final static RelationInfo<ScWorkOrderKeyPositionImgEntity, ScWorkOrderKeyPositionEntity> workOrderKeyPosition =
            new RelationInfo<>(__INSTANCE, ScWorkOrderKeyPositionEntity_.__INSTANCE,
                    ScWorkOrderKeyPositionImgEntity_.workOrderKeyPositionId, new ToOneGetter<ScWorkOrderKeyPositionImgEntity>() {
                @Override
                public ToOne<ScWorkOrderKeyPositionEntity> getToOne(ScWorkOrderKeyPositionImgEntity entity) {
                    return entity.workOrderKeyPosition;
                }
            });

    @Override
    public Class<ScWorkOrderKeyPositionImgEntity> getEntityClass() {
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
    public Property<ScWorkOrderKeyPositionImgEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ScWorkOrderKeyPositionImgEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ScWorkOrderKeyPositionImgEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ScWorkOrderKeyPositionImgEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    /**
     * Maps a null id to 0; for example an entity that was never put returns 0, which the store
     * treats as new and gives a fresh id on put.
     */
    static final class ScWorkOrderKeyPositionImgEntityIdGetter implements IdGetter<ScWorkOrderKeyPositionImgEntity> {
        @Override
        public long getId(ScWorkOrderKeyPositionImgEntity object) {
            Long id = object.id;
            return id != null ? id : 0;
        }
    }
}
