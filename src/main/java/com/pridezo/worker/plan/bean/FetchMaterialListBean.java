/*
 * Holds one catalogue node: its id and name, the category it sits under, and its level. Brand,
 * model and unit each come as a code with a display name, and there is a minimum price and a list
 * price. AddMaterialVO repeats these fields, naming the node id and name materialId and
 * materialName and adding a quantity and a standard price. Every accessor sets or returns its
 * field with no checks.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.math.BigDecimal;

/**
 * A node of the material catalogue (fetchMaterialList).
 */
public class FetchMaterialListBean extends BaseBean {
    /**
     * As an int, an unset node id stays 0, so a missing id can't be told from a real id of 0.
     */
    private int materialNodeId;
    private String materialNodeName;
    private String materialCategoryId;
    private String materialCategoryName;
    private String materialCategoryLevelName;
    private String level;
    /**
     * Brand, model and unit each come as a code field and a separate display-name field. Nothing
     * here keeps the two in agreement, so a caller that changes one sets the other too.
     */
    private String brand;
    private String brandName;
    private String model;
    private String modelName;
    private String unit;
    private String unitName;
    /**
     * minPrice and price are independent BigDecimals; nothing here checks that price is at least
     * minPrice, and either is null if never set.
     */
    private BigDecimal minPrice;
    private BigDecimal price;

    public int getMaterialNodeId() {
        return materialNodeId;
    }

    public void setMaterialNodeId(int materialNodeId) {
        this.materialNodeId = materialNodeId;
    }

    public String getMaterialNodeName() {
        return materialNodeName;
    }

    public void setMaterialNodeName(String materialNodeName) {
        this.materialNodeName = materialNodeName;
    }

    public String getMaterialCategoryId() {
        return materialCategoryId;
    }

    public void setMaterialCategoryId(String materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
    }

    public String getMaterialCategoryName() {
        return materialCategoryName;
    }

    public void setMaterialCategoryName(String materialCategoryName) {
        this.materialCategoryName = materialCategoryName;
    }

    public String getMaterialCategoryLevelName() {
        return materialCategoryLevelName;
    }

    public void setMaterialCategoryLevelName(String materialCategoryLevelName) {
        this.materialCategoryLevelName = materialCategoryLevelName;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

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

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
