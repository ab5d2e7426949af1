/*
 * Describes ScTaskDetailEntity to ObjectBox. It gives the entity's name and id, each stored
 * property with its ordinal and property id, the id getter, the cursor factory and the two
 * relations. The cursor reads property ids from the Property fields here, and the entity's task
 * and detailTags fields are built from the RelationInfo objects defined below. Every Property and
 * RelationInfo references the shared __INSTANCE.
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
 * Properties for entity "ScTaskDetailEntity".
 */
public final class ScTaskDetailEntity_ implements EntityInfo<ScTaskDetailEntity> {

    public static final String __DB_NAME = "ScTaskDetailEntity";

    /**
     * Returned by getEntityId to identify this entity in the store's model.
     */
    public static final int __ENTITY_ID = 12;

    public static final String __ENTITY_NAME = "ScTaskDetailEntity";

    public static final Class<ScTaskDetailEntity> __ENTITY_CLASS = ScTaskDetailEntity.class;

    public static final CursorFactory<ScTaskDetailEntity> __CURSOR_FACTORY = new ScTaskDetailEntityCursor.Factory();

    /**
     * The same getter the cursor uses as ID_GETTER.
     */
    @Internal
    static final ScTaskDetailEntityIdGetter __ID_GETTER = new ScTaskDetailEntityIdGetter();

    /**
     * Static fields initialise in textual order, so this must stay above the Property and
     * RelationInfo fields; if it were declared after them, they would receive null.
     */
    public final static ScTaskDetailEntity_ __INSTANCE = new ScTaskDetailEntity_();

    /**
     * Arguments are ordinal, property id, Java type and name; the trailing true and repeated name
     * mark scTaskDetailNo as the id property.
     */
    public final static Property<ScTaskDetailEntity> scTaskDetailNo = new Property<>(__INSTANCE, 0, 1, Long.class, "scTaskDetailNo", true, "scTaskDetailNo");

    public final static Property<ScTaskDetailEntity> taskType = new Property<>(__INSTANCE, 1, 2, Integer.class, "taskType");

    public final static Property<ScTaskDetailEntity> streetId = new Property<>(__INSTANCE, 2, 3, Long.class, "streetId");

    public final static Property<ScTaskDetailEntity> communityId = new Property<>(__INSTANCE, 3, 4, Long.class, "communityId");

    public final static Property<ScTaskDetailEntity> buildingNo = new Property<>(__INSTANCE, 4, 5, String.class, "buildingNo");

    public final static Property<ScTaskDetailEntity> detailAddress = new Property<>(__INSTANCE, 5, 6, String.class, "detailAddress");

    public final static Property<ScTaskDetailEntity> houseId = new Property<>(__INSTANCE, 6, 7, Long.class, "houseId");

    public final static Property<ScTaskDetailEntity> customerName = new Property<>(__INSTANCE, 7, 8, String.class, "customerName");

    public final static Property<ScTaskDetailEntity> customerContactNumber = new Property<>(__INSTANCE, 8, 9, String.class, "customerContactNumber");

    public final static Property<ScTaskDetailEntity> planDate = new Property<>(__INSTANCE, 9, 10, Date.class, "planDate");

    public final static Property<ScTaskDetailEntity> planState = new Property<>(__INSTANCE, 10, 11, Integer.class, "planState");

    public final static Property<ScTaskDetailEntity> finishedTime = new Property<>(__INSTANCE, 11, 12, Date.class, "finishedTime");

    public final static Property<ScTaskDetailEntity> responsiblePersonId = new Property<>(__INSTANCE, 12, 13, Long.class, "responsiblePersonId");

    public final static Property<ScTaskDetailEntity> responsiblePersonName = new Property<>(__INSTANCE, 13, 14, String.class, "responsiblePersonName");

    public final static Property<ScTaskDetailEntity> enterpriseId = new Property<>(__INSTANCE, 14, 15, Long.class, "enterpriseId");

    public final static Property<ScTaskDetailEntity> cityCode = new Property<>(__INSTANCE, 15, 16, Long.class, "cityCode");

    public final static Property<ScTaskDetailEntity> companyId = new Property<>(__INSTANCE, 16, 17, Long.class, "companyId");

    public final static Property<ScTaskDetailEntity> deptId = new Property<>(__INSTANCE, 17, 18, Long.class, "deptId");

