/*
 * Holds the latest payment summary for one flow type: the flow type name, the latest completion
 * time, head name, channel and source, and the running paid total for that type. Every field is a
 * String that is set and read through plain accessors. There are no checks or conversions, so each
 * value keeps whatever text form it arrived in.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class PaymentInfoBean extends BaseBean {
    /**
     * 流程类型名
     */
    private String flowTypeName;
    /**
     * 该流程类型下的最新付款完成时间
     */
    private String completedTime;
    /**
     * 该流程类型下的最新付款头名称
     */
    private String headName;
    /**
     * 该流程类型下的付款头累计付款总金额
     */
    private String paidAmountTotal;
    /**
     * 该流程类型下的最新付款渠道名称
     */
    private String paymentChannelName;
    /**
     * 该流程类型下的最新付款来源名称
     */
    private String paymentSourceName;

    public String getFlowTypeName() {
        return flowTypeName;
    }

    public void setFlowTypeName(String flowTypeName) {
        this.flowTypeName = flowTypeName;
    }

    public String getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(String completedTime) {
        this.completedTime = completedTime;
    }

    public String getHeadName() {
        return headName;
    }

    public void setHeadName(String headName) {
        this.headName = headName;
    }

    /**
     * The total is text, not a number, so anyone summing or comparing amounts must parse it first;
     * a null or non-numeric value passes through unchanged.
     */
    public String getPaidAmountTotal() {
        return paidAmountTotal;
    }

    public void setPaidAmountTotal(String paidAmountTotal) {
        this.paidAmountTotal = paidAmountTotal;
    }

    public String getPaymentChannelName() {
        return paymentChannelName;
    }

    public void setPaymentChannelName(String paymentChannelName) {
        this.paymentChannelName = paymentChannelName;
    }

    public String getPaymentSourceName() {
        return paymentSourceName;
    }

    public void setPaymentSourceName(String paymentSourceName) {
        this.paymentSourceName = paymentSourceName;
    }
}
