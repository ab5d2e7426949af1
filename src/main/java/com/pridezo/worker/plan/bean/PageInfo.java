/*
 * Holds a page number and a page size for a list request; Message extends it unchanged.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Paging of a list request.
 */
public class PageInfo extends BaseBean {
    private int currentPage;
    private int pageSize;

    /**
     * Leaves both values 0. Neither constructor checks its arguments, so a negative page or size
     * is stored as given.
     */
    public PageInfo() {
    }

    public PageInfo(int currentPage, int pageSize) {
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
