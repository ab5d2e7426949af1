/*
 * Describes LabelEntity to ObjectBox. Each static Property ties a field to its ordinal and model
 * id, and the getters give the store the entity class, name, id property, cursor factory and id
 * getter. Queries name fields through these Property constants, and the store builds
 * LabelEntityCursor instances through the factory when reading or writing. Java runs these static
 * initialisers in textual order, so __INSTANCE must stay above the properties that take it as
 * their owner.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

import java.util.Date;

public final class LabelEntity_ implements EntityInfo<LabelEntity> {

    public static final String __DB_NAME = "LabelEntity";

    /**
     * Model id for this entity; it and the property ids below have to agree with the ids the
     * store's model holds for LabelEntity.
     */
    public static final int __ENTITY_ID = 26;

    public static final String __ENTITY_NAME = "LabelEntity";

    public static final Class<LabelEntity> __ENTITY_CLASS = LabelEntity.class;

    public static final CursorFactory<LabelEntity> __CURSOR_FACTORY = new LabelEntityCursor.Factory();

    static final LabelEntityIdGetter __ID_GETTER = new LabelEntityIdGetter();

    public final static LabelEntity_ __INSTANCE = new LabelEntity_();

    /**
     * The second number is the ordinal and the third the model id; the true flag and trailing name
     * mark id as the primary key.
     */
    public final static Property<LabelEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<LabelEntity> labelCategoryId = new Property<>(__INSTANCE, 1, 2, Long.class, "labelCategoryId");

    public final static Property<LabelEntity> labelCategoryLevelPath = new Property<>(__INSTANCE, 2, 3, String.class, "labelCategoryLevelPath");

    public final static Property<LabelEntity> labelName = new Property<>(__INSTANCE, 3, 4, String.class, "labelName");

    public final static Property<LabelEntity> labelAscription = new Property<>(__INSTANCE, 4, 5, Integer.class, "labelAscription");

    public final static Property<LabelEntity> screateTime = new Property<>(__INSTANCE, 5, 6, Date.class, "screateTime");

    public final static Property<LabelEntity> supdateTime = new Property<>(__INSTANCE, 6, 7, Date.class, "supdateTime");

    /**
     * Kept in ordinal order, so each property's position in this array equals its ordinal.
     */
    public final static Property<LabelEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            labelCategoryId,
            labelCategoryLevelPath,
            labelName,
            labelAscription,
            screateTime,
            supdateTime
    };

    public final static Property<LabelEntity> __ID_PROPERTY = id;

    @Override
    public Class<LabelEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public Property<LabelEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<LabelEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<LabelEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<LabelEntity> getCursorFactory() {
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
     * Reports 0 for an entity whose id is still null, which the store reads as an object not yet
     * stored.
     */
    static final class LabelEntityIdGetter implements IdGetter<LabelEntity> {
        @Override
        public long getId(LabelEntity object) {
            Long id = object.id;
            return id != null ? id : 0;
        }
    }
}
