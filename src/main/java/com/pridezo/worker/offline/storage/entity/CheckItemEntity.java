/*
 * ObjectBox entity for one security-check item, which is a key point or a hidden danger according
 * to checkType. It is scoped by enterprise, city, company, department, plan type and user type.
 * Its key essentials and hidden dangers are backlinked to-many lists resolved from each child's
 * checkItem to-one. The two @Transient lists are plain lists the store never writes.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;

import java.util.Date;
import java.util.List;

/**
 * 安检关键点隐患表
 */
@Entity
public class CheckItemEntity {
    // attached by the cursor when the entity is put
    transient BoxStore __boxStore;

    /**
     * A null or 0 dciId makes put assign a new id, which the cursor writes back into this field.
     */
    @Id
    public Long dciId;
    /**
     * 企业ID
     */
    public Long enterpriseId;
    /**
     * 城市编码
     */
    public Integer cityCode;
    /**
     * 所属分中心ID
     */
    public Long companyId;
    /**
     * 所属部门ID
     */
    public Long deptId;
    /**
     * 安检计划类型ID
     */
    public Integer pciId;
    /**
     * 用户类型
     */
    public Integer userType;
    /**
     * 安检类型 1：关键点；2：隐患
     */
    public Integer checkType;
    /**
     * 安检具体项名称(比如：后端护罩螺丝)
     */
    public String itemName;
    /**
     * 安检具体项别名
     */
    public String checkAlias;
    /**
     * The cursor stores dates as epoch milliseconds and leaves null dates out of the record.
     */
    public Date screateTime;
    public Date supdateTime;
    public Integer sortNo;
    /**
     * 内外网标志
     */
    public Integer inOutdoorFlag;

    /**
     * Backlinks are kept on the child side. Changes made to these lists are applied through the
     * children's checkItem to-one when this item is put.
     */
    @Backlink
    public ToMany<KeyEssentialEntity> keyEssentials = new ToMany<>(this, CheckItemEntity_.keyEssentials);

    @Backlink
    public ToMany<HiddenDangerEntity> hiddenDangers = new ToMany<>(this, CheckItemEntity_.hiddenDangers);

    /**
     * These lists are not stored and have no tie to the ToMany relations above, so their contents
     * are lost once the object is reloaded.
     */
    @Transient
    public List<HiddenDangerEntity> hiddenDangerDtoList;


    @Transient
    public List<KeyEssentialEntity> keyEssentialDtoList;
}
