/*
 * Holds one work-order rejection: a chosen reasonId and reasonName, optional free-text
 * otherReason, and a ToOne link to its ScWorkOrderEntity keyed by workOrderId.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

@Entity
public class ScWorkOrderRejectCheckEntity {
    transient BoxStore __boxStore;

    @Id
    public Long id;

    public String otherReason;

    public int reasonId;

    public String reasonName;

    public long workOrderId;

    public ToOne<ScWorkOrderEntity> workOrder = new ToOne<ScWorkOrderEntity>(this, ScWorkOrderRejectCheckEntity_.workOrder);

}
