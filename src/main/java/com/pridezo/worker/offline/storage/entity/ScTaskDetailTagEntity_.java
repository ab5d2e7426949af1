/*
 * Describes ScTaskDetailTagEntity to ObjectBox: its four stored properties, which one is the id,
 * how to read the id, which cursor to use, and the taskDetail relation. Each Property and
 * RelationInfo is bound to the singleton __INSTANCE. ScTaskDetailTagEntityCursor takes its
 * property ids and id getter from here.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

/**
 * Properties for entity "ScTaskDetailTagEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ScTaskDetailTagEntity_ implements EntityInfo<ScTaskDetailTagEntity> {

    public static final String __DB_NAME = "ScTaskDetailTagEntity";

    /**
     * Static fields initialize top to bottom, so __INSTANCE must stay above the properties and the
     * relation that pass it, or they would receive null.
     */
    public final static ScTaskDetailTagEntity_ __INSTANCE = new ScTaskDetailTagEntity_();

    /**
     * The arguments are ordinal, property id, Java type and name; the trailing true and name mark
     * this as the id property. The cursor writes the property id, not the ordinal, with each
     * value.
     */
    public static final Property<ScTaskDetailTagEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<ScTaskDetailTagEntity> tagName = new Property<>(__INSTANCE, 1, 2, String.class, "tagName");
    public static final Property<ScTaskDetailTagEntity> time = new Property<>(__INSTANCE, 2, 3, Integer.class, "time");
    public static final Property<ScTaskDetailTagEntity> scTaskDetailNo = new Property<>(__INSTANCE, 3, 4, long.class, "scTaskDetailNo");

    /**
     * Listed in ordinal order, 0 for id through 3 for scTaskDetailNo.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ScTaskDetailTagEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            tagName,
            time,
            scTaskDetailNo
    };

    public final static Property<ScTaskDetailTagEntity> __ID_PROPERTY = id;

    @Override
    @SuppressWarnings("unchecked")
    public Property<ScTaskDetailTagEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Property<ScTaskDetailTagEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<ScTaskDetailTagEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        // Returns the same literal as __DB_NAME and __ENTITY_NAME, so a rename must change all
        // three.
        return "ScTaskDetailTagEntity";
    }

    @Override
    public Class<ScTaskDetailTagEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final int __ENTITY_ID = 27;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final String __ENTITY_NAME = "ScTaskDetailTagEntity";

    @Override
    public CursorFactory<ScTaskDetailTagEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final Class<ScTaskDetailTagEntity> __ENTITY_CLASS = ScTaskDetailTagEntity.class;
    public static final CursorFactory<ScTaskDetailTagEntity> __CURSOR_FACTORY = new ScTaskDetailTagEntityCursor.Factory();

    static final class ScTaskDetailTagEntityIdGetter implements IdGetter<ScTaskDetailTagEntity> {
        @Override
        public long getId(ScTaskDetailTagEntity object) {
            Long id = object.id;
            return id != null ? id.longValue() : 0L;
        }
    }

    static final ScTaskDetailTagEntityIdGetter __ID_GETTER = new ScTaskDetailTagEntityIdGetter();

    /**
     * Ties each tag to one ScTaskDetailEntity. The scTaskDetailNo property holds the target's id,
     * and the getter gives the library the tag's taskDetail field to resolve.
     */
    public static final RelationInfo<ScTaskDetailTagEntity, ScTaskDetailEntity> taskDetail = new RelationInfo<ScTaskDetailTagEntity, ScTaskDetailEntity>(ScTaskDetailTagEntity_.__INSTANCE, ScTaskDetailEntity_.__INSTANCE,
            ScTaskDetailTagEntity_.scTaskDetailNo
            , new ToOneGetter<ScTaskDetailTagEntity>() {
        @Override
        public ToOne<ScTaskDetailEntity> getToOne(ScTaskDetailTagEntity entity) {
            return entity.taskDetail;
        }
    });
}
