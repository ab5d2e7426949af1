/*
 * Pairs a suspend reason's code with its description, both stored as strings and exposed through
 * plain getters and setters with no checks.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * A reason to suspend an order.
 */
public class SuspendReasonBean extends BaseBean {
    private String suspendReasonCode;
    private String suspendReasonDesc;

    public String getSuspendReasonCode() {
        return suspendReasonCode;
    }

    public void setSuspendReasonCode(String suspendReasonCode) {
        this.suspendReasonCode = suspendReasonCode;
    }

    public String getSuspendReasonDesc() {
        return suspendReasonDesc;
    }

    public void setSuspendReasonDesc(String suspendReasonDesc) {
        this.suspendReasonDesc = suspendReasonDesc;
    }
}
