/*
 * Link row joining one customer to one house, with an optional relationType; the house and
 * customer ToOne fields are backed by the houseId and customerId keys.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class CustomerHouseEntity {

    transient BoxStore __boxStore;

    public Long mchrId;
    public long houseId;
    public long customerId;
    public Integer relationType;

    public ToOne<HouseEntity> house=new ToOne<HouseEntity>(this,CustomerHouseEntity_.house);
    public ToOne<CustomerEntity> customer=new ToOne<CustomerEntity>(this,CustomerHouseEntity_.customer);

}
