/*
 * Describes the ScWorkOrderCheckItemEntity type to ObjectBox: its entity id and names, one
 * Property per stored field, the id property and getter, the cursor factory, and three relations.
 * The cursor reads property ids from these Property objects, and the store reaches the cursor
 * through getCursorFactory. Static fields initialise in the order written. __INSTANCE must
 * therefore come before the properties that reference it, the properties before __ALL_PROPERTIES,
 * and workOrderId before the workOrder relation. Reordering them would leave null references.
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

/**
 * 实体类 {@link ScWorkOrderCheckItemEntity} のプロパティ。
 *
 */
public final class ScWorkOrderCheckItemEntity_ implements EntityInfo<ScWorkOrderCheckItemEntity> {

    public static final String __DB_NAME = "ScWorkOrderCheckItemEntity";

    /**
     * Must match the literal returned by getEntityId, which does not read this constant.
     */
    public static final int __ENTITY_ID = 14;

    public static final String __ENTITY_NAME = "ScWorkOrderCheckItemEntity";

    public static final Class<ScWorkOrderCheckItemEntity> __ENTITY_CLASS = ScWorkOrderCheckItemEntity.class;

    public static final CursorFactory<ScWorkOrderCheckItemEntity> __CURSOR_FACTORY = new ScWorkOrderCheckItemEntityCursor.Factory();

    static final ScWorkOrderCheckItemEntityIdGetter __ID_GETTER = new ScWorkOrderCheckItemEntityIdGetter();

    public final static ScWorkOrderCheckItemEntity_ __INSTANCE = new ScWorkOrderCheckItemEntity_();

    /**
     * The arguments are the metadata instance, the ordinal (the position in __ALL_PROPERTIES), the
     * property id stored in the model, the Java type and the name; the extra true and name mark id
     * as the id property. Ordinals run 0 to 15 in order, but property ids do not: checkAlias is
     * ordinal 4 with id 15, and sortNo is ordinal 15 with id 16.
     */
    public final static Property<ScWorkOrderCheckItemEntity> id =
            new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    public final static Property<ScWorkOrderCheckItemEntity> itemId =
            new Property<>(__INSTANCE, 1, 2, Long.class, "itemId");

    public final static Property<ScWorkOrderCheckItemEntity> pciId =
            new Property<>(__INSTANCE, 2, 3, Integer.class, "pciId");

    public final static Property<ScWorkOrderCheckItemEntity> itemName =
            new Property<>(__INSTANCE, 3, 4, String.class, "itemName");

    public final static Property<ScWorkOrderCheckItemEntity> checkAlias =
            new Property<>(__INSTANCE, 4, 15, String.class, "checkAlias");

    public final static Property<ScWorkOrderCheckItemEntity> userType =
            new Property<>(__INSTANCE, 5, 11, Integer.class, "userType");

    public final static Property<ScWorkOrderCheckItemEntity> checkType =
            new Property<>(__INSTANCE, 6, 5, Integer.class, "checkType");

    public final static Property<ScWorkOrderCheckItemEntity> checkStatus =
            new Property<>(__INSTANCE, 7, 6, Integer.class, "checkStatus");

    public final static Property<ScWorkOrderCheckItemEntity> isLastHiddenDangerItem =
            new Property<>(__INSTANCE, 8, 7, Boolean.class, "isLastHiddenDangerItem");

    public final static Property<ScWorkOrderCheckItemEntity> inOutdoorFlag =
            new Property<>(__INSTANCE, 9, 8, Integer.class, "inOutdoorFlag");

    public final static Property<ScWorkOrderCheckItemEntity> createTime =
            new Property<>(__INSTANCE, 10, 9, Date.class, "createTime");

    public final static Property<ScWorkOrderCheckItemEntity> updateTime =
            new Property<>(__INSTANCE, 11, 10, Date.class, "updateTime");

    /**
     * This is a primitive long, unlike the other numeric fields, so it cannot be null. It is the
     * key the workOrder relation is stored in.
     */
    public final static Property<ScWorkOrderCheckItemEntity> workOrderId =
            new Property<>(__INSTANCE, 12, 12, long.class, "workOrderId");

    public final static Property<ScWorkOrderCheckItemEntity> enterpriseId =
            new Property<>(__INSTANCE, 13, 13, Long.class, "enterpriseId");

    public final static Property<ScWorkOrderCheckItemEntity> companyId =
            new Property<>(__INSTANCE, 14, 14, Long.class, "companyId");

