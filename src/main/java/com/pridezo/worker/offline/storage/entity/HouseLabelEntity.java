/*
 * Links one house to one label through two ToOne relations, each backed by its own id field, and
 * records when the link was created and last updated.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * 住户标签
 */
public class HouseLabelEntity {

    transient BoxStore __boxStore;

    public Long id;

    public ToOne<HouseEntity> house = new ToOne<>(this, HouseLabelEntity_.house);

    public long houseId;

    public ToOne<LabelEntity> label = new ToOne<>(this, HouseLabelEntity_.label);

    public long labelId;

    //数据创建时间
    public Date screateTime;
    //数据更新时间
    public Date supdateTime;
    public LabelEntity labelDto;
}
