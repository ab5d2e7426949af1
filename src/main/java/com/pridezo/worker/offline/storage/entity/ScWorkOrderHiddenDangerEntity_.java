/*
 * Describes the hidden-danger record to the ObjectBox store: entity id 16, the name it is stored
 * under, eighteen properties with their ordinals, property ids and Java types, and two relations.
 * The store reaches the cursor factory, id getter, id property and property list through the
 * EntityInfo getters, and queries can build on the public Property constants. The images relation
 * is the reverse side of the image entity's workOrderHiddenDanger link and is matched through the
 * image's workOrderHiddenDangerId property. Static fields initialise in textual order, so
 * __INSTANCE has to stay above the properties and relations that capture it.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

public final class ScWorkOrderHiddenDangerEntity_ implements EntityInfo<ScWorkOrderHiddenDangerEntity> {

    public static final String __DB_NAME = "ScWorkOrderHiddenDangerEntity";

    /**
     * getEntityId returns the same 16 as a literal, and getEntityName and getDbName repeat the
     * name literals, so each pair must change together.
     */
    public static final int __ENTITY_ID = 16;

    public static final String __ENTITY_NAME = "ScWorkOrderHiddenDangerEntity";

    public static final Class<ScWorkOrderHiddenDangerEntity> __ENTITY_CLASS = ScWorkOrderHiddenDangerEntity.class;

    @Override
    public Class<ScWorkOrderHiddenDangerEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return "ScWorkOrderHiddenDangerEntity";
    }

    @Override
    public String getDbName() {
        return "ScWorkOrderHiddenDangerEntity";
    }

    @Override
    public int getEntityId() {
        return 16;
    }

    /**
     * The store builds every cursor for this entity through this factory, which getCursorFactory
     * hands out.
     */
    public static final CursorFactory<ScWorkOrderHiddenDangerEntity> __CURSOR_FACTORY = new ScWorkOrderHiddenDangerEntityCursor.Factory();

    static final ScWorkOrderHiddenDangerEntityIdGetter __ID_GETTER = new ScWorkOrderHiddenDangerEntityIdGetter();

    /**
     * Declared before the properties because each Property and RelationInfo below captures
     * __INSTANCE while static fields initialise from top to bottom; placed lower, they would
     * capture null.
     */
    public static final ScWorkOrderHiddenDangerEntity_ __INSTANCE = new ScWorkOrderHiddenDangerEntity_();

    /**
     * The arguments are the entity info, the ordinal (the position in __ALL_PROPERTIES), the
     * property id, the Java type and the name. The trailing true marks the id property that
     * __ID_PROPERTY points to.
     */
    public static final Property<ScWorkOrderHiddenDangerEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public static final Property<ScWorkOrderHiddenDangerEntity> hiddenDangerId = new Property<>(__INSTANCE, 1, 2, Long.class, "hiddenDangerId");

    public static final Property<ScWorkOrderHiddenDangerEntity> hiddenDangerName = new Property<>(__INSTANCE, 2, 3, String.class, "hiddenDangerName");

    public static final Property<ScWorkOrderHiddenDangerEntity> itemId = new Property<>(__INSTANCE, 3, 4, Long.class, "itemId");

    public static final Property<ScWorkOrderHiddenDangerEntity> ascription = new Property<>(__INSTANCE, 4, 5, Integer.class, "ascription");

    public static final Property<ScWorkOrderHiddenDangerEntity> improveDeadlineDate = new Property<>(__INSTANCE, 5, 6, Date.class, "improveDeadlineDate");

    public static final Property<ScWorkOrderHiddenDangerEntity> improveTime = new Property<>(__INSTANCE, 6, 7, Integer.class, "improveTime");

    public static final Property<ScWorkOrderHiddenDangerEntity> improveStatus = new Property<>(__INSTANCE, 7, 8, Integer.class, "improveStatus");

    public static final Property<ScWorkOrderHiddenDangerEntity> phdId = new Property<>(__INSTANCE, 8, 9, Long.class, "phdId");

    public static final Property<ScWorkOrderHiddenDangerEntity> hdLevel = new Property<>(__INSTANCE, 9, 10, String.class, "hdLevel");

    public static final Property<ScWorkOrderHiddenDangerEntity> isLastHiddenDanger = new Property<>(__INSTANCE, 10, 11, Boolean.class, "isLastHiddenDanger");

    public static final Property<ScWorkOrderHiddenDangerEntity> createTime = new Property<>(__INSTANCE, 11, 12, Date.class, "createTime");

    public static final Property<ScWorkOrderHiddenDangerEntity> updateTime = new Property<>(__INSTANCE, 12, 13, Date.class, "updateTime");

    /**
     * Ordinal and property id diverge here: this is ordinal 13 with id 15, while
     * workOrderCheckItemId below is ordinal 14 with id 14. Code that addresses properties by id
     * must not assume that the id is the ordinal plus one.
     */
    public static final Property<ScWorkOrderHiddenDangerEntity> workOrderId = new Property<>(__INSTANCE, 13, 15, Long.class, "workOrderId");

    /**
     * A primitive long, so it always holds a value, unlike the boxed Long columns. It is the id
     * column behind the workOrderCheckItem to-one relation declared further down.
     */
    public static final Property<ScWorkOrderHiddenDangerEntity> workOrderCheckItemId = new Property<>(__INSTANCE, 14, 14, long.class, "workOrderCheckItemId");

    public static final Property<ScWorkOrderHiddenDangerEntity> isSelect = new Property<>(__INSTANCE, 15, 16, boolean.class, "isSelect");

    public static final Property<ScWorkOrderHiddenDangerEntity> mhhdId = new Property<>(__INSTANCE, 16, 17, long.class, "mhhdId");

    public static final Property<ScWorkOrderHiddenDangerEntity> sortNo = new Property<>(__INSTANCE, 17, 18, Integer.class, "sortNo");

    /**
     * Listed in ordinal order; getAllProperties returns this array as it is.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ScWorkOrderHiddenDangerEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            hiddenDangerId,
            hiddenDangerName,
            itemId,
            ascription,
            improveDeadlineDate,
            improveTime,
            improveStatus,
            phdId,
            hdLevel,
            isLastHiddenDanger,
            createTime,
            updateTime,
            workOrderId,
            workOrderCheckItemId,
            isSelect,
            mhhdId,
            sortNo
    };

    public static final Property<ScWorkOrderHiddenDangerEntity> __ID_PROPERTY = id;

    /**
     * To-one link to a check item whose id sits in workOrderCheckItemId; the getter gives the
     * store access to each entity's own ToOne field.
     */
    public static final RelationInfo<ScWorkOrderHiddenDangerEntity, ScWorkOrderCheckItemEntity> workOrderCheckItem = new RelationInfo<>(__INSTANCE, ScWorkOrderCheckItemEntity_.__INSTANCE,
            workOrderCheckItemId, new ToOneGetter<ScWorkOrderHiddenDangerEntity>() {
        @Override
        public ToOne<ScWorkOrderCheckItemEntity> getToOne(ScWorkOrderHiddenDangerEntity entity) {
            return entity.workOrderCheckItem;
        }
    });

    /**
     * To-many backlink with no column of its own: an image belongs to this hidden danger when the
     * image's workOrderHiddenDangerId equals this entity's id. The second getter gives the store
     * the image-side ToOne that holds that id.
     */
    public static final RelationInfo<ScWorkOrderHiddenDangerEntity, ScWorkOrderHiddenDangerImgEntity> images = new RelationInfo<>(__INSTANCE, ScWorkOrderHiddenDangerImgEntity_.__INSTANCE,
            new ToManyGetter<ScWorkOrderHiddenDangerEntity>() {
                @Override
                public List<ScWorkOrderHiddenDangerImgEntity> getToMany(ScWorkOrderHiddenDangerEntity entity) {
                    return entity.images;
                }
            }, ScWorkOrderHiddenDangerImgEntity_.workOrderHiddenDangerId, new ToOneGetter<ScWorkOrderHiddenDangerImgEntity>() {
        @Override
        public ToOne<ScWorkOrderHiddenDangerEntity> getToOne(ScWorkOrderHiddenDangerImgEntity entity) {
            return entity.workOrderHiddenDanger;
        }
    });

    @Override
    public Property<ScWorkOrderHiddenDangerEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ScWorkOrderHiddenDangerEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ScWorkOrderHiddenDangerEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ScWorkOrderHiddenDangerEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    /**
     * Internal use only.
     */
    static final class ScWorkOrderHiddenDangerEntityIdGetter implements IdGetter<ScWorkOrderHiddenDangerEntity> {

        @Override
        public long getId(ScWorkOrderHiddenDangerEntity entity) {
            // A null id comes back as 0, which ObjectBox treats as an object that has not yet been
            // stored.
            Long id = entity.id;
            return id != null ? id : 0;
        }
    }

}
