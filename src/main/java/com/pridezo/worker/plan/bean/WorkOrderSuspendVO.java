/*
 * Carries why a work order is suspended: a reason text, its code and a remark, all strings with
 * plain accessors.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Reason text and code are set separately, so nothing here checks that the text matches the code.
 */
public class WorkOrderSuspendVO extends BaseBean{

    private String suspendReason;//暂停原因 String
    private String suspendReasonCode;//暂停原因编号
    private String remark;//备注  String

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getSuspendReason() {
        return suspendReason;
    }

    public void setSuspendReason(String suspendReason) {
        this.suspendReason = suspendReason;
    }

    public String getSuspendReasonCode() {
        return suspendReasonCode;
    }

    public void setSuspendReasonCode(String suspendReasonCode) {
        this.suspendReasonCode = suspendReasonCode;
    }
}
