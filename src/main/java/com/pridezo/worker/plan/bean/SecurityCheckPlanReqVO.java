/*
 * Carries the filters and page number of a plan list request as plain fields: a date, task type,
 * community, building, a key name and two int search codes. taskNo and tagCode are public fields
 * with no accessors.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Request body of securityCheckPlanList: one page of the plan list with its filters.
 */
public class SecurityCheckPlanReqVO extends BaseBean {
    public String taskNo;
    public String tagCode;
    /**
     * An int, so it stays 0 until setCurrentPage is called.
     */
    private int currentPage;
    private String date;
    private String taskType;
    private String communityId;
    private String buildingNo;
    private String keyName;
    /**
     * keyName, searchType and specialTaskType have setters but no getters, so Java code can fill
     * them but not read them back.
     */
    private int searchType;
    private int specialTaskType;

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setSpecialTaskType(int specialTaskType) {
        this.specialTaskType = specialTaskType;
    }
}
