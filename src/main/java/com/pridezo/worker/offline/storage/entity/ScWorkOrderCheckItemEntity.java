/*
 * Holds one work order check item as an ObjectBox entity, linked to its work order and to lists of
 * key positions and hidden dangers.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.Date;

//工单检查项
public class ScWorkOrderCheckItemEntity {

    transient BoxStore __boxStore;
    public Long id; // workOrderCheckItemId
    /**
     * Primitive, so when unset it holds 0 rather than null.
     */
    public long workOrderId;
    public String itemName;
    public String checkAlias;
    public Integer checkType;
    public Integer sortNo;
    public Integer inOutdoorFlag;
    public Integer checkStatus;
    public Integer pciId;
    public Boolean isLastHiddenDangerItem;

    public Date updateTime;
    public Date createTime;
    public Long companyId;
    public Long enterpriseId;
    public Long itemId;
    public Integer userType;

    /**
     * Each relation is bound to this object and to relation info in ScWorkOrderCheckItemEntity_,
     * and resolves through __boxStore once the item is attached.
     */
    public ToMany<ScWorkOrderKeyPositionEntity> keyPositions= new ToMany<>(this, ScWorkOrderCheckItemEntity_.keyPositions);
    public ToMany<ScWorkOrderHiddenDangerEntity> hiddenDangers= new ToMany<>(this, ScWorkOrderCheckItemEntity_.hiddenDangers);

    public ToOne<ScWorkOrderEntity> workOrder = new ToOne<>(this, ScWorkOrderCheckItemEntity_.workOrder);

}
