/*
 * Carries one service cost line as plain state. It holds the service category and cost category,
 * the cost item with its quantity, unit and four money values, the founder and operator ids and
 * names, two time strings and a deletion flag. Every field is a nullable String, Long, Integer or
 * BigDecimal with a matching getter and setter. No method computes or checks anything, so callers
 * must keep any link between quantity, unit price and the amounts themselves.
 */
package com.pridezo.bean;

import com.pridezo.base.BaseBean;

import java.math.BigDecimal;

public class AddServiceCostBean extends BaseBean {

    /**
     * Kept as a String while every other id here is a Long, so it is compared and stored as text,
     * and it stays null until setUid is called.
     */
    private String uid;
    /**
     * A Long rather than a long, so an unset bean reports null instead of 0, and callers must
     * check before unboxing.
     */
    private Long serviceCategoryId;
    private Long serviceCostCategoryId;
    /**
     * The name and level name sit beside serviceCostCategoryId, but nothing here keeps the three
     * in step; setting one leaves the others unchanged.
     */
    private String serviceCostCategoryName;
    private String serviceCostCategoryLevelName;
    private Long serviceCostId;
    private String serviceCostName;
    /**
     * Quantity is a whole-number Long, so fractional quantities cannot be held, and auto-unboxing
     * it while null throws NullPointerException.
     */
    private Long serviceCostQuantity;
    /**
     * An Integer flag with no values fixed in this class; null, 0 and any other number are all
     * stored as given.
     */
    private Integer priceAdjustFlag;
    /**
     * serviceCostUnit and serviceCostUnitName are separate fields, so a caller that changes one
     * must set the other itself.
     */
    private String serviceCostUnit;
    private String serviceCostUnitName;
    /**
     * Money values use BigDecimal so arithmetic keeps exact decimal digits; BigDecimal is
     * immutable, so handing out the stored reference from a getter cannot let a caller alter it.
     */
    private BigDecimal serviceCostUnitPrice;
    /**
     * None of the four amounts is derived from another here: setting unit price 2.50 and quantity
     * 4 leaves serviceFinalPrice as whatever was last set, null by default, not 10.00.
     */
    private BigDecimal serviceFinalPrice;
    private BigDecimal serviceReceivableAmount;
    private BigDecimal serviceActualAmount;
    /**
     * Founder and operator ids and names are four independent fields; setFounderId does not touch
     * founderName.
     */
    private Long founderId;
    private Long operatorId;
    private String founderName;
    private String operatorName;
    /**
     * Both time values are plain Strings with no parsing or format check, so ordering or comparing
     * them is left to callers.
     */
    private String screateTime;
    private String supdateTime;
    /**
     * An Integer, so it stays null until set, and a comparison with an int literal unboxes it and
     * throws if it was never assigned.
     */
    private Integer delFlag;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public Long getServiceCategoryId() {
        return serviceCategoryId;
    }

    public void setServiceCategoryId(Long serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }

    public Long getServiceCostCategoryId() {
        return serviceCostCategoryId;
    }

    public void setServiceCostCategoryId(Long serviceCostCategoryId) {
        this.serviceCostCategoryId = serviceCostCategoryId;
    }

    public String getServiceCostCategoryName() {
        return serviceCostCategoryName;
    }

    public void setServiceCostCategoryName(String serviceCostCategoryName) {
        this.serviceCostCategoryName = serviceCostCategoryName;
    }

    public String getServiceCostCategoryLevelName() {
        return serviceCostCategoryLevelName;
    }

    public void setServiceCostCategoryLevelName(String serviceCostCategoryLevelName) {
        this.serviceCostCategoryLevelName = serviceCostCategoryLevelName;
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

    /**
     * Accepts null, zero and negative values alike; no range check is made.
     */
    public void setServiceCostQuantity(Long serviceCostQuantity) {
        this.serviceCostQuantity = serviceCostQuantity;
    }

    public Integer getPriceAdjustFlag() {
        return priceAdjustFlag;
    }

    public void setPriceAdjustFlag(Integer priceAdjustFlag) {
        this.priceAdjustFlag = priceAdjustFlag;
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

    public BigDecimal getServiceFinalPrice() {
        return serviceFinalPrice;
    }

    public void setServiceFinalPrice(BigDecimal serviceFinalPrice) {
        this.serviceFinalPrice = serviceFinalPrice;
    }

    public BigDecimal getServiceReceivableAmount() {
        return serviceReceivableAmount;
    }

    public void setServiceReceivableAmount(BigDecimal serviceReceivableAmount) {
        this.serviceReceivableAmount = serviceReceivableAmount;
    }

    public BigDecimal getServiceActualAmount() {
        return serviceActualAmount;
    }

    public void setServiceActualAmount(BigDecimal serviceActualAmount) {
        this.serviceActualAmount = serviceActualAmount;
    }

    public Long getFounderId() {
        return founderId;
    }

    public void setFounderId(Long founderId) {
        this.founderId = founderId;
    }

    public Long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(Long operatorId) {
        this.operatorId = operatorId;
    }

    public String getFounderName() {
        return founderName;
    }

    public void setFounderName(String founderName) {
        this.founderName = founderName;
    }

    public String getOperatorName() {
        return operatorName;
    }

    public void setOperatorName(String operatorName) {
        this.operatorName = operatorName;
    }

    public String getScreateTime() {
        return screateTime;
    }

    public void setScreateTime(String screateTime) {
        this.screateTime = screateTime;
    }

    public String getSupdateTime() {
        return supdateTime;
    }

    public void setSupdateTime(String supdateTime) {
        this.supdateTime = supdateTime;
    }

    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }
}