    public final static Property<ScWorkOrderCheckItemEntity> sortNo =
            new Property<>(__INSTANCE, 15, 16, Integer.class, "sortNo");

    /**
     * Listed in ordinal order, so each property's index equals its ordinal.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ScWorkOrderCheckItemEntity>[] __ALL_PROPERTIES = (Property<ScWorkOrderCheckItemEntity>[]) new Property<?>[]{
            id,
            itemId,
            pciId,
            itemName,
            checkAlias,
            userType,
            checkType,
            checkStatus,
            isLastHiddenDangerItem,
            inOutdoorFlag,
            createTime,
            updateTime,
            workOrderId,
            enterpriseId,
            companyId,
            sortNo
    };

    public final static Property<ScWorkOrderCheckItemEntity> __ID_PROPERTY = id;

    @Override
    public Property<ScWorkOrderCheckItemEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     * To-one relation kept in workOrderId. The getter gives the store the entity's ToOne field,
     * which the cursor's put checks for a target that still needs storing.
     */
    public final static RelationInfo<ScWorkOrderCheckItemEntity, ScWorkOrderEntity> workOrder =
            new RelationInfo<>(__INSTANCE, ScWorkOrderEntity_.__INSTANCE,
                    workOrderId, new ToOneGetter<ScWorkOrderCheckItemEntity>() {
                @Override
                public ToOne<ScWorkOrderEntity> getToOne(ScWorkOrderCheckItemEntity entity) {
                    return entity.workOrder;
                }
            });
    /**
     * To-many backlink: hiddenDangers holds the ScWorkOrderHiddenDangerEntity objects whose
     * workOrderCheckItemId points at this item. The second getter reaches each child's
     * workOrderCheckItem ToOne, so the link is kept on the child side.
     */
    public final static RelationInfo<ScWorkOrderCheckItemEntity, ScWorkOrderHiddenDangerEntity> hiddenDangers =
            new RelationInfo<>(__INSTANCE, ScWorkOrderHiddenDangerEntity_.__INSTANCE, new ToManyGetter<ScWorkOrderCheckItemEntity>() {
                @Override
                public List<ScWorkOrderHiddenDangerEntity> getToMany(ScWorkOrderCheckItemEntity entity) {
                    return entity.hiddenDangers;
                }
            }, ScWorkOrderHiddenDangerEntity_.workOrderCheckItemId, new ToOneGetter<ScWorkOrderHiddenDangerEntity>() {
                @Override
                public ToOne<ScWorkOrderCheckItemEntity> getToOne(ScWorkOrderHiddenDangerEntity entity) {
                    return entity.workOrderCheckItem;
                }
            });

    /**
     * Same backlink shape as hiddenDangers, for ScWorkOrderKeyPositionEntity through its
     * workOrderCheckItemId.
     */
    public final static RelationInfo<ScWorkOrderCheckItemEntity, ScWorkOrderKeyPositionEntity> keyPositions =
            new RelationInfo<>(__INSTANCE, ScWorkOrderKeyPositionEntity_.__INSTANCE, new ToManyGetter<ScWorkOrderCheckItemEntity>() {
                @Override
                public List<ScWorkOrderKeyPositionEntity> getToMany(ScWorkOrderCheckItemEntity entity) {
                    return entity.keyPositions;
                }
            }, ScWorkOrderKeyPositionEntity_.workOrderCheckItemId, new ToOneGetter<ScWorkOrderKeyPositionEntity>() {
                @Override
                public ToOne<ScWorkOrderCheckItemEntity> getToOne(ScWorkOrderKeyPositionEntity entity) {
                    return entity.workOrderCheckItem;
                }
            });

    @Override
    public Class<ScWorkOrderCheckItemEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     * getEntityName and getDbName return literals instead of __ENTITY_NAME and __DB_NAME, so a
     * rename must change both.
     */
    @Override
    public String getEntityName() {
        return "ScWorkOrderCheckItemEntity";
    }

    @Override
    public String getDbName() {
        return "ScWorkOrderCheckItemEntity";
    }

    @Override
    public Property<ScWorkOrderCheckItemEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<ScWorkOrderCheckItemEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ScWorkOrderCheckItemEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return 14;
    }

    /**
     * A null id means the object has not been stored yet and is reported as 0, the same value the
     * cursor passes for a new object.
     */
    static final class ScWorkOrderCheckItemEntityIdGetter implements IdGetter<ScWorkOrderCheckItemEntity> {
        @Override
        public long getId(ScWorkOrderCheckItemEntity object) {
            Long id = object.id;
            return id != null ? id : 0;
        }
    }
}
