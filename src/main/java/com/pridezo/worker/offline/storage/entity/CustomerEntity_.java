/*
 * Describes the stored layout of CustomerEntity to the ObjectBox store: one Property per persisted
 * field, the id property, two to-many relations, and the cursor factory and id getter the store
 * uses to write and identify objects. The store reads these through the EntityInfo methods, while
 * queries can use the public Property and RelationInfo constants directly. Both relations are
 * backlinks. A customer's houses and labels are not columns of the customer; they are found
 * through the customerId foreign key and the customer ToOne on each CustomerHouseEntity and
 * CustomerLabelEntity.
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

public final class CustomerEntity_ implements EntityInfo<CustomerEntity> {

    // Leave INSTANCE first to ensure Properties etc. can use them
    public static final CustomerEntity_ __INSTANCE = new CustomerEntity_();

    /**
     * The arguments are the owning entity, the ordinal within __ALL_PROPERTIES, the property id in
     * the stored model, the Java type and the field name. This one also passes the id flag and a
     * database name. customerId is the only property marked as id, so __ID_PROPERTY and the id
     * getter below both go through it.
     */
    public static final Property<CustomerEntity> customerId = new Property<>(__INSTANCE, 0, 1, Long.class, "customerId", true, "customerId");

    /**
     * Across all 22 properties the ordinal and id advance together from 0 and 1, so each id here
     * is its ordinal plus one, for example ordinal 21, id 22 for supdateTime. Wrapper types mirror
     * fields that may be null on CustomerEntity.
     */
    public static final Property<CustomerEntity> userType = new Property<>(__INSTANCE, 1, 2, Integer.class, "userType");

    public static final Property<CustomerEntity> userSubType = new Property<>(__INSTANCE, 2, 3, Integer.class, "userSubType");

    public static final Property<CustomerEntity> customerName = new Property<>(__INSTANCE, 3, 4, String.class, "customerName");

    public static final Property<CustomerEntity> customerAbbreviation = new Property<>(__INSTANCE, 4, 5, String.class, "customerAbbreviation");

    public static final Property<CustomerEntity> customerTel = new Property<>(__INSTANCE, 5, 6, String.class, "customerTel");

    public static final Property<CustomerEntity> customerEmail = new Property<>(__INSTANCE, 6, 7, String.class, "customerEmail");

    public static final Property<CustomerEntity> gender = new Property<>(__INSTANCE, 7, 8, Integer.class, "gender");

    public static final Property<CustomerEntity> credentialType = new Property<>(__INSTANCE, 8, 9, Integer.class, "credentialType");

    public static final Property<CustomerEntity> credentialNo = new Property<>(__INSTANCE, 9, 10, String.class, "credentialNo");

    public static final Property<CustomerEntity> remark = new Property<>(__INSTANCE, 10, 11, String.class, "remark");

    public static final Property<CustomerEntity> enterpriseId = new Property<>(__INSTANCE, 11, 12, Long.class, "enterpriseId");

    public static final Property<CustomerEntity> customerTel2 = new Property<>(__INSTANCE, 12, 13, String.class, "customerTel2");

    public static final Property<CustomerEntity> customerTel3 = new Property<>(__INSTANCE, 13, 14, String.class, "customerTel3");

    public static final Property<CustomerEntity> contactName = new Property<>(__INSTANCE, 14, 15, String.class, "contactName");

    public static final Property<CustomerEntity> contactTel = new Property<>(__INSTANCE, 15, 16, String.class, "contactTel");

    public static final Property<CustomerEntity> contactName2 = new Property<>(__INSTANCE, 16, 17, String.class, "contactName2");

    public static final Property<CustomerEntity> contactTel2 = new Property<>(__INSTANCE, 17, 18, String.class, "contactTel2");

    public static final Property<CustomerEntity> contactName3 = new Property<>(__INSTANCE, 18, 19, String.class, "contactName3");

    public static final Property<CustomerEntity> contactTel3 = new Property<>(__INSTANCE, 19, 20, String.class, "contactTel3");

    /**
     * The Date fields are held by the store as epoch milliseconds, as the label cursor's getTime()
     * calls show for the same kind of field.
     */
    public static final Property<CustomerEntity> screateTime = new Property<>(__INSTANCE, 20, 21, Date.class, "screateTime");

    public static final Property<CustomerEntity> supdateTime = new Property<>(__INSTANCE, 21, 22, Date.class, "supdateTime");

    /**
     * The properties are listed in ordinal order, so a property's position in this array equals
     * the second constructor argument above. getAllProperties returns this same array instance, so
     * callers see and share any change to it.
     */
    @SuppressWarnings("unchecked")
    public static final Property<CustomerEntity>[] __ALL_PROPERTIES = new Property[]{
        customerId,
        userType,
        userSubType,
        customerName,
        customerAbbreviation,
        customerTel,
        customerEmail,
        gender,
        credentialType,
        credentialNo,
        remark,
        enterpriseId,
        customerTel2,
        customerTel3,
        contactName,
        contactTel,
        contactName2,
        contactTel2,
        contactName3,
        contactTel3,
        screateTime,
        supdateTime
    };

    /**
     * This is an alias, not a separate property: getIdProperty returns the customerId object
     * itself.
     */
    public static final Property<CustomerEntity> __ID_PROPERTY = customerId;

    /**
     * Backlink from a customer to each CustomerHouseEntity whose customerId equals this customer's
     * id. The first getter reads the customer's list, CustomerHouseEntity_.customerId names the
     * foreign key on the link row, and the second getter reaches the link row's customer ToOne,
     * which is backed by that key.
     */
    public static final RelationInfo<CustomerEntity, CustomerHouseEntity> customerHouse = new RelationInfo<>(
            __INSTANCE,
            CustomerHouseEntity_.__INSTANCE,
            new ToManyGetter<CustomerEntity>() {
                @Override
                public List<CustomerHouseEntity> getToMany(CustomerEntity entity) {
                    return entity.customerHouse;
                }
            },
            CustomerHouseEntity_.customerId,
            new ToOneGetter<CustomerHouseEntity>() {
                @Override
                public ToOne<CustomerEntity> getToOne(CustomerHouseEntity entity) {
                    return entity.customer;
                }
            }
    );

    /**
     * Same backlink shape for labels, matched through CustomerLabelEntity_.customerId. A label
     * link belongs to customerLabels only while its customerId holds this customer's id.
     */
    public static final RelationInfo<CustomerEntity, CustomerLabelEntity> customerLabels = new RelationInfo<>(
            __INSTANCE,
            CustomerLabelEntity_.__INSTANCE,
            new ToManyGetter<CustomerEntity>() {
                @Override
                public List<CustomerLabelEntity> getToMany(CustomerEntity entity) {
                    return entity.customerLabels;
                }
            },
            CustomerLabelEntity_.customerId,
            new ToOneGetter<CustomerLabelEntity>() {
                @Override
                public ToOne<CustomerEntity> getToOne(CustomerLabelEntity entity) {
                    return entity.customer;
                }
            }
    );

    /**
     * The EntityInfo methods return static constants declared further down. Static initialisation
     * completes before any outside caller can reach these methods, so placing those fields after
     * the methods does not matter here, unlike __INSTANCE.
     */
    @Override
    public Class<CustomerEntity> getEntityClass() {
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
    public Property<CustomerEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<CustomerEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<CustomerEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<CustomerEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    public static final String __DB_NAME = "CustomerEntity";

    public static final int __ENTITY_ID = 4;

    public static final String __ENTITY_NAME = "CustomerEntity";

    public static final Class<CustomerEntity> __ENTITY_CLASS = CustomerEntity.class;

    /**
     * Each transaction asks this factory for the cursor that writes CustomerEntity objects.
     */
    public static final CursorFactory<CustomerEntity> __CURSOR_FACTORY = new CustomerEntityCursor.Factory();

    static final CustomerEntityIdGetter __ID_GETTER = new CustomerEntityIdGetter();

    /**
     * A null customerId is mapped to 0, the value the store treats as an object not yet stored.
     * For example, a new CustomerEntity with customerId null reports id 0 until a put assigns it a
     * real one.
     */
    static final class CustomerEntityIdGetter implements IdGetter<CustomerEntity> {
        public long getId(CustomerEntity object) {
            Long id = object.customerId;
            return id != null ? id : 0;
        }
    }
}
