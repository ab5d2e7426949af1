/*
 * Describes the DictEntity schema to ObjectBox: the entity name, its ten properties with dictId as
 * the key, and the cursor factory and id getter that the store and DictEntityCursor use. All
 * values are static constants, and the EntityInfo methods return them unchanged through the single
 * __INSTANCE. Static fields initialize in source order. So __INSTANCE must exist before any
 * Property is built from it, and every Property must exist before the array that holds them.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class DictEntity_ implements EntityInfo<DictEntity> {

    public static final String __DB_NAME = "DictEntity";

    public static final int __ENTITY_ID = 6;

    public static final String __ENTITY_NAME = "DictEntity";

    public static final Class<DictEntity> __ENTITY_CLASS = DictEntity.class;

    /**
     * The store calls this factory to get a DictEntityCursor for each transaction that writes or
     * reads DictEntity.
     */
    public static final CursorFactory<DictEntity> __CURSOR_FACTORY = new DictEntityCursor.Factory();

    static final DictEntityIdGetter __ID_GETTER = new DictEntityIdGetter();

    /**
     * Must come before the properties, since each Property constructor takes it as its owner.
     * Placed below them, it would still be null when they are built.
     */
    public final static DictEntity_ __INSTANCE = new DictEntity_();

    /** 字典信息id */
    public final static Property<DictEntity> dictId = new Property<>(__INSTANCE, 0, 1, Long.class, "dictId", true, "dictId");

    /** 字典类型(数据逻辑类型) */
    public final static Property<DictEntity> dictType = new Property<>(__INSTANCE, 1, 2, Integer.class, "dictType");

    /** 字典种类 */
    public final static Property<DictEntity> dictGroup = new Property<>(__INSTANCE, 2, 3, String.class, "dictGroup");

    /** 字典代码 */
    public final static Property<DictEntity> dictCode = new Property<>(__INSTANCE, 3, 4, String.class, "dictCode");

    /** 字典名称 */
    public final static Property<DictEntity> dictName = new Property<>(__INSTANCE, 4, 5, String.class, "dictName");

    /** 字典值 */
    public final static Property<DictEntity> dictValue = new Property<>(__INSTANCE, 5, 6, String.class, "dictValue");

    /** 字典状态(0:无效，1:有效) */
    public final static Property<DictEntity> dictState = new Property<>(__INSTANCE, 6, 7, Byte.class, "dictState");

    /** 备注 */
    public final static Property<DictEntity> remark = new Property<>(__INSTANCE, 7, 8, String.class, "remark");

    /** 数据创建时间 */
    public final static Property<DictEntity> screateTime = new Property<>(__INSTANCE, 8, 9, Date.class, "screateTime");

    /** 数据更新时间	 */
    public final static Property<DictEntity> supdateTime = new Property<>(__INSTANCE, 9, 10, Date.class, "supdateTime");

    /**
     * Listed by ordinal, 0 for dictId through 9 for supdateTime. Each Property's second number,
     * one above its ordinal, is the property id the cursor writes with.
     */
    @SuppressWarnings("unchecked")
    public final static Property<DictEntity>[] __ALL_PROPERTIES = new Property[] {
            dictId,
            dictType,
            dictGroup,
            dictCode,
            dictName,
            dictValue,
            dictState,
            remark,
            screateTime,
            supdateTime
    };

    /**
     * The key property, built with the true flag. DictEntityIdGetter reads the same field.
     */
    public final static Property<DictEntity> __ID_PROPERTY = dictId;

    @Override
    public Class<DictEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<DictEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<DictEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<DictEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<DictEntity> getCursorFactory() {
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

    /**
     * Maps a null dictId to 0, the same key put sends for an object not yet stored.
     * DictEntityCursor.getId delegates here.
     */
    static final class DictEntityIdGetter implements IdGetter<DictEntity> {
        @Override
        public long getId(DictEntity object) {
            Long id = object.dictId;
            return id != null ? id : 0;
        }
    }

}
