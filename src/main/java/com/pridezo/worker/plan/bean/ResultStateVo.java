/*
 * Carries the result of a task detail visit: the result state, a booked flag, whether safety
 * instructions were read, an electronic remark and a general remark.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class ResultStateVo extends BaseBean {
    /**
     * bookedFlag and readSafetyInstructions are public as well as wrapped in accessors, so they
     * can be changed either way; the other fields are private.
     */
    public int bookedFlag;
    public int readSafetyInstructions;
    /**
     * An Integer rather than an int, so it can be null when no state is set. getResultState may
     * return null, and unboxing that into an int throws NullPointerException.
     */
    private Integer resultState;
    private String electronicRemark;
    private String remark;
    private String taskDetailNo;

    public int getBookedFlag() {
        return bookedFlag;
    }

    public void setBookedFlag(int bookedFlag) {
        this.bookedFlag = bookedFlag;
    }

    public int getReadSafetyInstructions() {
        return readSafetyInstructions;
    }

    public void setReadSafetyInstructions(int readSafetyInstructions) {
        this.readSafetyInstructions = readSafetyInstructions;
    }

    public String getElectronicRemark() {
        return electronicRemark;
    }

    public void setElectronicRemark(String electronicRemark) {
        this.electronicRemark = electronicRemark;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getResultState() {
        return resultState;
    }

    public void setResultState(Integer resultState) {
        this.resultState = resultState;
    }

    public String getTaskDetailNo() {
        return taskDetailNo;
    }

    public void setTaskDetailNo(String taskDetailNo) {
        this.taskDetailNo = taskDetailNo;
    }

}
