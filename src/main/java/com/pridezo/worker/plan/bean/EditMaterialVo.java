/*
 * Carries a change to one material line: its uid and the new quantity and price. Both values are
 * BigDecimal, as in AddMaterialBean, and they are set only through setters.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.math.BigDecimal;

/**
 * Request body of editMaterial.
 */
public class EditMaterialVo extends BaseBean {
    private String uid;
    private BigDecimal materialQuantity;
    private BigDecimal price;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setMaterialQuantity(BigDecimal materialQuantity) {
        this.materialQuantity = materialQuantity;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }
}
