/*
 * Carries order counts for one task type (today's, finished and unfinished orders), each a plain
 * int with a getter and setter.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class OrderTaskCount extends BaseBean {
    private String taskType;
    private int todayOrderCount;
    private int finishedOrderCount;
    /**
     * Stored independently; nothing here checks that finished plus unfinished equals
     * todayOrderCount.
     */
    private int unfinishedOrderCount;

    public String getTaskType() {
        return taskType;
    }

    public void setTaskType(String taskType) {
        this.taskType = taskType;
    }

    public int getTodayOrderCount() {
        return todayOrderCount;
    }

    public void setTodayOrderCount(int todayOrderCount) {
        this.todayOrderCount = todayOrderCount;
    }

    public int getFinishedOrderCount() {
        return finishedOrderCount;
    }

    public void setFinishedOrderCount(int finishedOrderCount) {
        this.finishedOrderCount = finishedOrderCount;
    }

    public int getUnfinishedOrderCount() {
        return unfinishedOrderCount;
    }

    public void setUnfinishedOrderCount(int unfinishedOrderCount) {
        this.unfinishedOrderCount = unfinishedOrderCount;
    }
}
