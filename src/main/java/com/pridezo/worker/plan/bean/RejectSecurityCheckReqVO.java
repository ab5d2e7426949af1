/*
 * Refuses a security check on one task detail, sending the chosen reason's ID and name plus free
 * text.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class RejectSecurityCheckReqVO extends BaseBean {
    /**
     * 任务详情编号
     */
    public String taskDetailNo;

    /**
     * 拒绝原因id
     */
    public int reasonId;
    /**
     * 拒绝原因名称
     */
    public String reasonName;
    /**
     * 其它原因
     */
    public String otherReason;
}
