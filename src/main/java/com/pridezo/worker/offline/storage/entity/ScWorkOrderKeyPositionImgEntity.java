/*
 * An image row owned by one key position: workOrderKeyPositionId stores the owner's ID,
 * workOrderKeyPosition wraps it as a relation, and the owner's images list is read back through
 * that ID.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class ScWorkOrderKeyPositionImgEntity extends BaseImageEntity{

    public long workOrderKeyPositionId;

    public ToOne<ScWorkOrderKeyPositionEntity> workOrderKeyPosition;

    // 工单ID
    public Long workOrderId;

    public ScWorkOrderKeyPositionImgEntity() {
        workOrderKeyPosition = new ToOne<>(this, ScWorkOrderKeyPositionImgEntity_.workOrderKeyPosition);
    }


    transient BoxStore __boxStore;// Synthetic field added by ObjectBox generator
}
