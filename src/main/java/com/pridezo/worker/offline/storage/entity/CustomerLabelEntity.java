/*
 * Link row joining one customer to one label, with creation and update times; customer and label
 * are ToOne fields over customerId and labelId, while customerLabel is not written by the cursor.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

import java.util.Date;

public class CustomerLabelEntity {

    transient BoxStore __boxStore;

    public Long id;
    public long customerId;
    public long labelId;
    public Date screateTime;
    public Date supdateTime;

    public LabelEntity customerLabel;

    public ToOne<CustomerEntity> customer=new ToOne<CustomerEntity>(this,CustomerLabelEntity_.customer);
    public ToOne<LabelEntity> label=new ToOne<>(this, CustomerLabelEntity_.label);

}
