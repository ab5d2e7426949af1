/*
 * Describes HouseLabelEntity to the ObjectBox store. It holds one Property per stored field, two
 * relations from the link object to LabelEntity and HouseEntity, and the id getter and cursor
 * factory the store uses to read and write it. HouseLabelEntityCursor takes its property ids from
 * the constants here, so changing an id here changes the slot the cursor writes.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class HouseLabelEntity_ implements EntityInfo<HouseLabelEntity> {

    public static final HouseLabelEntity_ __INSTANCE = new HouseLabelEntity_();

    /**
     * Arguments are the owning entity, the ordinal in __ALL_PROPERTIES, the model property id the
     * cursor sends, the Java type and the name. The trailing true marks id as the primary key.
     */
    public static final Property<HouseLabelEntity> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final Property<HouseLabelEntity> houseId =
            new Property<>(__INSTANCE, 1, 2, long.class, "houseId");

    public static final Property<HouseLabelEntity> labelId =
            new Property<>(__INSTANCE, 2, 3, long.class, "labelId");

    public static final Property<HouseLabelEntity> screateTime =
            new Property<>(__INSTANCE, 3, 4, Date.class, "screateTime");

    public static final Property<HouseLabelEntity> supdateTime =
            new Property<>(__INSTANCE, 4, 5, Date.class, "supdateTime");

    /**
     * Kept in ordinal order, 0 through 4, so each property's ordinal is its index here.
     */
    @SuppressWarnings("unchecked") public static final Property<HouseLabelEntity>[] __ALL_PROPERTIES = new Property[] {
            id,
            houseId,
            labelId,
            screateTime,
            supdateTime
    };

    public static final Property<HouseLabelEntity> __ID_PROPERTY = id;

    /**
     * Ties the label ToOne to LabelEntity and names labelId as the field that holds the target's
     * id. The getter gives the library access to the entity's ToOne field.
     */
    @SuppressWarnings("unchecked") public static final RelationInfo<HouseLabelEntity, LabelEntity> label =
            new RelationInfo<>(__INSTANCE, LabelEntity_.__INSTANCE, labelId, new ToOneGetter<HouseLabelEntity>() {
                @Override
                public ToOne<LabelEntity> getToOne(HouseLabelEntity entity) {
                    return entity.label;
                }
            });

    /**
     * Same pattern for house, with houseId holding the target id.
     */
    @SuppressWarnings("unchecked") public static final RelationInfo<HouseLabelEntity, HouseEntity> house =
            new RelationInfo<>(__INSTANCE, HouseEntity_.__INSTANCE, houseId, new ToOneGetter<HouseLabelEntity>() {
                @Override
                public ToOne<HouseEntity> getToOne(HouseLabelEntity entity) {
                    return entity.house;
                }
            });

    
    public static final String __DB_NAME = "HouseLabelEntity";
    public static final int __ENTITY_ID = 25;

    public static final String __ENTITY_NAME = "HouseLabelEntity";

    public static final Class<HouseLabelEntity> __ENTITY_CLASS = HouseLabelEntity.class;

    /**
     * The store calls this factory to wrap a native cursor handle in a HouseLabelEntityCursor.
     */
    public static final CursorFactory<HouseLabelEntity> __CURSOR_FACTORY = new HouseLabelEntityCursor.Factory();

    /**
     * Single shared instance, reused by the cursor as its ID_GETTER.
     */
    @Internal
    static final HouseLabelEntityIdGetter __ID_GETTER = new HouseLabelEntityIdGetter();
    
    
    /**
     * Maps a null id to 0, the value that marks an object as not yet put.
     */
    @Internal
    static final class HouseLabelEntityIdGetter implements IdGetter<HouseLabelEntity> {
        @Override
        public long getId(HouseLabelEntity entity) {
            Long id = entity.id;
            return id != null ? id : 0;
        }
    }

    /**
     * Each getter below returns one of the constants above.
     */
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<HouseLabelEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<HouseLabelEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HouseLabelEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<HouseLabelEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<HouseLabelEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
    
}
