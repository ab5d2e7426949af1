/*
 * Carries why a work order is cancelled: a reason text, a reason code and a remark, all strings
 * with plain accessors.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Reason text and code are stored independently; setting one does not update the other, so callers
 * must keep them consistent.
 */
public class WorkoderCancleVo extends BaseBean{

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
