/*
 * Holds a cancellation reason, its code and a remark as strings, read and written only through
 * accessors.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Nothing here validates or links the three fields, so an empty code with a reason text, or the
 * reverse, passes through unchanged.
 */
public class WorkorderCancelVo extends BaseBean {

    private String cancelReason;//取消原因  String
    private String cancelReasonCode;//取消原因编号  String
    private String remark;//备注  String

    public String getCancelReason() {
        return cancelReason;
    }

    public void setCancelReason(String cancelReason) {
        this.cancelReason = cancelReason;
    }

    public String getCancelReasonCode() {
        return cancelReasonCode;
    }

    public void setCancelReasonCode(String cancelReasonCode) {
        this.cancelReasonCode = cancelReasonCode;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
