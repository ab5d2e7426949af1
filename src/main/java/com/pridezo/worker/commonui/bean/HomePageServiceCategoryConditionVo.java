package com.pridezo.worker.commonui.bean;

import com.pridezo.base.BaseBean;

/**
 * Query of the service-order category and address filters: the date the lists are for, and
 * where the search comes from.
 */
public class HomePageServiceCategoryConditionVo extends BaseBean {
    /**
     * Setters only: this object is built to be sent and is never read here.
     */
    private String data;
    private String searchType;
    private String searchSource;

    public void setData(String data) {
        this.data = data;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSearchSource(String searchSource) {
        this.searchSource = searchSource;
    }
}
