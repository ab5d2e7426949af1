/*
 * Holds one hidden danger recorded on a work order's check item as an ObjectBox entity.
 * ScWorkOrderHiddenDangerEntityCursor writes its scalar fields. The images list is filled from
 * image records whose hiddenDanger relation points here, and workOrderCheckItem links to the
 * owning check item. The cursor sets __boxStore on put so these relations can be resolved.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Backlink;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * 工单卡口检查项隐患
 */
@Entity
public class ScWorkOrderHiddenDangerEntity {

    /**
     * Null until the first put; the cursor passes it as 0 so the store assigns a new id, then
     * writes that id back here.
     */
    @Id
    public Long id;

    /**
     * 隐患id
     */
    public Long hiddenDangerId;

    /**
     * 隐患名称
     */
    public String hiddenDangerName;

    /**
     * 检查项id
     */
    public Long itemId;

    /**
     * 隐患内容 0/1 整改/解决
     */
    public Integer ascription;

    /**
     * 整改期限
     */
    public Date improveDeadlineDate;

    /**
     * 解决时限天数
     */
    public Integer improveTime;

    /**
     * 解决状态 0/1 未解决/已解决
     */
    public Integer improveStatus;

    /**
     * 隐患类别id
     */
    public Long phdId;


    /**
     * 隐患等级
     */
    public String hdLevel;

    /**
     * 是否是最后一个隐患 true 是 false 否
     */
    public Boolean isLastHiddenDanger;

    /**
     * 创建时间
     */
    public Date createTime;

    /**
     * 更新时间
     */
    public Date updateTime;

    /**
     * 工单 Id
     */
    public Long workOrderId;
    /**
     * 工单检查项 Id
     */
    public long workOrderCheckItemId;

    /**
     * 是否选中
     */
    public boolean isSelect;

    /**
     * 卡口隐患id
     */
    public long mhhdId;

    /**
     * 排序
     */
    public Integer sortNo;

    /**
     * 工单卡口检查项隐患图片信息
     */
    @Backlink(to = "hiddenDanger")
    public ToMany<ScWorkOrderHiddenDangerImgEntity> images = new ToMany<>(this, ScWorkOrderHiddenDangerEntity_.images);

    /**
     * 工单卡口检查项
     */
    public ToOne<ScWorkOrderCheckItemEntity> workOrderCheckItem = new ToOne<>(this, ScWorkOrderHiddenDangerEntity_.workOrderCheckItem);

    // Used to resolve relations
    transient BoxStore __boxStore;
}
