/*
 * Serializable holder for a community id and a building number, both set once by the constructor
 * and exposed as public fields.
 */
package com.pridezo.worker.plan.offline.bean;

import java.io.Serializable;

public class ScreenTaskExecutedBean implements Serializable {

    public Long communityId;//	小区id
    public String buildingNo;//	楼号/栋号
    public ScreenTaskExecutedBean(Long communityId, String buildingNo) {
        this.communityId = communityId;
        this.buildingNo = buildingNo;
    }
}
