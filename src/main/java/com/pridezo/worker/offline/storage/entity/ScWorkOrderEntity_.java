/*
 * Describes how ObjectBox stores ScWorkOrderEntity: its names, its entity id, each field as a
 * Property, and the relations to a task detail, a house and four child lists. Every member is a
 * static constant built when the class loads, and the EntityInfo methods at the end just return
 * those constants to the store. The Property constants feed both the all-properties array and the
 * relation definitions. The id getter turns the entity's nullable id into the store's long key,
 * and the cursor factory makes the cursor that writes the fields in each transaction.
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

public final class ScWorkOrderEntity_ implements EntityInfo<ScWorkOrderEntity> {

    /**
     * Name of the entity inside the database, here equal to the entity name; getDbName returns it.
     */
    public static final String __DB_NAME = "ScWorkOrderEntity";

    /**
     * Numeric id of this entity in the store's model, returned by getEntityId.
     */
    public static final int __ENTITY_ID = 15;

    public static final String __ENTITY_NAME = "ScWorkOrderEntity";

    public static final Class<ScWorkOrderEntity> __ENTITY_CLASS = ScWorkOrderEntity.class;

    /**
     * The store calls this factory to create a ScWorkOrderEntityCursor for each transaction that
     * reads or writes this entity.
     */
    public static final CursorFactory<ScWorkOrderEntity> __CURSOR_FACTORY = new ScWorkOrderEntityCursor.Factory();

    /**
     * Internal usage only.
     */
    static final ScWorkOrderEntityIdGetter __ID_GETTER = new ScWorkOrderEntityIdGetter();

    /**
     * Single shared instance that every Property and RelationInfo below takes as its owner. Static
     * fields are set up in text order, so it must stay declared above them or they would receive
     * null.
     */
    public static final ScWorkOrderEntity_ __INSTANCE = new ScWorkOrderEntity_();

    /**
     * The arguments are the owning info, the ordinal (its slot in __ALL_PROPERTIES), the property
     * id in the store's model, the Java type and the field name. For id they also include the id
     * flag and the database name; only id carries that flag, and __ID_PROPERTY points at it.
     */
    public static final Property<ScWorkOrderEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");
    public static final Property<ScWorkOrderEntity> scWorkOrderNo = new Property<>(__INSTANCE, 1, 2, String.class, "scWorkOrderNo");
    public static final Property<ScWorkOrderEntity> scTaskDetailExecNo = new Property<>(__INSTANCE, 2, 3, Long.class, "scTaskDetailExecNo");
    /**
     * houseId and scTaskDetailNo are primitive long, so they are never null; the house and
     * taskDetail to-one relations below use them as their target-id properties.
     */
    public static final Property<ScWorkOrderEntity> houseId = new Property<>(__INSTANCE, 3, 4, long.class, "houseId");
    public static final Property<ScWorkOrderEntity> responsiblePersonId = new Property<>(__INSTANCE, 4, 5, Long.class, "responsiblePersonId");
    public static final Property<ScWorkOrderEntity> responsiblePersonName = new Property<>(__INSTANCE, 5, 6, String.class, "responsiblePersonName");
    public static final Property<ScWorkOrderEntity> orderType = new Property<>(__INSTANCE, 6, 7, Integer.class, "orderType");
    public static final Property<ScWorkOrderEntity> serviceStartTime = new Property<>(__INSTANCE, 7, 8, Date.class, "serviceStartTime");
    public static final Property<ScWorkOrderEntity> completedTime = new Property<>(__INSTANCE, 8, 9, Date.class, "completedTime");
    public static final Property<ScWorkOrderEntity> scTaskDetailNo = new Property<>(__INSTANCE, 9, 10, long.class, "scTaskDetailNo");
    public static final Property<ScWorkOrderEntity> customerName = new Property<>(__INSTANCE, 10, 11, String.class, "customerName");
    public static final Property<ScWorkOrderEntity> customerContactNumber = new Property<>(__INSTANCE, 11, 12, String.class, "customerContactNumber");
    public static final Property<ScWorkOrderEntity> streetId = new Property<>(__INSTANCE, 12, 13, Long.class, "streetId");
    public static final Property<ScWorkOrderEntity> communityId = new Property<>(__INSTANCE, 13, 14, Long.class, "communityId");
    public static final Property<ScWorkOrderEntity> buildingNo = new Property<>(__INSTANCE, 14, 15, String.class, "buildingNo");
    public static final Property<ScWorkOrderEntity> detailAddress = new Property<>(__INSTANCE, 15, 16, String.class, "detailAddress");
    public static final Property<ScWorkOrderEntity> orderState = new Property<>(__INSTANCE, 16, 17, Integer.class, "orderState");
    public static final Property<ScWorkOrderEntity> resultState = new Property<>(__INSTANCE, 17, 18, Integer.class, "resultState");
    public static final Property<ScWorkOrderEntity> remark = new Property<>(__INSTANCE, 18, 19, String.class, "remark");
    /**
     * From here on, ordinal and property id differ: inspectionResults is ordinal 19 but id 29,
     * electronicSignatureFlag is ordinal 20 with id 20, and enterpriseId is ordinal 26 with id 23.
     * Code that needs a column must read the Property's id rather than assume it equals the
     * position.
     */
    public static final Property<ScWorkOrderEntity> inspectionResults = new Property<>(__INSTANCE, 19, 29, Integer.class, "inspectionResults");
    public static final Property<ScWorkOrderEntity> electronicSignatureFlag = new Property<>(__INSTANCE, 20, 20, Integer.class, "electronicSignatureFlag");
    public static final Property<ScWorkOrderEntity> electronicRemark = new Property<>(__INSTANCE, 21, 21, String.class, "electronicRemark");
    public static final Property<ScWorkOrderEntity> electronicSignature = new Property<>(__INSTANCE, 22, 22, String.class, "electronicSignature");
    public static final Property<ScWorkOrderEntity> electronicSignatureImageKey = new Property<>(__INSTANCE, 23, 32, String.class, "electronicSignatureImageKey");
    public static final Property<ScWorkOrderEntity> bookedFlag = new Property<>(__INSTANCE, 24, 30, Integer.class, "bookedFlag");
    public static final Property<ScWorkOrderEntity> readSafetyInstructions = new Property<>(__INSTANCE, 25, 31, Integer.class, "readSafetyInstructions");
    public static final Property<ScWorkOrderEntity> enterpriseId = new Property<>(__INSTANCE, 26, 23, Long.class, "enterpriseId");
    public static final Property<ScWorkOrderEntity> cityCode = new Property<>(__INSTANCE, 27, 24, Long.class, "cityCode");
    public static final Property<ScWorkOrderEntity> companyId = new Property<>(__INSTANCE, 28, 25, Long.class, "companyId");
    public static final Property<ScWorkOrderEntity> deptId = new Property<>(__INSTANCE, 29, 26, Long.class, "deptId");
    public static final Property<ScWorkOrderEntity> createTime = new Property<>(__INSTANCE, 30, 27, Date.class, "createTime");
    public static final Property<ScWorkOrderEntity> updateTime = new Property<>(__INSTANCE, 31, 28, Date.class, "updateTime");

    /**
     * Ordered by ordinal, so index i holds the property whose ordinal is i (id at 0 through
     * updateTime at 31). A new property needs the next ordinal and the matching slot here.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ScWorkOrderEntity>[] __ALL_PROPERTIES = new Property[]{
            id,
            scWorkOrderNo,
            scTaskDetailExecNo,
            houseId,
            responsiblePersonId,
            responsiblePersonName,
            orderType,
            serviceStartTime,
            completedTime,
            scTaskDetailNo,
            customerName,
            customerContactNumber,
            streetId,
            communityId,
            buildingNo,
            detailAddress,
            orderState,
            resultState,
            remark,
            inspectionResults,
            electronicSignatureFlag,
            electronicRemark,
            electronicSignature,
            electronicSignatureImageKey,
            bookedFlag,
            readSafetyInstructions,
            enterpriseId,
            cityCode,
            companyId,
            deptId,
            createTime,
            updateTime
    };

    public static final Property<ScWorkOrderEntity> __ID_PROPERTY = id;

    /**
     * To-one link from a work order to its task detail. scTaskDetailNo holds the target's id, and
     * the getter hands the store the entity's ToOne field so it can load or set the target.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<ScWorkOrderEntity, ScTaskDetailEntity> taskDetail = new RelationInfo<>(
            ScWorkOrderEntity_.__INSTANCE, ScTaskDetailEntity_.__INSTANCE,
            scTaskDetailNo,
            new ToOneGetter<ScWorkOrderEntity>() {
                @Override
                public ToOne<ScTaskDetailEntity> getToOne(ScWorkOrderEntity entity) {
                    return entity.taskDetail;
                }
            });

    /**
     * Same pattern for the house, with houseId as the target-id property.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<ScWorkOrderEntity, HouseEntity> house = new RelationInfo<>(
            ScWorkOrderEntity_.__INSTANCE, HouseEntity_.__INSTANCE,
            houseId,
            new ToOneGetter<ScWorkOrderEntity>() {
                @Override
                public ToOne<HouseEntity> getToOne(ScWorkOrderEntity entity) {
                    return entity.house;
                }
            });

    /**
     * To-many backlink: the work order keeps no column for these. Each
     * ScWorkOrderNotVisitImgEntity points back through its workOrderId property, so the list holds
     * the children whose workOrderId equals this order's id. The second getter returns the child's
     * ToOne back to the work order.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<ScWorkOrderEntity, ScWorkOrderNotVisitImgEntity> notVisitImages = new RelationInfo<>(
            ScWorkOrderEntity_.__INSTANCE, ScWorkOrderNotVisitImgEntity_.__INSTANCE,
            new ToManyGetter<ScWorkOrderEntity>() {
                @Override
                public List<ScWorkOrderNotVisitImgEntity> getToMany(ScWorkOrderEntity entity) {
                    return entity.notVisitImages;
                }
            },
            ScWorkOrderNotVisitImgEntity_.workOrderId,
            new ToOneGetter<ScWorkOrderNotVisitImgEntity>() {
                @Override
                public ToOne<ScWorkOrderEntity> getToOne(ScWorkOrderNotVisitImgEntity entity) {
                    return entity.workOrder;
                }
            });

    /**
     * Meter readings are linked the same way, through ScWorkOrderReadMeterEntity_.workOrderId and
     * the child's workOrder ToOne.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<ScWorkOrderEntity, ScWorkOrderReadMeterEntity> workOrderReadMeters = new RelationInfo<>(
            ScWorkOrderEntity_.__INSTANCE, ScWorkOrderReadMeterEntity_.__INSTANCE,
            new ToManyGetter<ScWorkOrderEntity>() {
                @Override
                public List<ScWorkOrderReadMeterEntity> getToMany(ScWorkOrderEntity entity) {
                    return entity.workOrderReadMeters;
                }
            },
            ScWorkOrderReadMeterEntity_.workOrderId,
            new ToOneGetter<ScWorkOrderReadMeterEntity>() {
                @Override
                public ToOne<ScWorkOrderEntity> getToOne(ScWorkOrderReadMeterEntity entity) {
                    return entity.workOrder;
                }
            });

    @SuppressWarnings("unchecked")
    public static final RelationInfo<ScWorkOrderEntity, ScWorkOrderCheckItemEntity> checkItems = new RelationInfo<>(
            ScWorkOrderEntity_.__INSTANCE, ScWorkOrderCheckItemEntity_.__INSTANCE,
            new ToManyGetter<ScWorkOrderEntity>() {
                @Override
                public List<ScWorkOrderCheckItemEntity> getToMany(ScWorkOrderEntity entity) {
                    return entity.checkItems;
                }
            },
            ScWorkOrderCheckItemEntity_.workOrderId,
            new ToOneGetter<ScWorkOrderCheckItemEntity>() {
                @Override
                public ToOne<ScWorkOrderEntity> getToOne(ScWorkOrderCheckItemEntity entity) {
                    return entity.workOrder;
                }
            });

    /**
     * Devices follow the same backlink pattern as the check items above, through
     * ScWorkOrderDeviceEntity_.workOrderId.
     */
    @SuppressWarnings("unchecked")
    public static final RelationInfo<ScWorkOrderEntity, ScWorkOrderDeviceEntity> devices = new RelationInfo<>(
            ScWorkOrderEntity_.__INSTANCE, ScWorkOrderDeviceEntity_.__INSTANCE,
            new ToManyGetter<ScWorkOrderEntity>() {
                @Override
                public List<ScWorkOrderDeviceEntity> getToMany(ScWorkOrderEntity entity) {
                    return entity.devices;
                }
            },
            ScWorkOrderDeviceEntity_.workOrderId,
            new ToOneGetter<ScWorkOrderDeviceEntity>() {
                @Override
                public ToOne<ScWorkOrderEntity> getToOne(ScWorkOrderDeviceEntity entity) {
                    return entity.workOrder;
                }
            });

    /**
     * Gives the store's key for an entity: a null id maps to 0, which the store treats as not yet
     * put. For example, a new order with id null yields 0, and the next put assigns it a fresh id.
     */
    static final class ScWorkOrderEntityIdGetter implements IdGetter<ScWorkOrderEntity> {
        @Override
        public long getId(ScWorkOrderEntity object) {
            Long id = object.id;
            return id != null ? id : 0;
        }
    }

    @Override
    public Class<ScWorkOrderEntity> getEntityClass() {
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

    /**
     * Returns the shared static array itself, so a caller that changes it changes it for every
     * user of this class.
     */
    @Override
    public Property<ScWorkOrderEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<ScWorkOrderEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<ScWorkOrderEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<ScWorkOrderEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }
}
