/*
 * Holds one photo attached to a hidden danger: on top of BaseImageEntity's fields it keeps the
 * work order id, the photo scene and the workOrderHiddenDangerId behind the workOrderHiddenDanger
 * link.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

public class ScWorkOrderHiddenDangerImgEntity extends BaseImageEntity {
    transient BoxStore __boxStore;
    public Long workOrderId;//派工单ID
    public long workOrderHiddenDangerId;//隐患ID
    public Integer photoScene;//图片场景
    public ToOne<ScWorkOrderHiddenDangerEntity> workOrderHiddenDanger = new ToOne<>(this,
            ScWorkOrderHiddenDangerImgEntity_.workOrderHiddenDanger);

}
