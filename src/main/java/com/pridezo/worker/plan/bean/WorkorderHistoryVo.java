/*
 * Carries the filters of a history order query: a date range as strings, an int community id, a
 * building, two int category ids and a nested page position and size. dateEnd, building, the
 * second category id and pageParam have setters but no getters, so Java code can fill them but not
 * read them back.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Request body of history/orderPage.
 */
public class WorkorderHistoryVo extends BaseBean {
    private String dateStart;
    private String dateEnd;
    /**
     * The int ids default to 0 when never set.
     */
    private int communityId;
    private String building;
    private int firstServiceCategoryId;
    private int secondaryServiceCategoryId;
    private PageParamBean pageParam;

    public String getDateStart() {
        return dateStart;
    }

    public void setDateStart(String dateStart) {
        this.dateStart = dateStart;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setBuilding(String building) {
        this.building = building;
    }

    public int getFirstServiceCategoryId() {
        return firstServiceCategoryId;
    }

    public void setFirstServiceCategoryId(int firstServiceCategoryId) {
        this.firstServiceCategoryId = firstServiceCategoryId;
    }

    public void setSecondaryServiceCategoryId(int secondaryServiceCategoryId) {
        this.secondaryServiceCategoryId = secondaryServiceCategoryId;
    }

    public void setPageParam(PageParamBean pageParam) {
        this.pageParam = pageParam;
    }

    /**
     * Page position and page size travel together in this nested object, attached through
     * setPageParam.
     */
    public static class PageParamBean extends BaseBean {
        private int currentPage;
        private int pageSize;

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
