/*
 * Holds one material cost line of a work order: the fields of AddMaterialBean plus a unit name and
 * a minimum price, all set and read straight through accessors.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.math.BigDecimal;

/**
 * One material cost line of a work order; the twin of FetchWorkOrderServiceCostBean.
 */
public class FetchWorkOrderMaterialCostBean extends BaseBean {
    private String uid;
    private String materialName;
    private String unitName;
    private BigDecimal materialQuantity;
    private BigDecimal price;
    /**
     * Stored beside price with no check between them, so a line can hold a price below its
     * minPrice.
     */
    private BigDecimal minPrice;
    /**
     * Stored as given, not worked out here: for a quantity of 2.5 at 8.00 the product would be
     * 20.00, but this field holds whatever value was set.
     */
    private BigDecimal materialFinalPrice;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getMaterialName() {
        return materialName;
    }

    public void setMaterialName(String materialName) {
        this.materialName = materialName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public BigDecimal getMaterialQuantity() {
        return materialQuantity;
    }

    public void setMaterialQuantity(BigDecimal materialQuantity) {
        this.materialQuantity = materialQuantity;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public BigDecimal getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(BigDecimal minPrice) {
        this.minPrice = minPrice;
    }

    public BigDecimal getMaterialFinalPrice() {
        return materialFinalPrice;
    }

    public void setMaterialFinalPrice(BigDecimal materialFinalPrice) {
        this.materialFinalPrice = materialFinalPrice;
    }
}
