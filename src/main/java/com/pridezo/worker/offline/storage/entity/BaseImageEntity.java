/*
 * Abstract ObjectBox base entity for photos. Subclasses inherit an id, the remote URL and upload
 * key, a local path, an MD5 value, longitude and latitude, address and time.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.annotation.BaseEntity;
import io.objectbox.annotation.Id;

import java.math.BigDecimal;

@BaseEntity
public abstract class BaseImageEntity {
    /**
     * 主键ID，数据库默认生成，不能更改
     */
    @Id
    public Long id;

    /**
     * 图片存放路径
     */
    public String imageUrl;
    /**
     * 上传七牛key
     */
    public String imageKey;
    public String imageLocalPath;

    /**
     * md5验证值
     */
    public String contentMd5;

    /**
     * 经纬度
     */
    public BigDecimal lng;
    public BigDecimal lat;

    public String photoAddress;

    public Long photoTime;
}
