/*
 * States whether a payment is due and how much, as a boolean plus a BigDecimal amount.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.math.BigDecimal;

public class NormalFinishBean extends BaseBean{
    /**
     * 判断是否需要收款
     */
    private boolean  needPay;
    /**
     * 应收款费用
     */
    private BigDecimal payAmount;

    public boolean isNeedPay() {
        return needPay;
    }

    public void setNeedPay(boolean needPay) {
        this.needPay = needPay;
    }

    /**
     * BigDecimal keeps the amount as an exact decimal. It is null until set, so a caller should
     * check isNeedPay and null before using it.
     */
    public BigDecimal getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(BigDecimal payAmount) {
        this.payAmount = payAmount;
    }
}
