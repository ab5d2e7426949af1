/*
 * Describes ScWorkOrderKeyPositionEntity to ObjectBox: its store name, its model entity ID, each
 * property with its ordinal and model ID, and its two relations. The cursor class reads its
 * property IDs and ID getter from here, and the store reaches that cursor through
 * getCursorFactory. workOrderCheckItem is a to-one link stored in workOrderCheckItemId. images is
 * a backlink listing the ScWorkOrderKeyPositionImgEntity rows whose workOrderKeyPositionId points
 * back here. Static fields initialise top to bottom, and each one references only fields declared
 * above it or other classes.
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

public final class ScWorkOrderKeyPositionEntity_ implements EntityInfo<ScWorkOrderKeyPositionEntity> {

    // Leave INSTANCE at the top.
    // This also prevents Java from throwing "illegal forward reference" error.
    public static final ScWorkOrderKeyPositionEntity_ __INSTANCE = new ScWorkOrderKeyPositionEntity_();
    public static final String __DB_NAME = "ScWorkOrderKeyPositionEntity";
    public static final Class<ScWorkOrderKeyPositionEntity> __ENTITY_CLASS = ScWorkOrderKeyPositionEntity.class;
    public static final String __ENTITY_NAME = "ScWorkOrderKeyPositionEntity";
    /**
     * This is the value getEntityId returns. It and the property IDs below must match the model
     * the store was built with.
     */
    public static final int __ENTITY_ID = 18;
    /**
     * The arguments are the entity info, the ordinal (index in __ALL_PROPERTIES), the model
     * property ID, the type and the name. The extra true marks id as the ID property.
     */
    public static final Property<ScWorkOrderKeyPositionEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<ScWorkOrderKeyPositionEntity> keyPositionId = new Property<>(__INSTANCE, 1, 2, Long.class, "keyPositionId");
    public static final Property<ScWorkOrderKeyPositionEntity> itemId = new Property<>(__INSTANCE, 2, 3, Long.class, "itemId");
    public static final Property<ScWorkOrderKeyPositionEntity> itemName = new Property<>(__INSTANCE, 3, 4, String.class, "itemName");
    public static final Property<ScWorkOrderKeyPositionEntity> description = new Property<>(__INSTANCE, 4, 5, String.class, "description");
    public static final Property<ScWorkOrderKeyPositionEntity> createTime = new Property<>(__INSTANCE, 5, 6, Date.class, "createTime");
    public static final Property<ScWorkOrderKeyPositionEntity> updateTime = new Property<>(__INSTANCE, 6, 7, Date.class, "updateTime");
    /**
     * Ordinal and model ID differ here: workOrderId is ordinal 7 but ID 9, and
     * workOrderCheckItemId below is ordinal 9 but ID 8. Code must use .id, as the cursors do,
     * rather than list position.
     */
    public static final Property<ScWorkOrderKeyPositionEntity> workOrderId = new Property<>(__INSTANCE, 7, 9, Long.class, "workOrderId");
    public static final Property<ScWorkOrderKeyPositionEntity> examplePicLocal = new Property<>(__INSTANCE, 8, 10, String.class, "examplePicLocal");
    /**
     * Because it is declared with long.class it cannot be null, so the cursor writes it on every
     * put using whatever the field holds, 0 by default.
     */
    public static final Property<ScWorkOrderKeyPositionEntity> workOrderCheckItemId = new Property<>(__INSTANCE, 9, 8, long.class, "workOrderCheckItemId");
    /**
     * Entries follow ordinals 0 to 9 in order.
     */
    public static final Property<ScWorkOrderKeyPositionEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            keyPositionId,
            itemId,
            itemName,
            description,
            createTime,
            updateTime,
            workOrderId,
            examplePicLocal,
            workOrderCheckItemId
    };
    public static final Property<ScWorkOrderKeyPositionEntity> __ID_PROPERTY = id;
    /**
     * A to-one relation to ScWorkOrderCheckItemEntity, keyed by workOrderCheckItemId. The getter
     * hands ObjectBox the entity's ToOne field.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<ScWorkOrderKeyPositionEntity, ScWorkOrderCheckItemEntity> workOrderCheckItem = new RelationInfo<>(__INSTANCE,
            ScWorkOrderCheckItemEntity_.__INSTANCE, workOrderCheckItemId,
            new ToOneGetter<ScWorkOrderKeyPositionEntity>() {
                @Override
                public ToOne<ScWorkOrderCheckItemEntity> getToOne(ScWorkOrderKeyPositionEntity entity) {
                    return entity.workOrderCheckItem;
                }
            });
    /**
     * This backlink has no column on this entity. Images are found by matching
     * ScWorkOrderKeyPositionImgEntity_.workOrderKeyPositionId to this entity's ID, and the second
     * getter exposes each image's ToOne back to its owner.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<ScWorkOrderKeyPositionEntity, ScWorkOrderKeyPositionImgEntity> images = new RelationInfo<>(__INSTANCE,
            ScWorkOrderKeyPositionImgEntity_.__INSTANCE, new ToManyGetter<ScWorkOrderKeyPositionEntity>() {
        @Override
        public List<ScWorkOrderKeyPositionImgEntity> getToMany(ScWorkOrderKeyPositionEntity entity) {
            return entity.images;
        }
    }, com.pridezo.worker.offline.storage.entity.ScWorkOrderKeyPositionImgEntity_.workOrderKeyPositionId,
            new ToOneGetter<ScWorkOrderKeyPositionImgEntity>() {
                @Override
                public ToOne<ScWorkOrderKeyPositionEntity> getToOne(ScWorkOrderKeyPositionImgEntity entity) {
                    return entity.workOrderKeyPosition;
                }
            });

    /**
     * The getters below only return static fields, so changes belong in those fields.
     */
    @Override
    public Class<ScWorkOrderKeyPositionEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<ScWorkOrderKeyPositionEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ScWorkOrderKeyPositionEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ScWorkOrderKeyPositionEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ScWorkOrderKeyPositionEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    /**
     * Maps a null id, meaning an object not yet stored, to 0, which put passes on so a new ID is
     * assigned.
     */
    static final class ScWorkOrderKeyPositionEntityIdGetter implements IdGetter<ScWorkOrderKeyPositionEntity> {
        @Override
        public long getId(ScWorkOrderKeyPositionEntity object) {
            Long id = object.id;
            return id != null ? id : 0;
        }
    }

    /**
     * Shared by getIdGetter and the cursor's ID_GETTER.
     */
    static final ScWorkOrderKeyPositionEntity_.ScWorkOrderKeyPositionEntityIdGetter __ID_GETTER = new ScWorkOrderKeyPositionEntity_.ScWorkOrderKeyPositionEntityIdGetter();

    /**
     * Handed to the store through getCursorFactory to build ScWorkOrderKeyPositionEntityCursor
     * instances.
     */
    public static final CursorFactory<ScWorkOrderKeyPositionEntity> __CURSOR_FACTORY = new ScWorkOrderKeyPositionEntityCursor.Factory();
}
