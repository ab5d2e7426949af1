/*
 * Describes the hidden-danger image record to the ObjectBox store: entity id 17, its stored name,
 * twelve properties and one to-one relation. lng and lat are BigDecimal on the entity but stored
 * as String columns through BigDecimalConverter, the same converter the image cursor applies on
 * put. The workOrderHiddenDanger relation runs over workOrderHiddenDangerId, which the
 * hidden-danger metadata names as the reverse side of its images list. As a result, the two
 * metadata classes refer to each other's __INSTANCE and properties.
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

public final class ScWorkOrderHiddenDangerImgEntity_ implements EntityInfo<ScWorkOrderHiddenDangerImgEntity> {

    public static final String __DB_NAME = "ScWorkOrderHiddenDangerImgEntity";

    /**
     * getEntityId returns 17 as a literal, so the two must change together.
     */
    public static final int __ENTITY_ID = 17;

    public static final String __ENTITY_NAME = "ScWorkOrderHiddenDangerImgEntity";

    public static final Class<ScWorkOrderHiddenDangerImgEntity> __ENTITY_CLASS = ScWorkOrderHiddenDangerImgEntity.class;

    @Override
    public Class<ScWorkOrderHiddenDangerImgEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ScWorkOrderHiddenDangerImgEntity";
    }

    @Override
    public String getDbName() {
        return "ScWorkOrderHiddenDangerImgEntity";
    }

    @Override
    public int getEntityId() {
        return 17;
    }

    /**
     * Every cursor for this entity, and so every put, comes from this factory.
     */
    public static final CursorFactory<ScWorkOrderHiddenDangerImgEntity> __CURSOR_FACTORY = new ScWorkOrderHiddenDangerImgEntityCursor.Factory();

    static final ScWorkOrderHiddenDangerImgEntityIdGetter __ID_GETTER = new ScWorkOrderHiddenDangerImgEntityIdGetter();

    /**
     * Must stay above the properties and the relation, which capture __INSTANCE during static
     * initialisation; placed lower, they would see null.
     */
    public static final ScWorkOrderHiddenDangerImgEntity_ __INSTANCE = new ScWorkOrderHiddenDangerImgEntity_();

    /**
     * Ordinal 0 and property id 1, with true marking the id property. In this class every
     * property's id is its ordinal plus one.
     */
    public static final Property<ScWorkOrderHiddenDangerImgEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final Property<ScWorkOrderHiddenDangerImgEntity> imageKey = new Property<>(__INSTANCE, 1, 2, String.class, "imageKey");

    public static final Property<ScWorkOrderHiddenDangerImgEntity> imageLocalPath = new Property<>(__INSTANCE, 2, 3, String.class, "imageLocalPath");

    public static final Property<ScWorkOrderHiddenDangerImgEntity> contentMd5 = new Property<>(__INSTANCE, 3, 4, String.class, "contentMd5");

    public static final Property<ScWorkOrderHiddenDangerImgEntity> imageUrl = new Property<>(__INSTANCE, 4, 5, String.class, "imageUrl");

    /**
     * Stored as String but typed BigDecimal on the entity, with BigDecimalConverter in between;
     * false means this is not the id property.
     */
    public static final Property<ScWorkOrderHiddenDangerImgEntity> lng = new Property<>(__INSTANCE, 5, 6, String.class, "lng", false, "lng", BigDecimalConverter.class, BigDecimal.class);

    public static final Property<ScWorkOrderHiddenDangerImgEntity> lat = new Property<>(__INSTANCE, 6, 7, String.class, "lat", false, "lat", BigDecimalConverter.class, BigDecimal.class);

    public static final Property<ScWorkOrderHiddenDangerImgEntity> photoTime = new Property<>(__INSTANCE, 7, 8, Long.class, "photoTime");

    public static final Property<ScWorkOrderHiddenDangerImgEntity> photoAddress = new Property<>(__INSTANCE, 8, 9, String.class, "photoAddress");

    public static final Property<ScWorkOrderHiddenDangerImgEntity> workOrderId = new Property<>(__INSTANCE, 9, 10, Long.class, "workOrderId");

    /**
     * A primitive long, so it is never null. It holds the linked hidden danger's id and backs both
     * this class's relation and the images backlink on the hidden-danger side.
     */
    public static final Property<ScWorkOrderHiddenDangerImgEntity> workOrderHiddenDangerId = new Property<>(__INSTANCE, 10, 11, long.class, "workOrderHiddenDangerId");

    public static final Property<ScWorkOrderHiddenDangerImgEntity> photoScene = new Property<>(__INSTANCE, 11, 12, Integer.class, "photoScene");

    @SuppressWarnings("unchecked")
    public static final Property<ScWorkOrderHiddenDangerImgEntity>[] __ALL_PROPERTIES = new Property[]{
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
            workOrderHiddenDangerId,
            photoScene
    };

    public static final Property<ScWorkOrderHiddenDangerImgEntity> __ID_PROPERTY = id;

    /**
     * To-one link to a hidden danger through workOrderHiddenDangerId; the getter gives the store
     * each image's own ToOne field.
     */
    public static final RelationInfo<ScWorkOrderHiddenDangerImgEntity, ScWorkOrderHiddenDangerEntity> workOrderHiddenDanger = new RelationInfo<>(__INSTANCE, ScWorkOrderHiddenDangerEntity_.__INSTANCE,
            workOrderHiddenDangerId, new ToOneGetter<ScWorkOrderHiddenDangerImgEntity>() {
        @Override
        public ToOne<ScWorkOrderHiddenDangerEntity> getToOne(ScWorkOrderHiddenDangerImgEntity entity) {
            return entity.workOrderHiddenDanger;
        }
    });

    @Override
    public Property<ScWorkOrderHiddenDangerImgEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ScWorkOrderHiddenDangerImgEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ScWorkOrderHiddenDangerImgEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ScWorkOrderHiddenDangerImgEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Internal use only.
     */
    static final class ScWorkOrderHiddenDangerImgEntityIdGetter implements IdGetter<ScWorkOrderHiddenDangerImgEntity> {

        @Override
        public long getId(ScWorkOrderHiddenDangerImgEntity object) {
            Long id = object.id;
            // Null ids become 0, the value ObjectBox takes for an object that has not yet been
            // stored; the cursor sends it on put so that the store assigns a new id.
            return id != null ? id : 0;
        }
    }

}
