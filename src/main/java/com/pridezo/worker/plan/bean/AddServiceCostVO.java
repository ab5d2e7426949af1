/*
 * Holds one service cost choice for an add operation: category and cost ids and names, quantity,
 * unit, unit, standard and minimum unit prices, and a uid. All state sits in private fields behind
 * plain accessors that store and return values without checks.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.math.BigDecimal;

/**
 * 功能描述：添加杂费
 */

public class AddServiceCostVO extends BaseBean {

    /**
     * The int ids default to 0 when unset, unlike the Long ids in DeleteServiceCostVo and
     * AddServiceCostBean, so moving a value across needs a conversion and a 0 check rather than a
     * null check.
     */
    private int serviceCostCategoryId;
    private String serviceCostCategoryName;
    private int serviceCostId;
    private String serviceCostName;
    /**
     * Quantity is BigDecimal here, so fractional amounts such as 1.5 fit; it stays null until set.
     */
    private BigDecimal serviceCostQuantity;
    private String serviceCostUnit;
    private BigDecimal serviceCostUnitPrice;
    private String serviceCostUnitName;
    private BigDecimal serviceCostStandardPrice;
    private String serviceCostCategoryLevelName;
    /**
     * Kept alongside the unit and standard prices; this class never compares them, so a unit price
     * below this value is still accepted.
     */
    private BigDecimal serviceCostMinUnitPrice;

    /**
     * Set only through setUid; nothing here generates or validates it.
     */
    private String  uid;

    public BigDecimal getServiceCostMinUnitPrice() {
        return serviceCostMinUnitPrice;
    }

    public void setServiceCostMinUnitPrice(BigDecimal serviceCostMinUnitPrice) {
        this.serviceCostMinUnitPrice = serviceCostMinUnitPrice;
    }

    public int getServiceCostCategoryId() {
        return serviceCostCategoryId;
    }

    public void setServiceCostCategoryId(int serviceCostCategoryId) {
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

    public int getServiceCostId() {
        return serviceCostId;
    }

    public void setServiceCostId(int serviceCostId) {
        this.serviceCostId = serviceCostId;
    }

    public String getServiceCostName() {
        return serviceCostName;
    }

    public void setServiceCostName(String serviceCostName) {
        this.serviceCostName = serviceCostName;
    }

    public BigDecimal getServiceCostQuantity() {
        return serviceCostQuantity;
    }

    public void setServiceCostQuantity(BigDecimal serviceCostQuantity) {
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
