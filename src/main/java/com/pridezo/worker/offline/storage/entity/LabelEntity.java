/*
 * Holds a label record: name, category path and id, timestamps and an ascription code. It has no
 * relations, so its cursor writes it in one call.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.util.Date;

@Entity
public class LabelEntity {
    @Id
    public Long id;

    /**
     * 标签名称路径
     */
    public String labelCategoryLevelPath;

    /**
     * 标签名称
     */
    public String labelName;

    /**
     * 标签分类ID
     */
    public Long labelCategoryId;

    public Date screateTime;

    public Date supdateTime;

    /**
     * 行为：0=客户，1=派工
     */
    public Integer labelAscription;
}
