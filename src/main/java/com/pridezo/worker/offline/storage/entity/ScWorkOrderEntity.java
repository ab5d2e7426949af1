/*
 * Plain persisted work order record: contact, address, schedule, state, signature and inspection
 * columns. It also holds to-many lists of devices, check items, meter readings and not-visited
 * images, and to-one links to a house and a task detail.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.Date;

public class ScWorkOrderEntity {

    /**
     * Transient, so it is not written as a column; it gives the relation fields below a store to
     * use.
     */
    transient BoxStore __boxStore;

    public Long id;

    public String scWorkOrderNo;

    public String customerName;

    public String customerContactNumber;

    public Date serviceStartTime;

    public Long communityId;

    public Long cityCode;

    public String detailAddress;

    public Integer orderState;

    public Integer orderType;

    public Date completedTime;

    public String remark;

    public Date createTime;

    public Date updateTime;

    public Long streetId;

    /**
     * Primitive long, so unlike the boxed ids around it this value is never null and defaults to
     * 0.
     */
    public long houseId;

    public long scTaskDetailNo;

    public Long scTaskDetailExecNo;

    public Long companyId;

    public Integer readSafetyInstructions;

    public Integer inspectionResults;

    public Long deptId;

    public String responsiblePersonName;

    public Long responsiblePersonId;

    public String electronicSignature;

    public String electronicSignatureImageKey;

    public Integer electronicSignatureFlag;

    public String electronicRemark;

    public Integer bookedFlag;

    public String buildingNo;

    public Integer resultState;

    public Long enterpriseId;

    /**
     * Each ToMany and ToOne is bound to its RelationInfo in ScWorkOrderEntity_ when the object is
     * constructed.
     */
    public ToMany<ScWorkOrderDeviceEntity> devices = new ToMany<>(this, ScWorkOrderEntity_.devices);

    public ToMany<ScWorkOrderCheckItemEntity> checkItems = new ToMany<>(this, ScWorkOrderEntity_.checkItems);

    public ToMany<ScWorkOrderReadMeterEntity> workOrderReadMeters = new ToMany<>(this,
            ScWorkOrderEntity_.workOrderReadMeters);

    public ToMany<ScWorkOrderNotVisitImgEntity> notVisitImages = new ToMany<>(this, ScWorkOrderEntity_.notVisitImages);

    public ToOne<HouseEntity> house = new ToOne<>(this, ScWorkOrderEntity_.house);

    public ToOne<ScTaskDetailEntity> taskDetail = new ToOne<>(this, ScWorkOrderEntity_.taskDetail);
}
