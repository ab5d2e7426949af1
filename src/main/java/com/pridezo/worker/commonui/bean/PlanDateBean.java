package com.pridezo.worker.commonui.bean;

import com.pridezo.base.BaseBean;

/**
 * One day of the plan date filter (worker/worker/plan/date): the date sent back as the filter,
 * its label, and the finished and total counts of that day.
 */
public class PlanDateBean extends BaseBean {
    /**
     * No setters. Fields stay null or 0 until filled.
     */
    private String selectedDate;
    private String showDate;
    private int finishedCount;
    private int totalCount;

    public String getSelectedDate() {
        return selectedDate;
    }

    public String getShowDate() {
        return showDate;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
