/*
 * Carries one service cost entry to remove: its category and cost ids and names, quantity, unit,
 * unit and standard prices, and a uid. Fields are private, with plain getters and setters that
 * copy values in and out without checks.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.math.BigDecimal;

public class DeleteServiceCostVo  extends BaseBean {
    /**
     * Boxed Long, so an unset id reads as null, whereas AddServiceCostVO uses int with a 0
     * default; code moving ids between the two must handle both cases.
     */
    private Long  serviceCostCategoryId;
    private String serviceCostCategoryName;
    private Long serviceCostId;
    private String  serviceCostName;
    /**
     * Whole-number Long, unlike the BigDecimal quantity in AddServiceCostVO; converting 2.5 with
     * longValue would store 2.
     */
    private Long serviceCostQuantity;
    private String serviceCostUnit;
    private BigDecimal serviceCostUnitPrice;
    private String serviceCostUnitName;
    /**
     * Held separately from the unit price; neither value is derived from the other.
     */
    private BigDecimal serviceCostStandardPrice;
    private String serviceCostCategoryLevelName;
    /**
     * Not generated here; it stays null until setUid is called.
     */
    private String  uid;

    public Long getServiceCostCategoryId() {
        return serviceCostCategoryId;
    }

    public void setServiceCostCategoryId(Long serviceCostCategoryId) {
        this.serviceCostCategoryId = serviceCostCategoryId;
    }

    public String getServiceCostCategoryLevelName() {
        return serviceCostCategoryLevelName;
    }

    public void setServiceCostCategoryLevelName(String serviceCostCategoryLevelName) {
        this.serviceCostCategoryLevelName = serviceCostCategoryLevelName;
    }

    public String getServiceCostCategoryName() {
        return serviceCostCategoryName;
    }

    public void setServiceCostCategoryName(String serviceCostCategoryName) {
        this.serviceCostCategoryName = serviceCostCategoryName;
    }

    public Long getServiceCostId() {
        return serviceCostId;
    }

    public void setServiceCostId(Long serviceCostId) {
        this.serviceCostId = serviceCostId;
    }

    public String getServiceCostName() {
        return serviceCostName;
    }

    public void setServiceCostName(String serviceCostName) {
        this.serviceCostName = serviceCostName;
    }

    public Long getServiceCostQuantity() {
        return serviceCostQuantity;
    }

    public void setServiceCostQuantity(Long serviceCostQuantity) {
        this.serviceCostQuantity = serviceCostQuantity;
    }

    public BigDecimal getServiceCostStandardPrice() {
        return serviceCostStandardPrice;
    }

    public void setServiceCostStandardPrice(BigDecimal serviceCostStandardPrice) {
        this.serviceCostStandardPrice = serviceCostStandardPrice;
    }

    public String getServiceCostUnit() {
        return serviceCostUnit;
    }

    public void setServiceCostUnit(String serviceCostUnit) {
        this.serviceCostUnit = serviceCostUnit;
    }

    public String getServiceCostUnitName() {
        return serviceCostUnitName;
    }

    public void setServiceCostUnitName(String serviceCostUnitName) {
        this.serviceCostUnitName = serviceCostUnitName;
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
