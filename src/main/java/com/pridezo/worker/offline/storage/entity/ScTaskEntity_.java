/*
 * Describes ScTaskEntity to ObjectBox: sixteen properties with scTaskNo as the id, the id getter,
 * the cursor factory and the taskDetails one-to-many relation. ScTaskEntityCursor reads the
 * property ids and the id getter from here during put. The ToMany field in ScTaskEntity is built
 * from the taskDetails relation info. Each property and relation refers to the shared __INSTANCE.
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
 * Properties for entity "ScTaskEntity". Can be used for QueryBuilder and for referencing DB names.
 */
public final class ScTaskEntity_ implements EntityInfo<ScTaskEntity> {

    public static final String __DB_NAME = "ScTaskEntity";

    /**
     * Must stay above the properties and the relation, because static fields initialize top to
     * bottom and each of them takes __INSTANCE.
     */
    public final static ScTaskEntity_ __INSTANCE = new ScTaskEntity_();

    /**
     * Each property gets an ordinal from 0 to 15 and a property id one higher, 1 to 16, and the
     * cursor tags values with that id. The extra true and name mark scTaskNo as the id property.
     */
    public static final Property<ScTaskEntity> scTaskNo = new Property<>(__INSTANCE, 0, 1, Long.class, "scTaskNo", true, "scTaskNo");
    public static final Property<ScTaskEntity> taskName = new Property<>(__INSTANCE, 1, 2, String.class, "taskName");
    public static final Property<ScTaskEntity> taskType = new Property<>(__INSTANCE, 2, 3, Integer.class, "taskType");
    public static final Property<ScTaskEntity> taskState = new Property<>(__INSTANCE, 3, 4, Integer.class, "taskState");
    /**
     * The cursor stores these Date properties as millisecond longs.
     */
    public static final Property<ScTaskEntity> taskStartTime = new Property<>(__INSTANCE, 4, 5, Date.class, "taskStartTime");
    public static final Property<ScTaskEntity> taskEndTime = new Property<>(__INSTANCE, 5, 6, Date.class, "taskEndTime");
    public static final Property<ScTaskEntity> taskReleaseTime = new Property<>(__INSTANCE, 6, 7, Date.class, "taskReleaseTime");
    public static final Property<ScTaskEntity> taskRemark = new Property<>(__INSTANCE, 7, 8, String.class, "taskRemark");
    public static final Property<ScTaskEntity> enterpriseId = new Property<>(__INSTANCE, 8, 9, Long.class, "enterpriseId");
    public static final Property<ScTaskEntity> cityCode = new Property<>(__INSTANCE, 9, 10, Long.class, "cityCode");
    public static final Property<ScTaskEntity> companyId = new Property<>(__INSTANCE, 10, 11, Long.class, "companyId");
    public static final Property<ScTaskEntity> deptId = new Property<>(__INSTANCE, 11, 12, Long.class, "deptId");
    public static final Property<ScTaskEntity> deliveryMode = new Property<>(__INSTANCE, 12, 13, Integer.class, "deliveryMode");
    public static final Property<ScTaskEntity> userType = new Property<>(__INSTANCE, 13, 14, Integer.class, "userType");
    public static final Property<ScTaskEntity> screateTime = new Property<>(__INSTANCE, 14, 15, Date.class, "screateTime");
    public static final Property<ScTaskEntity> supdateTime = new Property<>(__INSTANCE, 15, 16, Date.class, "supdateTime");

    /**
     * Listed in ordinal order, 0 for scTaskNo through 15 for supdateTime.
     */
    @SuppressWarnings("unchecked")
    public final static Property<ScTaskEntity>[] __ALL_PROPERTIES = new Property[]{
            scTaskNo,
            taskName,
            taskType,
            taskState,
            taskStartTime,
            taskEndTime,
            taskReleaseTime,
            taskRemark,
            enterpriseId,
            cityCode,
            companyId,
            deptId,
            deliveryMode,
            userType,
            screateTime,
            supdateTime
    };

    /**
     * scTaskNo doubles as the object id, so the store assigns a task's number when it is null at
     * put.
     */
    public final static Property<ScTaskEntity> __ID_PROPERTY = scTaskNo;

    @Override
    @SuppressWarnings("unchecked")
    public Property<ScTaskEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Property<ScTaskEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public IdGetter<ScTaskEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public String getDbName() {
        // Same literal as __DB_NAME and __ENTITY_NAME; they must stay equal.
        return "ScTaskEntity";
    }

    @Override
    public Class<ScTaskEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final int __ENTITY_ID = 13;

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    public static final String __ENTITY_NAME = "ScTaskEntity";

    @Override
    public CursorFactory<ScTaskEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    public static final Class<ScTaskEntity> __ENTITY_CLASS = ScTaskEntity.class;
    public static final CursorFactory<ScTaskEntity> __CURSOR_FACTORY = new ScTaskEntityCursor.Factory();

    static final class ScTaskEntityIdGetter implements IdGetter<ScTaskEntity> {
        @Override
        public long getId(ScTaskEntity object) {
            // Null becomes 0, the id of an object never stored.
            Long scTaskNo = object.scTaskNo;
            return scTaskNo != null ? scTaskNo.longValue() : 0L;
        }
    }

    static final ScTaskEntityIdGetter __ID_GETTER = new ScTaskEntityIdGetter();

    /**
     * A one-to-many relation kept on the detail side. Each ScTaskDetailEntity stores its task's id
     * in scTaskNo, and the list holds the details whose scTaskNo equals this task's id. The first
     * getter returns the task's list and the second a detail's task link, so both ends rest on the
     * same column.
     */
    public static final RelationInfo<ScTaskEntity, ScTaskDetailEntity> taskDetails = new RelationInfo<ScTaskEntity, ScTaskDetailEntity>(ScTaskEntity_.__INSTANCE, ScTaskDetailEntity_.__INSTANCE, new ToManyGetter<ScTaskEntity>() {
        @Override
        public List<ScTaskDetailEntity> getToMany(ScTaskEntity scTaskEntity) {
            return scTaskEntity.taskDetails;
        }
    }, ScTaskDetailEntity_.scTaskNo
            , new ToOneGetter<ScTaskDetailEntity>() {
        @Override
        public ToOne<ScTaskEntity> getToOne(ScTaskDetailEntity entity) {
            return entity.task;
        }
    });
}
