/*
 * Describes the ScWorkOrderReadMeterEntity schema to ObjectBox. It covers the entity name and id,
 * each property with its ordinal, model id, stored type and optional converter, the id property,
 * and two relations. The store reads these through the EntityInfo methods, and the cursor takes
 * property ids and the id getter straight from the static fields. Static fields initialize in
 * textual order, so __INSTANCE exists before the Property and RelationInfo fields that reference
 * it, and __ALL_PROPERTIES is built after every property it lists.
 */
package com.pridezo.worker.offline.storage.entity;

import com.pridezo.worker.offline.storage.converter.BigDecimalConverter;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Properties for entity "ScWorkOrderReadMeterEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ScWorkOrderReadMeterEntity_ implements EntityInfo<ScWorkOrderReadMeterEntity> {

    /**
     * The DB name and the entity name are the same string.
     */
    public static final String __DB_NAME = "ScWorkOrderReadMeterEntity";

    public static final int __ENTITY_ID = 22;
    public static final String __ENTITY_NAME = "ScWorkOrderReadMeterEntity";

    public static final Class<ScWorkOrderReadMeterEntity> __ENTITY_CLASS = ScWorkOrderReadMeterEntity.class;

    /**
     * Used by the store to create ScWorkOrderReadMeterEntityCursor objects.
     */
    public static final CursorFactory<ScWorkOrderReadMeterEntity> __CURSOR_FACTORY = new ScWorkOrderReadMeterEntityCursor.Factory();
    static final ScWorkOrderReadMeterEntityIdGetter __ID_GETTER = new ScWorkOrderReadMeterEntityIdGetter();

    public static final ScWorkOrderReadMeterEntity_ __INSTANCE = new ScWorkOrderReadMeterEntity_();

    /**
     * Arguments are owner, ordinal (position in __ALL_PROPERTIES), model id, stored type and name,
     * and true marks this as the id property. The cursor addresses a property by its model id,
     * which need not match the ordinal.
     */
    public final static Property<ScWorkOrderReadMeterEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<ScWorkOrderReadMeterEntity> scTaskDetailNo = new Property<>(__INSTANCE, 1, 2, Long.class, "scTaskDetailNo");

    public final static Property<ScWorkOrderReadMeterEntity> scWorkOrderNo = new Property<>(__INSTANCE, 2, 3, String.class, "scWorkOrderNo");

    public final static Property<ScWorkOrderReadMeterEntity> meterId = new Property<>(__INSTANCE, 3, 4, Long.class, "meterId");

    /**
     * The column is stored as String while the entity field is BigDecimal. BigDecimalConverter
     * translates between them, and the cursor holds one converter instance per such field.
     */
    public final static Property<ScWorkOrderReadMeterEntity> lastReading = new Property<>(__INSTANCE, 4, 5, String.class, "lastReading", false, "lastReading", BigDecimalConverter.class, BigDecimal.class);

    public final static Property<ScWorkOrderReadMeterEntity> currentReading = new Property<>(__INSTANCE, 5, 6, String.class, "currentReading", false, "currentReading", BigDecimalConverter.class, BigDecimal.class);

    public final static Property<ScWorkOrderReadMeterEntity> residueVolume = new Property<>(__INSTANCE, 6, 7, String.class, "residueVolume", false, "residueVolume", BigDecimalConverter.class, BigDecimal.class);

    /**
     * Ordinal 7 but model id 15, so the cursor's __ID_accumulateVolume is 15.
     */
    public final static Property<ScWorkOrderReadMeterEntity> accumulateVolume = new Property<>(__INSTANCE, 7, 15, String.class, "accumulateVolume", false, "accumulateVolume", BigDecimalConverter.class, BigDecimal.class);

    public final static Property<ScWorkOrderReadMeterEntity> meterType = new Property<>(__INSTANCE, 8, 12, Integer.class, "meterType");

    public final static Property<ScWorkOrderReadMeterEntity> readMeterType = new Property<>(__INSTANCE, 9, 8, Integer.class, "readMeterType");

    /**
     * The cursor writes this date as epoch milliseconds.
     */
    public final static Property<ScWorkOrderReadMeterEntity> readMeterRealDate = new Property<>(__INSTANCE, 10, 9, Date.class, "readMeterRealDate");

    public final static Property<ScWorkOrderReadMeterEntity> remark = new Property<>(__INSTANCE, 11, 10, String.class, "remark");

    /**
     * A primitive long, so it is never null and the cursor always writes it. It also holds the
     * target id of the workOrder relation below.
     */
    public final static Property<ScWorkOrderReadMeterEntity> workOrderId = new Property<>(__INSTANCE, 12, 11, long.class, "workOrderId");

    public final static Property<ScWorkOrderReadMeterEntity> installationLocationName = new Property<>(__INSTANCE, 13, 13, String.class, "installationLocationName");

    public final static Property<ScWorkOrderReadMeterEntity> meterSteelNumber = new Property<>(__INSTANCE, 14, 14, String.class, "meterSteelNumber");

    public final static Property<ScWorkOrderReadMeterEntity> sealNumber = new Property<>(__INSTANCE, 15, 16, String.class, "sealNumber");

    /**
     * A primitive boolean, written by the cursor as 1 or 0.
     */
    public final static Property<ScWorkOrderReadMeterEntity> sealNumberFlag = new Property<>(__INSTANCE, 16, 17, boolean.class, "sealNumberFlag");
    /**
     * Listed in ordinal order 0 to 16, so index i holds the property with ordinal i.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ScWorkOrderReadMeterEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            scTaskDetailNo,
            scWorkOrderNo,
            meterId,
            lastReading,
            currentReading,
            residueVolume,
            accumulateVolume,
            meterType,
            readMeterType,
            readMeterRealDate,
            remark,
            workOrderId,
            installationLocationName,
            meterSteelNumber,
            sealNumber,
            sealNumberFlag
    };

    public final static Property<ScWorkOrderReadMeterEntity> __ID_PROPERTY = id;
    /**
     * A to-one link to ScWorkOrderEntity whose target id lives in workOrderId. The getter hands
     * ObjectBox the entity's ToOne.
     */
    public final static RelationInfo<ScWorkOrderReadMeterEntity, ScWorkOrderEntity> workOrder = new RelationInfo<>(ScWorkOrderReadMeterEntity_.__INSTANCE,
            ScWorkOrderEntity_.__INSTANCE, ScWorkOrderReadMeterEntity_.workOrderId,
            new ToOneGetter<ScWorkOrderReadMeterEntity>() {
                @Override
                public ToOne<ScWorkOrderEntity> getToOne(ScWorkOrderReadMeterEntity entity) {
                    return entity.workOrder;
                }
            });
    /**
     * A backlink to-many: images are the ScWorkOrderReadMeterImgEntity rows whose
     * workOrderReadMeterId equals this entity's id. The first getter exposes the list on this
     * side, and the second the ToOne on the image side.
     */
    public final static RelationInfo<ScWorkOrderReadMeterEntity, ScWorkOrderReadMeterImgEntity> images = new RelationInfo<>(ScWorkOrderReadMeterEntity_.__INSTANCE,
            ScWorkOrderReadMeterImgEntity_.__INSTANCE,
            new ToManyGetter<ScWorkOrderReadMeterEntity>() {
                @Override
                public List<ScWorkOrderReadMeterImgEntity> getToMany(ScWorkOrderReadMeterEntity entity) {
                    return entity.images;
                }
            },
            ScWorkOrderReadMeterImgEntity_.workOrderReadMeterId,
            new ToOneGetter<ScWorkOrderReadMeterImgEntity>() {
                @Override
                public ToOne<ScWorkOrderReadMeterEntity> getToOne(ScWorkOrderReadMeterImgEntity entity) {
                    return entity.workOrderReadMeter;
                }
            });

    /**
     * The overrides below only return the static fields, so the model is fixed for the life of the
     * class.
     */
    @Override
    public Class<ScWorkOrderReadMeterEntity> getEntityClass() {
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
    public Property<ScWorkOrderReadMeterEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ScWorkOrderReadMeterEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public CursorFactory<ScWorkOrderReadMeterEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<ScWorkOrderReadMeterEntity> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * A null id, meaning the object was never stored, reads as 0, which the cursor passes as the
     * key meaning "assign a new id".
     */
    static final class ScWorkOrderReadMeterEntityIdGetter implements IdGetter<ScWorkOrderReadMeterEntity> {
        @Override
        public long getId(ScWorkOrderReadMeterEntity object) {
            Long id = object.id;
            return id != null ? id : 0;
        }
    }
}
