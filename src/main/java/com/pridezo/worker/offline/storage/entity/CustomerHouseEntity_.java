/*
 * Describes CustomerHouseEntity to the store: four properties with mchrId as the id, two to-one
 * relations keyed by customerId and houseId, and the cursor factory and id getter used for writes.
 * CustomerEntity_.customerHouse points its backlink at this class's customerId property and
 * customer ToOne, so a change to either side affects both relations.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

public final class CustomerHouseEntity_ implements EntityInfo<CustomerHouseEntity> {

    // Leave INSTANCE first to ensure Properties etc. can use them
    public static final CustomerHouseEntity_ __INSTANCE = new CustomerHouseEntity_();

    public static final Property<CustomerHouseEntity> mchrId = new Property<>(__INSTANCE, 0, 1, Long.class, "mchrId", true, "mchrId");

    /**
     * Ordinal and id differ here: relationType has ordinal 1 and id 4, while customerId and
     * houseId have ids 2 and 3. Array position and model id must each be taken from the matching
     * argument, and the cursor sends the id.
     */
    public static final Property<CustomerHouseEntity> relationType = new Property<>(__INSTANCE, 1, 4, Integer.class, "relationType");

    /**
     * The keys use primitive long, so a link without a target holds 0 rather than null.
     */
    public static final Property<CustomerHouseEntity> customerId = new Property<>(__INSTANCE, 2, 2, long.class, "customerId");

    public static final Property<CustomerHouseEntity> houseId = new Property<>(__INSTANCE, 3, 3, long.class, "houseId");

    @SuppressWarnings("unchecked")
    public static final Property<CustomerHouseEntity>[] __ALL_PROPERTIES = new Property[]{
        mchrId,
        relationType,
        customerId,
        houseId
    };

    public static final Property<CustomerHouseEntity> __ID_PROPERTY = mchrId;

    /**
     * To-one relation to the customer, whose target id is kept in customerId. The getter hands the
     * store the ToOne field so it can read or set that key.
     */
    public static final RelationInfo<CustomerHouseEntity, CustomerEntity> customer = new RelationInfo<>(
            __INSTANCE,
            CustomerEntity_.__INSTANCE,
            customerId,
            new ToOneGetter<CustomerHouseEntity>() {
                @Override
                public ToOne<CustomerEntity> getToOne(CustomerHouseEntity entity) {
                    return entity.customer;
                }
            }
    );

    /**
     * Same form for the house, keyed by houseId and reached through the house ToOne.
     */
    public static final RelationInfo<CustomerHouseEntity, HouseEntity> house = new RelationInfo<>(
            __INSTANCE,
            HouseEntity_.__INSTANCE,
            houseId,
            new ToOneGetter<CustomerHouseEntity>() {
                @Override
                public ToOne<HouseEntity> getToOne(CustomerHouseEntity entity) {
                    return entity.house;
                }
            }
    );

    @Override
    public Class<CustomerHouseEntity> getEntityClass() {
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
    public Property<CustomerHouseEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CustomerHouseEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CustomerHouseEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CustomerHouseEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final String __DB_NAME = "CustomerHouseEntity";

    public static final int __ENTITY_ID = 5;

    public static final String __ENTITY_NAME = "CustomerHouseEntity";

    public static final Class<CustomerHouseEntity> __ENTITY_CLASS = CustomerHouseEntity.class;

    public static final CursorFactory<CustomerHouseEntity> __CURSOR_FACTORY = new CustomerHouseEntityCursor.Factory();

    static final CustomerHouseEntityIdGetter __ID_GETTER = new CustomerHouseEntityIdGetter();

    /**
     * A null mchrId reads as 0, which marks a link not yet stored. CustomerHouseEntityCursor.put
     * then writes the assigned id back into the field.
     */
    static final class CustomerHouseEntityIdGetter implements IdGetter<CustomerHouseEntity> {
        @Override
        public long getId(CustomerHouseEntity object) {
            Long id = object.mchrId;
            return id != null ? id : 0;
        }
    }
}
