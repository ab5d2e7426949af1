/*
 * Describes ScWorkOrderReadMeterImgEntity to ObjectBox. Each Property constant pairs a field with
 * its ordinal and its stored property id. The EntityInfo getters hand these constants, the cursor
 * factory and the id getter to the library. The workOrderReadMeter relation links an image to a
 * ScWorkOrderReadMeterEntity through the workOrderReadMeterId property, and the library reaches
 * the entity's ToOne field through the getter given here. All members are static, so every caller
 * shares the same descriptors.
 */
package com.pridezo.worker.offline.storage.entity;

import com.pridezo.worker.offline.storage.converter.BigDecimalConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.math.BigDecimal;

public final class ScWorkOrderReadMeterImgEntity_ implements EntityInfo<ScWorkOrderReadMeterImgEntity> {

    // Leading underscores for static properties to avoid collisions with property names:

    public static final String __DB_NAME = "ScWorkOrderReadMeterImgEntity";

    public static final int __ENTITY_ID = 23;

    public static final String __ENTITY_NAME = "ScWorkOrderReadMeterImgEntity";

    public static final Class<ScWorkOrderReadMeterImgEntity> __ENTITY_CLASS = ScWorkOrderReadMeterImgEntity.class;

    public static final CursorFactory<ScWorkOrderReadMeterImgEntity> __CURSOR_FACTORY = new ScWorkOrderReadMeterImgEntityCursor.Factory();

    @Internal
    static final ScWorkOrderReadMeterImgEntityIdGetter __ID_GETTER = new ScWorkOrderReadMeterImgEntityIdGetter();

    /**
     * Declared before the Property constants because static fields initialize in textual order; if
     * it were moved below them, each Property would capture a null owner.
     */
    public final static ScWorkOrderReadMeterImgEntity_ __INSTANCE = new ScWorkOrderReadMeterImgEntity_();

    /**
     * The arguments are the owning info, ordinal, property id, Java type and name; the trailing
     * true marks this as the id property, stored under the name "id".
     */
    public static final Property<ScWorkOrderReadMeterImgEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true,
            "id");

    public static final Property<ScWorkOrderReadMeterImgEntity> imageKey = new Property<>(__INSTANCE, 1, 2, String.class, "imageKey");

    public static final Property<ScWorkOrderReadMeterImgEntity> imageLocalPath = new Property<>(__INSTANCE, 2, 3, String.class, "imageLocalPath");

    public static final Property<ScWorkOrderReadMeterImgEntity> contentMd5 = new Property<>(__INSTANCE, 3, 4, String.class, "contentMd5");

    public static final Property<ScWorkOrderReadMeterImgEntity> imageUrl = new Property<>(__INSTANCE, 4, 5, String.class, "imageUrl");

    /**
     * Stored as a String column, with BigDecimalConverter converting to and from the BigDecimal
     * held in the entity field; lat below uses the same scheme.
     */
    public static final Property<ScWorkOrderReadMeterImgEntity> lng = new Property<>(__INSTANCE, 5, 6, String.class, "lng", false,
            "lng", BigDecimalConverter.class, BigDecimal.class);

    public static final Property<ScWorkOrderReadMeterImgEntity> lat = new Property<>(__INSTANCE, 6, 7, String.class, "lat", false,
            "lat", BigDecimalConverter.class, BigDecimal.class);

    public static final Property<ScWorkOrderReadMeterImgEntity> photoTime = new Property<>(__INSTANCE, 7, 8, Long.class, "photoTime");

    public static final Property<ScWorkOrderReadMeterImgEntity> photoAddress = new Property<>(__INSTANCE, 8, 9, String.class, "photoAddress");

    public static final Property<ScWorkOrderReadMeterImgEntity> workOrderId = new Property<>(__INSTANCE, 9, 10, Long.class, "workOrderId");

    /**
     * This has ordinal 10 but property id 12, so ordinals and property ids cannot be assumed
     * equal. Being a primitive long, it cannot be null, so an unset value is 0.
     */
    public static final Property<ScWorkOrderReadMeterImgEntity> workOrderReadMeterId = new Property<>(__INSTANCE, 10, 12, long.class, "workOrderReadMeterId");

    /**
     * Listed in ordinal order, 0 through 10, matching the second constructor argument of each
     * Property.
     */
    public static final Property<ScWorkOrderReadMeterImgEntity>[] __ALL_PROPERTIES = new Property[]{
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
            workOrderReadMeterId
    };

    public static final Property<ScWorkOrderReadMeterImgEntity> __ID_PROPERTY = id;

    /**
     * Uses workOrderReadMeterId as the stored target id; the anonymous ToOneGetter lets the
     * library read the entity's workOrderReadMeter field.
     */
    public final static RelationInfo<ScWorkOrderReadMeterImgEntity, ScWorkOrderReadMeterEntity> workOrderReadMeter
            = new RelationInfo<>(__INSTANCE,ScWorkOrderReadMeterEntity_.__INSTANCE,
            workOrderReadMeterId,
            new ToOneGetter<ScWorkOrderReadMeterImgEntity>() {
                @Override
                public ToOne<ScWorkOrderReadMeterEntity> getToOne(ScWorkOrderReadMeterImgEntity entity) {
                    return entity.workOrderReadMeter;
                }
            });

    @Override
    public Class<ScWorkOrderReadMeterImgEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ScWorkOrderReadMeterImgEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ScWorkOrderReadMeterImgEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ScWorkOrderReadMeterImgEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ScWorkOrderReadMeterImgEntity> getCursorFactory() {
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

    @Internal
    static final class ScWorkOrderReadMeterImgEntityIdGetter implements IdGetter<ScWorkOrderReadMeterImgEntity> {
        @Override
        public long getId(ScWorkOrderReadMeterImgEntity object) {
            // A null id means the object was never put, and returning 0 marks it as new to
            // ObjectBox; for example, an entity built in memory with id unset yields 0 here.
            Long id = object.id;
            return id != null ? id : 0;
        }
    }
}