    public final static Property<ScTaskDetailEntity> noVisitCount = new Property<>(__INSTANCE, 18, 19, Integer.class, "noVisitCount");

    public final static Property<ScTaskDetailEntity> outdoorFlag = new Property<>(__INSTANCE, 19, 20, Integer.class, "outdoorFlag");

    public final static Property<ScTaskDetailEntity> sortNo = new Property<>(__INSTANCE, 20, 21, Integer.class, "sortNo");

    public final static Property<ScTaskDetailEntity> phoneFlag = new Property<>(__INSTANCE, 21, 22, Integer.class, "phoneFlag");

    public final static Property<ScTaskDetailEntity> screateTime = new Property<>(__INSTANCE, 22, 23, Date.class, "screateTime");

    public final static Property<ScTaskDetailEntity> supdateTime = new Property<>(__INSTANCE, 23, 24, Date.class, "supdateTime");

    /**
     * Property ids stop following the ordinals here: deleteFlag has ordinal 24 and id 28, scTaskNo
     * has 25 and 25, and isOutdoorComplete has 26 and 29. The two numbers must not be swapped when
     * editing.
     */
    public final static Property<ScTaskDetailEntity> deleteFlag = new Property<>(__INSTANCE, 24, 28, Integer.class, "deleteFlag");

    /**
     * long rather than Long, so it is always written; it is also the target-id property of the
     * task relation.
     */
    public final static Property<ScTaskDetailEntity> scTaskNo = new Property<>(__INSTANCE, 25, 25, long.class, "scTaskNo");

    public final static Property<ScTaskDetailEntity> isOutdoorComplete = new Property<>(__INSTANCE, 26, 29, boolean.class, "isOutdoorComplete");

    /**
     * Listed in ordinal order, which matches the second argument of each Property above.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ScTaskDetailEntity>[] __ALL_PROPERTIES = new Property[]{
            scTaskDetailNo,
            taskType,
            streetId,
            communityId,
            buildingNo,
            detailAddress,
            houseId,
            customerName,
            customerContactNumber,
            planDate,
            planState,
            finishedTime,
            responsiblePersonId,
            responsiblePersonName,
            enterpriseId,
            cityCode,
            companyId,
            deptId,
            noVisitCount,
            outdoorFlag,
            sortNo,
            phoneFlag,
            screateTime,
            supdateTime,
            deleteFlag,
            scTaskNo,
            isOutdoorComplete
    };

    public final static Property<ScTaskDetailEntity> __ID_PROPERTY = scTaskDetailNo;

    @Override
    public Class<ScTaskDetailEntity> getEntityClass() {
        return __ENTITY_CLASS;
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
    public Property<ScTaskDetailEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ScTaskDetailEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ScTaskDetailEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ScTaskDetailEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Internal
    static final class ScTaskDetailEntityIdGetter implements IdGetter<ScTaskDetailEntity> {
        public long getId(ScTaskDetailEntity object) {
            Long id = object.scTaskDetailNo;
            // A null id becomes 0, so a new entity can be put without setting scTaskDetailNo
            // first.
            return id != null ? id : 0;
        }
    }

    /**
     * To-one relation "task" to target entity "ScTaskEntity".
     */
    public final static RelationInfo<ScTaskDetailEntity, ScTaskEntity> task = new RelationInfo<>(__INSTANCE, ScTaskEntity_.__INSTANCE,
            scTaskNo, new ToOneGetter<ScTaskDetailEntity>() {
        // Lets the store reach an entity's task ToOne; the relation uses scTaskNo as the stored id
        // of its ScTaskEntity target.
        @Override
        public ToOne<ScTaskEntity> getToOne(ScTaskDetailEntity entity) {
            return entity.task;
        }
    });

    /**
     * To-many relation "detailTags" to target entity "ScTaskDetailTagEntity".
     */
    public final static RelationInfo<ScTaskDetailEntity, ScTaskDetailTagEntity> detailTags = new RelationInfo<>(__INSTANCE, ScTaskDetailTagEntity_.__INSTANCE, new ToManyGetter<ScTaskDetailEntity>() {
        // Returns the live detailTags ToMany, the same object the cursor passes to
        // checkApplyToManyToDb after each put.
        @Override
        public List<ScTaskDetailTagEntity> getToMany(ScTaskDetailEntity entity) {
            return entity.detailTags;
        }
    }, 1);
}
