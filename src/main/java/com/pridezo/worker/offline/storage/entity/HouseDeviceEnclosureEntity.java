/*
 * Links an enclosure record, which carries BaseEnclosureEntity's fields, to one HouseDeviceEntity
 * through mhdId and the device relation.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

/**
 * 设备关联维修信息
 *
 */
public class HouseDeviceEnclosureEntity extends BaseEnclosureEntity {
    transient BoxStore __boxStore;
    /** 设备id */
    public long mhdId;
    /**
     * 设备
     */
    public ToOne<HouseDeviceEntity> device = new ToOne<>(this, HouseDeviceEnclosureEntity_.device);
}
