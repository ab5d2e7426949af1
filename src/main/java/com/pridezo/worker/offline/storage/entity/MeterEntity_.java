/*
 * Describes MeterEntity to ObjectBox. The static Property constants give each field an ordinal, a
 * model id and a stored type, and the house RelationInfo ties the ToOne field to the houseId
 * property and HouseEntity_. MeterEntityCursor reads its property ids from here, and MeterEntity
 * builds its ToOne from house, so changing an id or the relation affects both. Static fields
 * initialise top to bottom, so __INSTANCE and houseId must stay above the constants that use them.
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
import java.util.Date;

public final class MeterEntity_ implements EntityInfo<MeterEntity> {

    public static final String __DB_NAME = "MeterEntity";

    public static final int __ENTITY_ID = 10;

    public static final String __ENTITY_NAME = "MeterEntity";

    public static final Class<MeterEntity> __ENTITY_CLASS = MeterEntity.class;

    public static final CursorFactory<MeterEntity> __CURSOR_FACTORY = new MeterEntityCursor.Factory();

    static final MeterEntityIdGetter __ID_GETTER = new MeterEntityIdGetter();

    public final static MeterEntity_ __INSTANCE = new MeterEntity_();

    /**
     * The true flag and the trailing name mark meterId as the primary key, stored under that name.
     */
    public final static Property<MeterEntity> meterId = new Property<>(__INSTANCE, 0, 1, Long.class, "meterId", true, "meterId");

    public final static Property<MeterEntity> meterNo = new Property<>(__INSTANCE, 1, 2, String.class, "meterNo");

    public final static Property<MeterEntity> meterType = new Property<>(__INSTANCE, 2, 3, Integer.class, "meterType");

    public final static Property<MeterEntity> meterSteelNumber = new Property<>(__INSTANCE, 3, 4, String.class, "meterSteelNumber");

    public final static Property<MeterEntity> inOutdoorFlag = new Property<>(__INSTANCE, 4, 5, Integer.class, "inOutdoorFlag");

    public final static Property<MeterEntity> screateTime = new Property<>(__INSTANCE, 5, 6, Date.class, "screateTime");

    public final static Property<MeterEntity> supdateTime = new Property<>(__INSTANCE, 6, 7, Date.class, "supdateTime");

    /**
     * Stored as a String column; the trailing arguments name BigDecimalConverter and BigDecimal as
     * the field's Java type, so the cursor converts the value before writing it.
     */
    public final static Property<MeterEntity> currentReading = new Property<>(__INSTANCE, 7, 8, String.class, "currentReading", false, "currentReading", BigDecimalConverter.class, BigDecimal.class);

    /**
     * From here on the model id is not the ordinal plus one: sealNumber is ordinal 8 with id 10,
     * and houseId is ordinal 11 with id 9, so look ids up by name rather than by position.
     */
    public final static Property<MeterEntity> sealNumber = new Property<>(__INSTANCE, 8, 10, String.class, "sealNumber");

    public final static Property<MeterEntity> sealNumberFlag = new Property<>(__INSTANCE, 9, 11, boolean.class, "sealNumberFlag");

    public final static Property<MeterEntity> installationLocationName = new Property<>(__INSTANCE, 10, 12, String.class, "installationLocationName");

    public final static Property<MeterEntity> houseId = new Property<>(__INSTANCE, 11, 9, long.class, "houseId");

    /**
     * Kept in ordinal order, so houseId sits last at index 11 even though its model id is 9.
     */
    public final static Property<MeterEntity>[] __ALL_PROPERTIES = new Property[]{
            meterId,
            meterNo,
            meterType,
            meterSteelNumber,
            inOutdoorFlag,
            screateTime,
            supdateTime,
            currentReading,
            sealNumber,
            sealNumberFlag,
            installationLocationName,
            houseId
    };

    public final static Property<MeterEntity> __ID_PROPERTY = meterId;

    @Override
    public Class<MeterEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<MeterEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<MeterEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<MeterEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<MeterEntity> getCursorFactory() {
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

    /**
     * Links each meter to one HouseEntity through houseId; the getter lets the store reach a
     * meter's ToOne when resolving or putting the target.
     */
    public final static RelationInfo<MeterEntity, HouseEntity> house = new RelationInfo<>(MeterEntity_.__INSTANCE,
            HouseEntity_.__INSTANCE,houseId,
            new ToOneGetter<MeterEntity>() {
                @Override
                public ToOne<HouseEntity> getToOne(MeterEntity entity) {
                    return entity.house;
                }
            });

    /**
     * Maps a null meterId to 0, the value the store reads as a new entity.
     */
    static final class MeterEntityIdGetter implements IdGetter<MeterEntity> {
        @Override
        public long getId(MeterEntity object) {
            Long meterId = object.meterId;
            return meterId != null ? meterId : 0;
        }
    }
}
