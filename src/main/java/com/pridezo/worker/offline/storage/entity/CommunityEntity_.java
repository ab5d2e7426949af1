/*
 * Describes CommunityEntity to ObjectBox: its entity id and name, each stored property with its
 * position and property id, which property is the key, how to read the key and which factory
 * builds its cursor. The EntityInfo getters only return these static constants, so the store and
 * CommunityEntityCursor share one set of numbers. Static fields initialize top to bottom, so
 * __ALL_PROPERTIES and __ID_PROPERTY are built only after every Property exists.
 */
package com.pridezo.worker.offline.storage.entity;

import com.pridezo.worker.offline.storage.converter.BigDecimalConverter;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Properties for entity "CommunityEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CommunityEntity_ implements EntityInfo<CommunityEntity> {

    public static final String __DB_NAME = "CommunityEntity";

    /**
     * Numeric type id reported by getEntityId, next to the name the store uses for the type.
     */
    public static final int __ENTITY_ID = 3;

    public static final String __ENTITY_NAME = "CommunityEntity";

    // Must be created before the properties, which reference it
    public static final CommunityEntity_ __INSTANCE = new CommunityEntity_();

    /**
     * Arguments are owner, position in __ALL_PROPERTIES, property id, stored type and name; the
     * true marks communityId as the id property. Property ids run one above positions, e.g. remark
     * at position 10 has id 11.
     */
    public static final io.objectbox.Property<CommunityEntity> communityId = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "communityId", true, "communityId");
    public static final io.objectbox.Property<CommunityEntity> provinceId = new io.objectbox.Property<>(__INSTANCE, 1, 2, Long.class, "provinceId");
    public static final io.objectbox.Property<CommunityEntity> cityCode = new io.objectbox.Property<>(__INSTANCE, 2, 3, Long.class, "cityCode");
    public static final io.objectbox.Property<CommunityEntity> districtId = new io.objectbox.Property<>(__INSTANCE, 3, 4, Long.class, "districtId");
    public static final io.objectbox.Property<CommunityEntity> streetId = new io.objectbox.Property<>(__INSTANCE, 4, 5, Long.class, "streetId");
    public static final io.objectbox.Property<CommunityEntity> communityName = new io.objectbox.Property<>(__INSTANCE, 5, 6, String.class, "communityName");
    public static final io.objectbox.Property<CommunityEntity> communityAlias = new io.objectbox.Property<>(__INSTANCE, 6, 7, String.class, "communityAlias");
    public static final io.objectbox.Property<CommunityEntity> address = new io.objectbox.Property<>(__INSTANCE, 7, 8, String.class, "address");
    /**
     * Declared with String as the stored type plus BigDecimalConverter and BigDecimal as converter
     * and entity-side type, matching the cursor turning the value into a string before writing it.
     */
    public static final io.objectbox.Property<CommunityEntity> longitude = new io.objectbox.Property<>(__INSTANCE, 8, 9, String.class, "longitude", false, "longitude", BigDecimalConverter.class, BigDecimal.class);
    public static final io.objectbox.Property<CommunityEntity> latitude = new io.objectbox.Property<>(__INSTANCE, 9, 10, String.class, "latitude", false, "latitude", BigDecimalConverter.class, BigDecimal.class);
    public static final io.objectbox.Property<CommunityEntity> remark = new io.objectbox.Property<>(__INSTANCE, 10, 11, String.class, "remark");
    public static final io.objectbox.Property<CommunityEntity> screateTime = new io.objectbox.Property<>(__INSTANCE, 11, 12, Date.class, "screateTime");
    public static final io.objectbox.Property<CommunityEntity> supdateTime = new io.objectbox.Property<>(__INSTANCE, 12, 13, Date.class, "supdateTime");

    /**
     * Ordered by position, so index i holds the property created with position i.
     */
    @SuppressWarnings("unchecked")
    public static final io.objectbox.Property<CommunityEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            communityId,
            provinceId,
            cityCode,
            districtId,
            streetId,
            communityName,
            communityAlias,
            address,
            longitude,
            latitude,
            remark,
            screateTime,
            supdateTime
    };

    /**
     * The same field the id getter reads and the cursor's put writes back.
     */
    public static final io.objectbox.Property<CommunityEntity> __ID_PROPERTY = communityId;

    public static final Class<CommunityEntity> __ENTITY_CLASS = CommunityEntity.class;

    public static final CursorFactory<CommunityEntity> __CURSOR_FACTORY = new CommunityEntityCursor.Factory();

    static final CommunityEntityIdGetter __ID_GETTER = new CommunityEntityIdGetter();

    /**
     * Used by CommunityEntityCursor.getId and returned by getIdGetter; a null communityId reads as
     * 0, meaning the object has no key yet.
     */
    static final class CommunityEntityIdGetter implements IdGetter<CommunityEntity> {
        @Override
        public long getId(CommunityEntity object) {
            Long id = object.communityId;
            return id != null ? id : 0;
        }
    }

    @Override
    public Class<CommunityEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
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
    public io.objectbox.Property<CommunityEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<CommunityEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CommunityEntity> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * Every cursor the store opens for this type comes from this factory, so it is a
     * CommunityEntityCursor.
     */
    @Override
    public CursorFactory<CommunityEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

}
