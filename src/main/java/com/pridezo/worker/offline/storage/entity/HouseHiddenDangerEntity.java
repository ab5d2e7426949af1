/*
 * Holds one hidden-danger record for a house as public fields that the object store reads and
 * writes. It links to its house in two ways: through the primitive long houseId, which
 * HouseEntity_.hiddenDangers uses as its back-link property, and through the house ToOne built
 * from HouseHiddenDangerEntity_.house.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

import java.util.Date;

public class HouseHiddenDangerEntity {
    public Long dhdId;
    public Long detectUserId;
    /**
     * 隐患归属
     */
    public Integer hdAscription;
    /**
     * 隐患等级
     */
    public String hdLevel;
    /**
     * 隐患名称
     */
    public String hdName;
    /**
     * 所属房屋 id
     */
    public long houseId;
    /**
     * 上报时间
     */
    public Date detectedDate;
    /**
     * 整改措施
     */
    public String rectificationMeasures;
    /**
     * 整改责任人
     */
    public String rectificationPerson;
    /**
     * 整改来源
     */
    public Byte rectificationSource;
    /**
     * 创建时间
     */
    public Date screateTime;
    /**
     * 更新时间
     */
    public Date supdateTime;
    /**
     * 是否已删除
     */
    public Integer delFlag;
    public Long mhhdId;
    /**
     * transient keeps this store reference out of Java serialization and out of the stored
     * properties.
     */
    transient BoxStore __boxStore;

    /**
     * Each record gets its own ToOne with itself as owner, which HouseEntity_.hiddenDangers reads
     * through its ToOneGetter.
     */
    public ToOne<HouseEntity> house = new ToOne<>(this, HouseHiddenDangerEntity_.house);

    /**
     * 核实人姓名
     */
    public String detectUserName;
    /**
     * 整改确认人id
     */
    public Long improveConfirmUserId;
    /**
     * 整改确认人
     */
    public String improveConfirmUserName;
    /**
     * 整改确认日期
     */
    public Date improveConfirmDate;
    /**
     * 上报工单号
     */
    public String detectWorkOrderNo;
    /**
     * 整改确认工单号
     */
    public String improveConfirmWorkOrderNo;
    /**
     * 整改期限
     */
    public Date improveDeadline;
    /**
     * 整改状态
     */
    public Integer improveStatus;

    /**
     * 整改日期
     */
    public Date rectificationDate;
    public Long pciId;
    public Long dciId;
    public Long companyId;
    public Long msciId;
    public Long deptId;
    public Long phdId;
    public Integer takePhotoType;
    public Long enterpriseId;

    public Long mscrId;

}
