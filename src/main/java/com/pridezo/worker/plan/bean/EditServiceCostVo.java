/*
 * Carries a changed quantity and unit price for the service cost entry named by uid.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.math.BigDecimal;

public class EditServiceCostVo  extends BaseBean {
    /**
     * The primitive int quantity defaults to 0 and cannot hold fractions or null, unlike the
     * BigDecimal quantity in AddServiceCostVO.
     */
    private int  serviceCostQuantity;
    private BigDecimal  serviceCostUnitPrice;
    private  String  uid;

    public int getServiceCostQuantity() {
        return serviceCostQuantity;
    }

    public void setServiceCostQuantity(int serviceCostQuantity) {
        this.serviceCostQuantity = serviceCostQuantity;
    }

    public BigDecimal getServiceCostUnitPrice() {
        return serviceCostUnitPrice;
    }

    public void setServiceCostUnitPrice(BigDecimal serviceCostUnitPrice) {
        this.serviceCostUnitPrice = serviceCostUnitPrice;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
