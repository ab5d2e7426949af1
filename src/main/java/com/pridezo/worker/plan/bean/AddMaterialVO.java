/*
 * Collects a picked catalogue material for sending. It has setters only, so callers fill it and no
 * method shown here reads the values back. Its fields repeat those of FetchMaterialListBean, with
 * materialId and materialName where that bean has materialNodeId and materialNodeName, plus
 * materialQuantity and standardPrice.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.math.BigDecimal;

/**
 * Request body of addMaterial: the picked catalogue material with its quantity and price.
 */
public class AddMaterialVO extends BaseBean {
    /**
     * As an int, an unset id stays 0 rather than null, so a missing pick and an id of 0 look the
     * same.
     */
    private int materialId;
    private String materialName;
    private String materialCategoryId;
    private String materialCategoryName;
    private String materialCategoryLevelName;
    private String level;
    private String brand;
    private String brandName;
    private String model;
    private String modelName;
    private String unit;
    private String unitName;
    /**
     * Held as a double, while the material cost lines hold quantity as BigDecimal, so the value
     * changes type on the way. A double keeps binary rounding, so 0.1 is not stored exactly.
     */
    private double materialQuantity;
    private BigDecimal minPrice;
    private BigDecimal price;
    private BigDecimal standardPrice;

    public void setMaterialId(int materialId) {
        this.materialId = materialId;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public void setMaterialCategoryId(String materialCategoryId) {
        this.materialCategoryId = materialCategoryId;
    }

    public void setMaterialCategoryName(String materialCategoryName) {
        this.materialCategoryName = materialCategoryName;
    }

    public void setMaterialCategoryLevelName(String materialCategoryLevelName) {
        this.materialCategoryLevelName = materialCategoryLevelName;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setMaterialQuantity(double materialQuantity) {
        this.materialQuantity = materialQuantity;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public void setStandardPrice(BigDecimal standardPrice) {
        this.standardPrice = standardPrice;
    }
}
