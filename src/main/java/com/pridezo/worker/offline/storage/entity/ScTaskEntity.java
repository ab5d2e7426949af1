/*
 * Holds one task as an ObjectBox entity keyed by scTaskNo. Its details are reachable through the
 * taskDetails relation and, separately, as a plain list filled from JSON.
 */
package com.pridezo.worker.offline.storage.entity;

import com.google.gson.annotations.SerializedName;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

import java.util.Date;
import java.util.List;

public class ScTaskEntity {

    /**
     * transient keeps the store handle out of Gson and Java serialization.
     */
    transient BoxStore __boxStore;
    public Long scTaskNo;
    public String taskName;
    public Integer taskType;
    public Integer taskState;
    public Date taskStartTime;
    public Date taskEndTime;
    public Date taskReleaseTime;
    public String taskRemark;
    public Long enterpriseId;
    public Long cityCode;
    public Long companyId;
    public Long deptId;
    public Integer deliveryMode;
    public Integer userType;
    public Date screateTime;
    public Date supdateTime;
    public ToMany<ScTaskDetailEntity> taskDetails = new ToMany<>(this,ScTaskEntity_.taskDetails);

    /**
     * Gson fills this from the "scTaskDetailList" key. It is not among ScTaskEntity_'s stored
     * properties, so it is not written by the cursor.
     */
    @SerializedName("scTaskDetailList")
    public List<ScTaskDetailEntity> scTaskDetailList;

}
