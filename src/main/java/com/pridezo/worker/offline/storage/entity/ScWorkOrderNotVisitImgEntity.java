/*
 * Non-visit photo record: the image fields from BaseImageEntity plus a to-one link to its work
 * order, whose target id is stored in workOrderId.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

/**
 * 非上门拍照
 */
public class ScWorkOrderNotVisitImgEntity extends BaseImageEntity {

    transient BoxStore __boxStore;

    public long workOrderId;
    public ToOne<ScWorkOrderEntity> workOrder = new ToOne<>(this, ScWorkOrderNotVisitImgEntity_.workOrder);

    public ScWorkOrderNotVisitImgEntity() {
    }
}
