/*
 * Holds one key-position record of a work order check item. It has a to-many list of key-position
 * images and a to-one link to the check item, whose id is stored in workOrderCheckItemId.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.Date;

public class ScWorkOrderKeyPositionEntity {
    transient BoxStore __boxStore;
    public Long id;
    public Long workOrderId;
    public Long keyPositionId;
    public String itemName;
    public long workOrderCheckItemId;
    public String description;
    public Long itemId;
    public String examplePicLocal;
    public Date createTime;
    public Date updateTime;
    /**
     * Both relation fields are built from the metadata class's relation info and bound to this
     * object.
     */
    public ToMany<ScWorkOrderKeyPositionImgEntity> images = new ToMany<>(this, ScWorkOrderKeyPositionEntity_.images);
    public ToOne<ScWorkOrderCheckItemEntity> workOrderCheckItem = new ToOne<>(this,
            ScWorkOrderKeyPositionEntity_.workOrderCheckItem);
}
