package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.math.BigDecimal;

/**
 * Answer of a payment apply: the link the customer's payment app opens, shown as a QR code, and
 * the amount due.
 */
public class PayApplyBean extends BaseBean {
    private String codeUrl;
    /**
     * BigDecimal keeps the amount exact. Compare amounts with compareTo, because equals also
     * weighs scale and treats 5.0 and 5.00 as different.
     */
    private BigDecimal payAmount;

    public String getCodeUrl() {
        return codeUrl;
    }

    public BigDecimal getPayAmount() {
        return payAmount;
    }
}
