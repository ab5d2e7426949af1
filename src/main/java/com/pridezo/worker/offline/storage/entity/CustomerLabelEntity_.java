/*
 * Describes CustomerLabelEntity to the store: five properties with id as the id property, to-one
 * relations to LabelEntity and CustomerEntity over labelId and customerId, and the cursor factory
 * and id getter. CustomerEntity_.customerLabels uses this class's customerId property and customer
 * getter as its backlink, so the customer relation here serves both directions.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class CustomerLabelEntity_ implements EntityInfo<CustomerLabelEntity> {

    // Leave INSTANCE first to ensure Properties etc. can use them
    public static final CustomerLabelEntity_ __INSTANCE = new CustomerLabelEntity_();

    /**
     * Ordinals 0 to 4 and ids 1 to 5 move together here, and __ALL_PROPERTIES lists the properties
     * in that order.
     */
    public static final Property<CustomerLabelEntity> id = new Property<>(__INSTANCE, 0, 1, Long.class, "id", true, "id");

    /**
     * Primitive long keys, so a link with no target holds 0 rather than null.
     */
    public static final Property<CustomerLabelEntity> customerId = new Property<>(__INSTANCE, 1, 2, long.class, "customerId");

    public static final Property<CustomerLabelEntity> labelId = new Property<>(__INSTANCE, 2, 3, long.class, "labelId");

    /**
     * The cursor writes these dates as epoch milliseconds and skips them when they are null.
     */
    public static final Property<CustomerLabelEntity> screateTime = new Property<>(__INSTANCE, 3, 4, Date.class, "screateTime");

    public static final Property<CustomerLabelEntity> supdateTime = new Property<>(__INSTANCE, 4, 5, Date.class, "supdateTime");

    @SuppressWarnings("unchecked")
    public static final Property<CustomerLabelEntity>[] __ALL_PROPERTIES = new Property[]{
        id,
        customerId,
        labelId,
        screateTime,
        supdateTime
    };

    public static final Property<CustomerLabelEntity> __ID_PROPERTY = id;

    /**
     * Label relation: the target id is kept in labelId and reached through the label ToOne.
     */
    public static final RelationInfo<CustomerLabelEntity, LabelEntity> label = new RelationInfo<>(
            __INSTANCE,
            LabelEntity_.__INSTANCE,
            labelId,
            new ToOneGetter<CustomerLabelEntity>() {
                @Override
                public ToOne<LabelEntity> getToOne(CustomerLabelEntity entity) {
                    return entity.label;
                }
            }
    );

    /**
     * Customer relation over customerId. CustomerEntity_.customerLabels reuses this same property
     * and ToOne for its backlink.
     */
    public static final RelationInfo<CustomerLabelEntity, CustomerEntity> customer = new RelationInfo<>(
            __INSTANCE,
            CustomerEntity_.__INSTANCE,
            customerId,
            new ToOneGetter<CustomerLabelEntity>() {
                @Override
                public ToOne<CustomerEntity> getToOne(CustomerLabelEntity entity) {
                    return entity.customer;
                }
            }
    );

    @Override
    public Class<CustomerLabelEntity> getEntityClass() {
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
    public Property<CustomerLabelEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CustomerLabelEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CustomerLabelEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CustomerLabelEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final String __DB_NAME = "CustomerLabelEntity";

    public static final int __ENTITY_ID = 24;

    public static final String __ENTITY_NAME = "CustomerLabelEntity";

    public static final Class<CustomerLabelEntity> __ENTITY_CLASS = CustomerLabelEntity.class;

    public static final CursorFactory<CustomerLabelEntity> __CURSOR_FACTORY = new CustomerLabelEntityCursor.Factory();

    static final CustomerLabelEntityIdGetter __ID_GETTER = new CustomerLabelEntityIdGetter();

    /**
     * A null id reads as 0, which marks a label link not yet stored. After a put, entity.id holds
     * the assigned id.
     */
    static final class CustomerLabelEntityIdGetter implements IdGetter<CustomerLabelEntity> {
        @Override
        public long getId(CustomerLabelEntity object) {
            Long id = object.id;
            return id != null ? id : 0;
        }
    }
}
