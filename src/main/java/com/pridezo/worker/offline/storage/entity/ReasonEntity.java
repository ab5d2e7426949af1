/*
 * Holds one reason row for the local ObjectBox store; drrId is the key, null until the first put
 * fills it in.
 */
package com.pridezo.worker.offline.storage.entity;

import java.util.Date;

public class ReasonEntity {

    public Long drrId;
    public Long enterpriseId;
    /**
     * 园区id
     */
    public Long cityCode;
    /**
     * 所属公司id
     */
    public Long companyId;
    /**
     * 所属部门id
     */
    public Long deptId;
    public Long prrId;
    /**
     * 原因类型
     */
    public Integer reasonType;

    public String reasonName;

    public Date screateTime;

    public Date supdateTime;

}
