/*
 * Holds a payment request's method and channel as two int codes, reachable both as public fields
 * and through accessors; each reads 0 until set.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * 支付申请
 *
 */
public class PayApplyVO extends BaseBean {

    // 支付方式
    public int payMethod;
    // 支付渠道
    public int paySource;

    public int getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(int payMethod) {
        this.payMethod = payMethod;
    }

    public int getPaySource() {
        return paySource;
    }

    public void setPaySource(int paySource) {
        this.paySource = paySource;
    }
}
