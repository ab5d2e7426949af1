/*
 * Holds one data item record: its name, tip, example pictures, scope ids and timestamps. It also
 * has a to-one link to the CheckItemEntity whose id is kept in dciId.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * 维护基础数据表:户内必备数据项
 */
@Entity
public class KeyEssentialEntity {

    /**
     * Set by the cursor after each put so the checkItem relation can reach the store. Being
     * transient keeps it out of the stored and serialized state.
     */
    transient BoxStore __boxStore;

    /**
     * 主键ID
     */
    @Id
    public Long dkeId;

    /**
     * 企业ID
     */
    public Long enterpriseId;

    /**
     * 城市编码
     */
    public Integer cityCode;

    /**
     * 物理分公司ID
     */
    public Long companyId;

    /**
     * 市场部Id
     */
    public Long deptId;

    /**
     * 所属安检项目
     */
    public Integer pciId;

    /**
     * 数据项名称
     */
    public String dkeName;

    /**
     * 示例图片(服务器地址)
     */
    public String examplePic;

    /**
     * 老的示例图片地址(由于图片原因可能存在返回有图、无图)
     */
    public String oldExamplePic;

    /**
     * 示例图片(本地地址)
     */
    public String examplePicLocal;

    /**
     * 提示语句
     */
    public String dkeTip;

    /**
     * Stored as epoch milliseconds; a null date is left unwritten.
     */
    public Date screateTime;

    public Date supdateTime;

    /**
     * 检查项目ID
     */
    public long dciId;

    /**
     * 检查项目
     */
    public ToOne<CheckItemEntity> checkItem = new ToOne<>(this, KeyEssentialEntity_.checkItem);
}
