package com.pridezo.worker.commonui.bean;

import com.pridezo.base.BaseBean;

/**
 * One day of the service-order date filter, with its finished and total order counts.
 */
public class HomePageDateConditionBean extends BaseBean {
    private String date;
    private String dateText;
    /**
     * No setters. The fields keep Java defaults, null or 0, until filled.
     */
    private int finishedOrderCount;
    private int totalOrderCount;

    public String getDate() {
        return date;
    }

    public String getDateText() {
        return dateText;
    }

    public int getFinishedOrderCount() {
        return finishedOrderCount;
    }

    public int getTotalOrderCount() {
        return totalOrderCount;
    }
}
