/*
 * Records one service-cost line on a service work order. It names the category and service item,
 * the quantity, unit and unit name, and the listed, minimum and final unit prices. It also holds
 * receivable and actual amounts, an adjustment flag, creator and last-operator ids and names,
 * creation and update times as strings, and a deletion flag. Money and quantity are BigDecimal and
 * stay null until set. No amount here is computed from the others; each is stored exactly as set,
 * and ids read 0 when unset.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.math.BigDecimal;

public class FetchWorkOrderServiceCostBean extends BaseBean {


    /**
     * minUnitPrice
     * 最小单价
     */
    private BigDecimal minUnitPrice;

    /**
     * Null until set; nothing here compares it with serviceCostUnitPrice or serviceFinalPrice.
     */
    public BigDecimal getMinUnitPrice() {
        return minUnitPrice;
    }

    public void setMinUnitPrice(BigDecimal minUnitPrice) {
        this.minUnitPrice = minUnitPrice;
    }

    /**
     * 服务工单id  uid
     */
    private String uid;

    /**
     * 服务项分类id  serviceCostCategoryId
     */
    private int serviceCostCategoryId;

    /**
     * 服务项分类名 serviceCostCategoryName
     */
    private String serviceCostCategoryName;

    /**
     * 服务项分类全称  serviceCostCategoryLevelName
     */
    private String serviceCostCategoryLevelName;

    /**
     * 服务项id  serviceCostId
     */
    private int serviceCostId;

    /**
     * 服务项名 serviceCostName
     */
    private String serviceCostName;

    /**
     * 数量(保留两位小数)  serviceCostQuantity
     */
    private BigDecimal serviceCostQuantity;

    /**
     * 是否调整单价(2-未调整 1-有调整)  priceAdjustFlag
     */
    private int priceAdjustFlag;

    /**
     * 服务项单位(1-米 2-个)  serviceCostUnit
     */
    private String serviceCostUnit;

    /**
     * 服务项单位名  serviceCostUnitName
     */
    private String serviceCostUnitName;

    /**
     * 服务项单价(保留两位小数)  serviceCostUnitPrice
     */
    private BigDecimal serviceCostUnitPrice;

    /**
     * 最终单价,保留两位小数  serviceFinalPrice
     */
    private BigDecimal serviceFinalPrice;

    /**
     * 应收金额,保留两位小数  serviceReceivableAmount
     */
    private BigDecimal serviceReceivableAmount;

    /**
     * 实收金额,保留两位小数  serviceActualAmount
     */
    private BigDecimal serviceActualAmount;

    /**
     * 创建人  founderId
     */
    private long founderId;

    /**
     * 最后操作人  operatorId
     */
    private long operatorId;

    /**
     * 创建人  founderName
     */
    private String founderName;

    /**
     * 最后操作人  operatorName
     */
    private String operatorName;

    /**
     * 创建时间  screateTime
     */
    private String screateTime;

    /**
     * 最后更新时间  supdateTime
     */
    private String supdateTime;

    /**
     * 是否删除(0-未删除 1-已删除)  delFlag
     */
    private int delFlag;

    /**
     * uid is a String, unlike the int category and item ids.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getServiceCostCategoryId() {
        return serviceCostCategoryId;
    }

    public void setServiceCostCategoryId(int serviceCostCategoryId) {
        this.serviceCostCategoryId = serviceCostCategoryId;
    }

    public String getServiceCostCategoryName() {
        return serviceCostCategoryName;
    }

    public void setServiceCostCategoryName(String serviceCostCategoryName) {
        this.serviceCostCategoryName = serviceCostCategoryName;
    }

    /**
     * The full level name and serviceCostCategoryName are two separate strings; neither is built
     * from the other.
     */
    public String getServiceCostCategoryLevelName() {
        return serviceCostCategoryLevelName;
    }

    public void setServiceCostCategoryLevelName(String serviceCostCategoryLevelName) {
        this.serviceCostCategoryLevelName = serviceCostCategoryLevelName;
    }

    /**
     * serviceCostId and serviceCostName are set independently.
     */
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

    /**
     * The two-decimal rule is not enforced: setting new BigDecimal("1.005") keeps all three
     * decimals, because the setter does no rounding.
     */
    public BigDecimal getServiceCostQuantity() {
        return serviceCostQuantity;
    }

    public void setServiceCostQuantity(BigDecimal serviceCostQuantity) {
        this.serviceCostQuantity = serviceCostQuantity;
    }

    /**
     * Documented values are 1 for adjusted and 2 for unadjusted; an unset flag reads 0. Nothing
     * sets it by comparing the unit price with the final price.
     */
    public int getPriceAdjustFlag() {
        return priceAdjustFlag;
    }

    public void setPriceAdjustFlag(int priceAdjustFlag) {
        this.priceAdjustFlag = priceAdjustFlag;
    }

    /**
     * The unit code is text, so "1" and "2" are compared as strings.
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
     * The listed unit price, held apart from serviceFinalPrice; rounding to two decimals is not
     * applied here.
     */
    public BigDecimal getServiceCostUnitPrice() {
        return serviceCostUnitPrice;
    }

    public void setServiceCostUnitPrice(BigDecimal serviceCostUnitPrice) {
        this.serviceCostUnitPrice = serviceCostUnitPrice;
    }

    /**
     * Stored as set; it is not derived from the unit price or the adjustment flag.
     */
    public BigDecimal getServiceFinalPrice() {
        return serviceFinalPrice;
    }

    public void setServiceFinalPrice(BigDecimal serviceFinalPrice) {
        this.serviceFinalPrice = serviceFinalPrice;
    }

    /**
     * Not computed from quantity and final price; it holds only what was set, or null.
     */
    public BigDecimal getServiceReceivableAmount() {
        return serviceReceivableAmount;
    }

    public void setServiceReceivableAmount(BigDecimal serviceReceivableAmount) {
        this.serviceReceivableAmount = serviceReceivableAmount;
    }

    /**
     * Independent of the receivable amount; the two may differ and nothing compares them.
     */
    public BigDecimal getServiceActualAmount() {
        return serviceActualAmount;
    }

    public void setServiceActualAmount(BigDecimal serviceActualAmount) {
        this.serviceActualAmount = serviceActualAmount;
    }

    /**
     * Creator and operator ids are longs, unlike the int ids elsewhere here, and read 0 until set.
     */
    public long getFounderId() {
        return founderId;
    }

    public void setFounderId(long founderId) {
        this.founderId = founderId;
    }

    public long getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(long operatorId) {
        this.operatorId = operatorId;
    }

    /**
     * The name is stored apart from founderId and is not looked up from it.
     */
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
     * Creation and update times are unparsed Strings returned as set.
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
     * 0 means not deleted and is also the int default, so a line built without setting this flag
     * reads as not deleted.
     */
    public int getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(int delFlag) {
        this.delFlag = delFlag;
    }
}
