/*
 * Holds the input for adding one service cost entry: its category and cost ids and names,
 * quantity, unit, prices, receivable and actual amounts, and creator and operator details. Every
 * property is a private field behind a plain getter and setter, and none of them validates or
 * computes anything. Ids, quantity and flags are boxed types, so each reads null until it is set.
 * The four money values are BigDecimal.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.math.BigDecimal;

/**
 * 功能描述：添加杂费入参Bean
 */

public class AddServiceCostBean extends BaseBean {
    /**
     * 添加项的uid
     */
    private String uid;
    /**
     * 服务品类id
     */
    private Long serviceCategoryId;
    /**
     * 杂费品类id
     */
    private Long serviceCostCategoryId;
    /**
     * 杂费品类名
     */
    private String serviceCostCategoryName;
    /**
     * 杂费品类层级名
     */
    private String serviceCostCategoryLevelName;
    /**
     * 杂费id
     */
    private Long serviceCostId;
    /**
     * 杂费名
     */
    private String serviceCostName;
    /**
     * 数量
     */
    private Long serviceCostQuantity;
    /**
     * 价格调整标识
     */
    private Integer priceAdjustFlag;
    /**
     * 服务计量单位id
     */
    private String serviceCostUnit;
    /**
     * 服务计量单位名
     */
    private String serviceCostUnitName;
    /**
     * 杂费单价
     */
    private BigDecimal serviceCostUnitPrice;
    /**
     * 终端价
     */
    private BigDecimal serviceFinalPrice;
    /**
     * 应收金额
     */
    private BigDecimal serviceReceivableAmount;
    /**
     * 实收金额
     */
    private BigDecimal serviceActualAmount;
    /**
     * 创建人id
     */
    private Long founderId;
    /**
     * 操作人id
     */
    private Long operatorId;
    /**
     * 创建人姓名
     */
    private String founderName;
    /**
     * 操作人姓名
     */
    private String operatorName;
    /**
     * 创建时间
     */
    private String screateTime;
    /**
     * 修改时间
     */
    private String supdateTime;
    /**
     * 是否删除
     */
    private Integer delFlag;

    /**
     * Returns the uid exactly as it was set; this bean neither generates nor checks it, so it
     * stays null until a caller assigns one.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Boxed Long, so a missing service category reads as null, and unboxing it into a long without
     * a check throws NullPointerException.
     */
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

    /**
     * Quantity is a whole-number Long here, while AddServiceCostVO uses BigDecimal, so copying
     * across needs an explicit conversion; BigDecimal.longValue drops the fraction, turning 1.5
     * into 1.
     */
    public Long getServiceCostQuantity() {
        return serviceCostQuantity;
    }

    public void setServiceCostQuantity(Long serviceCostQuantity) {
        this.serviceCostQuantity = serviceCostQuantity;
    }

    /**
     * Stored as given; the bean attaches no meaning to its values, and null is allowed.
     */
    public Integer getPriceAdjustFlag() {
        return priceAdjustFlag;
    }

    public void setPriceAdjustFlag(Integer priceAdjustFlag) {
        this.priceAdjustFlag = priceAdjustFlag;
    }

    /**
     * The unit is kept as a String next to its separate display name; nothing ties the two
     * together, so setting one leaves the other unchanged.
     */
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

    /**
     * No amount here is derived from another: the receivable amount is not recomputed when
     * quantity or unit price change, so a caller that changes either has to update the amounts
     * too.
     */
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

    /**
     * Returns the stored reference; BigDecimal is immutable, so sharing it cannot change the value
     * held here.
     */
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

    /**
     * Creator and operator ids and names are four independent fields; setting an id does not fill
     * in the matching name.
     */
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

    /**
     * Times are kept as plain Strings, so this bean checks and converts no format or time zone.
     */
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

    /**
     * Boxed Integer, so an unset flag is null rather than 0; compare with equals or check for null
     * before unboxing.
     */
    public Integer getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(Integer delFlag) {
        this.delFlag = delFlag;
    }
}
