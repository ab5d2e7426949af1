/*
 * Abstract ObjectBox base entity; every entity extending it inherits an id plus the file name,
 * remote path, upload key and local path as stored properties.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.annotation.BaseEntity;
import io.objectbox.annotation.Id;

@BaseEntity
public abstract class BaseEnclosureEntity {
    /**
     * 主键ID，数据库默认生成，不能更改
     */
    @Id
    public Long id;

    /**
     * 文件名称
     */
    public String fileName;

    /**
     * 文件存放路径
     */
    public String filePath;

    /**
     * 上传七牛key
     */
    public String fileKey;

    public String fileLocalPath;
}
