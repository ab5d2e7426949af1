/*
 * Holds one material cost line as five plain values, each set and read straight through its own
 * accessor with no checks or arithmetic between them.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.math.BigDecimal;

/**
 * One material cost line on a work order; the material twin of AddServiceCostBean.
 */
public class AddMaterialBean extends BaseBean {
    private String uid;
    private String materialName;
    private BigDecimal materialQuantity;
    private BigDecimal price;
    /**
     * Stored as given: nothing here multiplies materialQuantity by price, so a line of 3 at 12.50
     * keeps whatever final price was set, 37.50 or not, and stays null if never set.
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

    public BigDecimal getMaterialFinalPrice() {
        return materialFinalPrice;
    }

    public void setMaterialFinalPrice(BigDecimal materialFinalPrice) {
        this.materialFinalPrice = materialFinalPrice;
    }
}
