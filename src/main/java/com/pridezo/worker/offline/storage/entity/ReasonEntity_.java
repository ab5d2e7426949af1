/*
 * Describes ReasonEntity to ObjectBox. Ten Property constants give each field its ordinal, model
 * id and type, and the getters give the store the entity class, name, id property, cursor factory
 * and id getter. ReasonEntityCursor takes its property ids from here, and the store makes cursors
 * through __CURSOR_FACTORY. __INSTANCE must stay above the properties, since Java runs these
 * static initialisers in textual order.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class ReasonEntity_ implements EntityInfo<ReasonEntity> {

    public static final String __DB_NAME = "ReasonEntity";

    /**
     * Model id for this entity; it has to agree with the id the store's model holds for
     * ReasonEntity.
     */
    public static final int __ENTITY_ID = 11;

    public static final String __ENTITY_NAME = "ReasonEntity";

    public static final Class<ReasonEntity> __ENTITY_CLASS = ReasonEntity.class;

    public static final CursorFactory<ReasonEntity> __CURSOR_FACTORY = new ReasonEntityCursor.Factory();

    static final ReasonEntityIdGetter __ID_GETTER = new ReasonEntityIdGetter();

    public final static ReasonEntity_ __INSTANCE = new ReasonEntity_();

    /**
     * Ordinal 0, model id 1; the true flag makes drrId the primary key.
     */
    public final static Property<ReasonEntity> drrId = new Property<>(__INSTANCE, 0, 1, Long.class, "drrId", true, "drrId");

    public final static Property<ReasonEntity> enterpriseId = new Property<>(__INSTANCE, 1, 2, Long.class, "enterpriseId");

    public final static Property<ReasonEntity> cityCode = new Property<>(__INSTANCE, 2, 3, Long.class, "cityCode");

    public final static Property<ReasonEntity> companyId = new Property<>(__INSTANCE, 3, 4, Long.class, "companyId");

    public final static Property<ReasonEntity> deptId = new Property<>(__INSTANCE, 4, 5, Long.class, "deptId");

    /**
     * Here each model id is its ordinal plus one: prrId is ordinal 5 with id 6, the id its cursor
     * passes when writing it.
     */
    public final static Property<ReasonEntity> prrId = new Property<>(__INSTANCE, 5, 6, Long.class, "prrId");

    public final static Property<ReasonEntity> reasonType = new Property<>(__INSTANCE, 6, 7, Integer.class, "reasonType");

    public final static Property<ReasonEntity> reasonName = new Property<>(__INSTANCE, 7, 8, String.class, "reasonName");

    public final static Property<ReasonEntity> screateTime = new Property<>(__INSTANCE, 8, 9, Date.class, "screateTime");

    public final static Property<ReasonEntity> supdateTime = new Property<>(__INSTANCE, 9, 10, Date.class, "supdateTime");

    /**
     * Kept in ordinal order, so the index of each property equals its ordinal.
     */
    public final static Property<ReasonEntity>[] __ALL_PROPERTIES = new Property[]{
            drrId,
            enterpriseId,
            cityCode,
            companyId,
            deptId,
            prrId,
            reasonType,
            reasonName,
            screateTime,
            supdateTime
    };

    public final static Property<ReasonEntity> __ID_PROPERTY = drrId;

    @Override
    public Class<ReasonEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<ReasonEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ReasonEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ReasonEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ReasonEntity> getCursorFactory() {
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
     * Returns 0 for a null drrId, which the store treats as an object not yet stored.
     */
    static final class ReasonEntityIdGetter implements IdGetter<ReasonEntity> {
        @Override
        public long getId(ReasonEntity object) {
            Long drrId = object.drrId;
            return drrId != null ? drrId : 0;
        }
    }
}
