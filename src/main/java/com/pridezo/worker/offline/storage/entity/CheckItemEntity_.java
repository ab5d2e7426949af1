/*
 * Static ObjectBox metadata for CheckItemEntity. It holds the names, the entity id, the cursor
 * factory, the id getter, one Property per stored field and a RelationInfo for each of the two
 * backlinked to-many lists. The cursor reads property ids, its factory and its id getter from
 * here. The EntityInfo methods hand the same static values to the store. Queries refer to columns
 * through the Property fields, and the relation descriptors tie each child list to that child's
 * dciId to-one.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * Properties for entity "CheckItemEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class CheckItemEntity_ implements EntityInfo<CheckItemEntity> {

    // Constants for Java entity
    public static final Class<CheckItemEntity> __ENTITY_CLASS = CheckItemEntity.class; // Java entity class
    public static final String __DB_NAME = "CheckItemEntity"; // DB name as defined with @Entity (or class name if not set)
    public static final String __ENTITY_NAME = "CheckItemEntity"; // Optional user-defined name, query uses this
    /**
     * This entity id must stay in step with the ObjectBox model the store is opened with.
     */
    public static final int __ENTITY_ID = 2; // Unique ID of the entity, assigned by the ID sequence ObjectBox/obj-id
    public static final CursorFactory<CheckItemEntity> __CURSOR_FACTORY = new CheckItemEntityCursor.Factory();
    @Internal
    static final CheckItemEntity_.CheckItemEntityIdGetter __ID_GETTER = new CheckItemEntity_.CheckItemEntityIdGetter();
    /**
     * __INSTANCE must be declared before the Property and RelationInfo fields, because static
     * fields initialise in textual order and each of those passes it to its constructor.
     */
    public static final CheckItemEntity_ __INSTANCE = new CheckItemEntity_();

    /**
     * Each Property takes the entity info, its position in __ALL_PROPERTIES, its schema property
     * id, its Java type and its name. dciId is the only one flagged as the id property.
     */
    public static final Property<CheckItemEntity> dciId = new Property<>(__INSTANCE, 0, 1, Long.class, "dciId", true, "dciId");
    public static final Property<CheckItemEntity> enterpriseId = new Property<>(__INSTANCE, 1, 2, Long.class, "enterpriseId");
    public static final Property<CheckItemEntity> cityCode = new Property<>(__INSTANCE, 2, 3, Integer.class, "cityCode");
    public static final Property<CheckItemEntity> companyId = new Property<>(__INSTANCE, 3, 4, Long.class, "companyId");
    /**
     * The schema id jumps from 4 to 6 here, so positions and property ids are not interchangeable;
     * the cursor uses the ids.
     */
    public static final Property<CheckItemEntity> deptId = new Property<>(__INSTANCE, 4, 6, Long.class, "deptId");
    public static final Property<CheckItemEntity> pciId = new Property<>(__INSTANCE, 5, 7, Integer.class, "pciId");
    public static final Property<CheckItemEntity> userType = new Property<>(__INSTANCE, 6, 8, Integer.class, "userType");
    public static final Property<CheckItemEntity> checkType = new Property<>(__INSTANCE, 7, 9, Integer.class, "checkType");
    public static final Property<CheckItemEntity> itemName = new Property<>(__INSTANCE, 8, 10, String.class, "itemName");
    public static final Property<CheckItemEntity> checkAlias = new Property<>(__INSTANCE, 9, 11, String.class, "checkAlias");
    public static final Property<CheckItemEntity> screateTime = new Property<>(__INSTANCE, 10, 12, Date.class, "screateTime");
    public static final Property<CheckItemEntity> supdateTime = new Property<>(__INSTANCE, 11, 13, Date.class, "supdateTime");
    public static final Property<CheckItemEntity> sortNo = new Property<>(__INSTANCE, 12, 14, Integer.class, "sortNo");
    public static final Property<CheckItemEntity> inOutdoorFlag = new Property<> (__INSTANCE,13,15,Integer.class, "inOutdoorFlag");

    /**
     * The order must match the positions given to the Property constructors, from 0 for dciId
     * through 13 for inOutdoorFlag.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CheckItemEntity>[] __ALL_PROPERTIES = new Property[]{
            dciId,
            enterpriseId,
            cityCode,
            companyId,
            deptId,
            pciId,
            userType,
            checkType,
            itemName,
            checkAlias,
            screateTime,
            supdateTime,
            sortNo,
            inOutdoorFlag,
    };

    public static final Property<CheckItemEntity> __ID_PROPERTY = dciId;

    /**
     * Describes hiddenDangers as a backlink. The ToManyGetter reads the parent's list, while
     * HiddenDangerEntity_.dciId and the getter for the child's checkItem to-one give the link that
     * is actually stored.
     */
    public final static RelationInfo<CheckItemEntity, HiddenDangerEntity> hiddenDangers = new RelationInfo<>(CheckItemEntity_.__INSTANCE,
            HiddenDangerEntity_.__INSTANCE,
            new ToManyGetter<CheckItemEntity>() {
                @Override
                public List<HiddenDangerEntity> getToMany(CheckItemEntity entity) {
                    return entity.hiddenDangers;
                }
            },
            HiddenDangerEntity_.dciId,
            new ToOneGetter<HiddenDangerEntity>() {
                @Override
                public ToOne<CheckItemEntity> getToOne(HiddenDangerEntity entity) {
                    return entity.checkItem;
                }
            });

    /**
     * Same shape for keyEssentials, keyed on KeyEssentialEntity_.dciId and the child's checkItem
     * to-one.
     */
    public final static RelationInfo<CheckItemEntity, KeyEssentialEntity> keyEssentials = new RelationInfo<>(CheckItemEntity_.__INSTANCE,
            KeyEssentialEntity_.__INSTANCE,
            new ToManyGetter<CheckItemEntity>() {
                @Override
                public List<KeyEssentialEntity> getToMany(CheckItemEntity entity) {
                    return entity.keyEssentials;
                }
            },
            KeyEssentialEntity_.dciId,
            new ToOneGetter<KeyEssentialEntity>() {
                @Override
                public ToOne<CheckItemEntity> getToOne(KeyEssentialEntity entity) {
                    return entity.checkItem;
                }
            });

    /**
     * Each EntityInfo accessor returns one of the static constants above, so all callers share the
     * same instances.
     */
    @Override
    public Class<CheckItemEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Property<CheckItemEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CheckItemEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CheckItemEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CheckItemEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Internal
    static final class CheckItemEntityIdGetter implements IdGetter<CheckItemEntity> {
        @Override
        public long getId(CheckItemEntity object) {
            Long id = object.dciId;
            // A null dciId is reported as 0, the value ObjectBox treats as an object that has not
            // yet been stored.
            return id != null ? id : 0;
        }
    }
}
