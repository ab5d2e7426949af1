/*
 * Defines one stored work-order detail row for offline use. Address, customer, planning and
 * ownership fields are persisted. task links the row to its parent ScTaskEntity, and detailTags
 * holds the tag rows that point back at it. Fields marked @Transient, and the transient
 * __boxStore, exist only in memory and are never written.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Transient;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * 派工单Entity
 */
@Entity
public class ScTaskDetailEntity {
    /**
     * Set by the cursor after each put so that the task and detailTags relations can load their
     * targets from the store.
     */
    transient BoxStore __boxStore;
    @Id
    public Long scTaskDetailNo;                            //明细编号
    public Integer taskType;                   //工单类型
    public Long streetId;                 //街道ID
    public Long communityId;              //小区ID
    public String buildingNo;               //楼栋编号
    public String detailAddress;            //详细地址
    public Long houseId;                 //住宅编号
    public String customerName;             //客户姓名
    public String customerContactNumber;    //客户联系电话
    public Date planDate;                  //计划工作日期
    public Integer planState;              //安排状态
    public Date finishedTime;              //安排完成时间
    public Long responsiblePersonId;      //责任人ID
    public String responsiblePersonName;    //责任人名字
    /**
     * Backed by scTaskNo: the relation keeps its target's id in that field, so setting the target
     * also changes scTaskNo.
     */
    public ToOne<ScTaskEntity> task = new ToOne<>(this, ScTaskDetailEntity_.task);
    @Backlink
    public ToMany<ScTaskDetailTagEntity> detailTags = new ToMany<>(this, ScTaskDetailEntity_.detailTags);
    @Transient
    public List<ScTaskDetailTagEntity> tags;
    public Long enterpriseId;             //子平台ID
    public Long cityCode;                 //城市
    public Long companyId;                //公司ID
    public Long deptId;                   //网点ID
    public Integer noVisitCount;           //未入户次数
    public Integer outdoorFlag;            //是否室外工单
    public Integer sortNo;                 //显示排序
    public Integer phoneFlag;              //是否预联系客户0：不需要；1：需要
    public long scTaskNo;                  //安排单编号
    public Date screateTime;               //创建时间
    public Date supdateTime;               //修改时间
    public Integer deleteFlag;             //是否删除 0：否；1：是
    public boolean isOutdoorComplete;
    @Transient
    public boolean isClickUpload;
    @Transient
    public int buttonType;
    @Transient
    public boolean showTvOutdoorFlag;
}
