/*
 * Holds one device file record whose key, paths and name its cursor writes; the constructor binds
 * the device ToOne to its relation info, and the cursor sets __boxStore after each put.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class ScWorkOrderDeviceEnclosureEntity extends BaseEnclosureEntity {
    /** 工单设备 ID **/
    public long workOrderDeviceId;
   /** 工单ID **/
    public long workOrderId;

    public ToOne<ScWorkOrderDeviceEntity> device;

    transient BoxStore __boxStore;

    public ScWorkOrderDeviceEnclosureEntity() {
        device = new ToOne<>(this, ScWorkOrderDeviceEnclosureEntity_.device);
    }
}
