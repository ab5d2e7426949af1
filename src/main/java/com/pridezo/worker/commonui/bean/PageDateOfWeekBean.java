package com.pridezo.worker.commonui.bean;

import com.pridezo.base.BaseBean;

/**
 * One week of the historical-order filter: its label, the span it covers and its first and last
 * day.
 */
public class PageDateOfWeekBean extends BaseBean {
    /**
     * Getters only. All four strings are null until filled.
     */
    private String date;
    private String dateText;
    private String dateStart;
    private String dateEnd;

    public String getDate() {
        return date;
    }

    public String getDateText() {
        return dateText;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }
}
