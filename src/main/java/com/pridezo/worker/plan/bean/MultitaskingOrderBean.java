/*
 * Query parameters for a multi-task list: paging, date, community, building, keyword and two
 * service category ids. The only constructor takes the building, so this class has no no-argument
 * constructor. Each other field starts as null or 0 until its setter runs.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * 多任务类型请求数据的实体类
 */
public class MultitaskingOrderBean extends BaseBean {

    /**
     * This field is public and is also exposed through getPageParam and setPageParam, so both
     * routes read and write the same value.
     */
    public PageInfo pageParam;
    private String date;
    private String communityId;
    private String building;
    private String keyword;

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    /**
     * Sets only building. Date, communityId, keyword and pageParam stay null, and both category
     * ids stay 0, until their setters are called.
     */
    public MultitaskingOrderBean(String building) {
        this.building = building;
    }

    public String getBuilding() {
        return building;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public PageInfo getPageParam() {
        return pageParam;
    }

    public void setPageParam(PageInfo pageParam) {
        this.pageParam = pageParam;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    /*
     * 服务一级分类ID
     */
    private int firstServiceCategoryId;
    /*
     * 服务二级分类ID
     */
    private int secondaryServiceCategoryId;

    /**
     * Returns 0 when never set, which a reader cannot tell apart from an explicit 0. The same
     * holds for getSecondaryServiceCategoryId.
     */
    public int getFirstServiceCategoryId() {
        return firstServiceCategoryId;
    }

    public void setFirstServiceCategoryId(int firstServiceCategoryId) {
        this.firstServiceCategoryId = firstServiceCategoryId;
    }

    public int getSecondaryServiceCategoryId() {
        return secondaryServiceCategoryId;
    }

    public void setSecondaryServiceCategoryId(int secondaryServiceCategoryId) {
        this.secondaryServiceCategoryId = secondaryServiceCategoryId;
    }
}
