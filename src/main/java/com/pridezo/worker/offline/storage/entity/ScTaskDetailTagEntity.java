/*
 * Stores one tag for a work-order detail: a name, a time value and the detail's scTaskDetailNo,
 * plus a taskDetail ToOne to ScTaskDetailEntity.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * 标签
 */
@Entity
public class ScTaskDetailTagEntity {
    transient BoxStore __boxStore;
    @Id
    public Long id;
    public String tagName;
    public Integer time;
    public long scTaskDetailNo;
    public ToOne<ScTaskDetailEntity> taskDetail = new ToOne<>(this, ScTaskDetailTagEntity_.taskDetail);
}
