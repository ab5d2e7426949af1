/*
 * Holds an operation code, a task detail number and an outdoor flag as public fields that also
 * have accessors.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class CheckSecurityTaskOutDoolItemInfoBean extends BaseBean {
    public int currentOperation;

    public String taskDetailNo;

    public int outdoorFlag;


    /**
     * Reads the public currentOperation field, though bean-style tools that go through the
     * accessors name this property currentOperationl.
     */
    public int getCurrentOperationl() {
        return currentOperation;
    }

    public void setCurrentOperationl(int currentOperationl) {
        this.currentOperation = currentOperationl;
    }


    public int getOutdoorFlag() {
        return outdoorFlag;
    }

    public void setOutdoorFlag(int outdoorFlag) {
        this.outdoorFlag = outdoorFlag;
    }

    public String getTaskDetailNo() {
        return taskDetailNo;
    }

    public void setTaskDetailNo(String taskDetailNo) {
        this.taskDetailNo = taskDetailNo;
    }
}
