/*
 * Holds one hidden-danger record as public fields that HiddenDangerEntityCursor reads and writes
 * directly. dciId holds the id of the linked check item, and checkItem is the to-one relation
 * built over it. After a put, __boxStore is set so the relation can reach the store.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * 隐患信息表
 *
 */
public class HiddenDangerEntity {

    /**
     * Transient, so it is not stored as a property. The cursor fills it after each put.
     */
    transient BoxStore __boxStore;

    /**
     * Null until the object is stored. put treats null as 0 and then replaces it with the id the
     * store assigns.
     */
    public Long dhdId;
    /**企业id*/
    public Long enterpriseId;
    /**城市code*/
    public Integer cityCode;
    /**公司id*/
    public Long companyId;
    /**机构部门id*/
    public Long deptId;
    /**基础检查id*/
    public Long pciId;
    /**基础隐患id*/
    public Long phdId;
    /**责任归属(1-企业自主排查，2-政府检查)*/
    public Integer hdAscription;
    /**整改时限*/
    public Integer improveTime;
    /**隐患等级*/
    public String hdLevel;
    /**拍照类型(1-拍整改前，2-拍整改后，3-拍检查表，4-支持拍全部)*/
    public Integer takePhotoType;
    /**隐患名称*/
    public String hdName;
    /**备注*/
    public String remark;
    /**检查项名称*/
    public String dciAliasName;
    /**排序*/
    public Integer sortNo;
    /**创建时间*/
    public Date screateTime;
    /**更新时间*/
    public Date supdateTime;

    /** 检查项id */
    public long dciId;
    /**
     * 检查项-单个
     */
    public ToOne<CheckItemEntity> checkItem = new ToOne<>(this, HiddenDangerEntity_.checkItem);
}
