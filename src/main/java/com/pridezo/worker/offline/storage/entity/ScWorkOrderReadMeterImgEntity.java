/*
 * An image record tied to one meter reading through a to-one link, adding store and work-order
 * references to BaseImageEntity.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class ScWorkOrderReadMeterImgEntity extends BaseImageEntity {

    /**
     * Transient, so it is not persisted; the cursor sets it after a put.
     */
    transient BoxStore __boxStore;

    public ToOne<ScWorkOrderReadMeterEntity> workOrderReadMeter = new ToOne<>(this,
            ScWorkOrderReadMeterImgEntity_.workOrderReadMeter);

    public long workOrderReadMeterId;

    public Long workOrderId;

    public ScWorkOrderReadMeterImgEntity() {

    }
}
