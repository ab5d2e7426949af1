/*
 * Describes one node in a service-cost tree: its id and name, its category, its level and a leaf
 * flag. For pricing it adds a unit price, a minimum unit price, a unit code with its name and a
 * nested PriceConfigBean naming the calculation method. Outer prices are BigDecimal and null until
 * set, while the nested config holds its fixed price and rate as ints. No price is computed here;
 * the fields only carry values as set.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.math.BigDecimal;

public class FetchServiceCostListBean extends BaseBean {

    /**
     * 服务项id
     */
    private int serviceCostNodeId;
    /**
     * 服务项名
     */
    private String serviceCostNodeName;

    /**
     * 分类id
     * serviceCostCategoryId
     */
    private int serviceCostCategoryId;

    /**
     * 分类名
     * serviceCostCategoryLevelName
     */
    private String serviceCostCategoryLevelName;

    /**
     * 是否为叶子节点(1-非叶子节点 2-叶子节点) leafNodeFlag
     */
    private int leafNodeFlag;

    /**
     * 层级编号 level
     */
    private int level;

    /**
     * unitPrice
     * 单价
     */
    private BigDecimal unitPrice;

    /**
     * minUnitPrice
     * 最小单价
     */
    private BigDecimal minUnitPrice;

    /**
     * 最小单位(1-米 2-个) unit
     */
    private String unit;

    /**
     * unitName
     */
    private String unitName;

    /**
     * 计算方式配置实体 priceConfig
     */
   private PriceConfigBean priceConfig;

    /**
     * serviceCostNodeId reads 0 until set.
     */
    public int getServiceCostNodeId() {
        return serviceCostNodeId;
    }

    public void setServiceCostNodeId(int serviceCostNodeId) {
        this.serviceCostNodeId = serviceCostNodeId;
    }

    public String getServiceCostNodeName() {
        return serviceCostNodeName;
    }

    public void setServiceCostNodeName(String serviceCostNodeName) {
        this.serviceCostNodeName = serviceCostNodeName;
    }

    /**
     * The category id and its full level name are set separately; the name is not looked up from
     * the id.
     */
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

    /**
     * The field and setter use int, but this getter returns long, so a stored 2 comes back as 2L.
     * Documented values are 1 for non-leaf and 2 for leaf, and an unset flag reads 0, which is
     * neither.
     */
    public long getLeafNodeFlag() {
        return leafNodeFlag;
    }

    public void setLeafNodeFlag(int leafNodeFlag) {
        this.leafNodeFlag = leafNodeFlag;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Null until set, so arithmetic on the result without a null check throws
     * NullPointerException.
     */
    public BigDecimal getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(BigDecimal unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Also null until set; nothing here checks it against unitPrice.
     */
    public BigDecimal getMinUnitPrice() {
        return minUnitPrice;
    }

    public void setMinUnitPrice(BigDecimal minUnitPrice) {
        this.minUnitPrice = minUnitPrice;
    }

    /**
     * The unit code is a String although its documented values are 1 and 2, so it must be compared
     * as the text "1" or "2", not as a number.
     */
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    /**
     * Null if no price configuration was set.
     */
    public PriceConfigBean getPriceConfig() {
        return priceConfig;
    }

    public void setPriceConfig(PriceConfigBean priceConfig) {
        this.priceConfig = priceConfig;
    }

    /**
     * 计算方式配置实体
     */
    public static class PriceConfigBean extends BaseBean{

        /**
         * 价格计算方式(1-区间内价格偏移 2- 固定价格 3- 原单价的*(1+偏移率))
         * priceCalcMethod
         */
        private int priceCalcMethod;

        /**
         * fixedPrice
         * 固定价格
         */
        private int fixedPrice;
        /**
         * unitPrice
         * 偏移率
         */
        private int unitPrice;

        /**
         * Documented methods are 1 to 3; an unset config reads 0, matching none.
         */
        public int getPriceCalcMethod() {
            return priceCalcMethod;
        }

        public void setPriceCalcMethod(int priceCalcMethod) {
            this.priceCalcMethod = priceCalcMethod;
        }

        /**
         * An int, so unlike the outer BigDecimal prices it cannot hold fractional amounts.
         */
        public int getFixedPrice() {
            return fixedPrice;
        }

        public void setFixedPrice(int fixedPrice) {
            this.fixedPrice = fixedPrice;
        }

        /**
         * This unitPrice is an int holding what its comment calls a rate. It shares its name with
         * the outer class's BigDecimal unitPrice, so the two getUnitPrice methods return different
         * types.
         */
        public int getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(int unitPrice) {
            this.unitPrice = unitPrice;
        }
    }
}
