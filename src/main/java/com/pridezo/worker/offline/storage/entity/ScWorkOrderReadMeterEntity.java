/*
 * Meter-reading record for a work order: readings, meter and seal details, a to-many list of its
 * images and a to-one link to its work order. Decimal quantities use BigDecimal, while the
 * primitive workOrderId and sealNumberFlag default to 0 and false.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 抄表
 */
public class ScWorkOrderReadMeterEntity {

    /**
     * Transient, so it is not saved; holds the store reference the relation fields use to load
     * data.
     */
    transient BoxStore __boxStore;

    public Long id;
    /**
     * 复销卡表分配任务明细Id
     */
    public Long scTaskDetailNo;
    /**
     * 上次读数
     */
    public BigDecimal lastReading;
    /**
     * 本次读数
     */
    public BigDecimal currentReading;
    /**
     * 钢印号
     */
    public String meterSteelNumber;
    /**
     * 表位置
     */
    public String installationLocationName;
    /**
     * 累计用气(量)
     */
    public BigDecimal accumulateVolume;
    /**
     * 剩余气量
     */
    public BigDecimal residueVolume;
    /**
     * 是否有封条
     */
    public boolean sealNumberFlag;
    /**
     * 封条编号
     */
    public String sealNumber;

    /**
     * 备注
     */
    public String remark;
    /**
     * 抄表实情Id
     */
    public Integer readMeterType;
    public Long meterId;
    /**
     * 表类型
     */
    public Integer meterType;
    public Date readMeterRealDate;
    /**
     * 抄表工单号
     */
    public String scWorkOrderNo;
    /**
     * 工单Id
     */
    public long workOrderId;

    /**
     * Lazily loaded list of this reading's image entities, built from the images relation info.
     */
    public ToMany<ScWorkOrderReadMeterImgEntity> images = new ToMany<>(this, ScWorkOrderReadMeterEntity_.images);

    /**
     * Link to the owning work order, built from the workOrder relation info.
     */
    public ToOne<ScWorkOrderEntity> workOrder = new ToOne<>(this, ScWorkOrderReadMeterEntity_.workOrder);

    public ScWorkOrderReadMeterEntity() {
    }
}
