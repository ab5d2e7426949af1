/*
 * Carries a work order's costs: the pay channel and the pay deadline as strings, a BigDecimal
 * total, and separate material and service cost item lists, each behind a getter and setter. The
 * two signature fields are public and have no accessors.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.math.BigDecimal;
import java.util.List;

public class WorkorderCostsBean extends BaseBean {

    private String payChannel;

    private String payEndTime;
    /**
     * 电子签章
     */
    public String electronicSignature;
    /**
     * 电子签名信息
     */
    public Boolean signatureStatus;

    /**
     * Stored as given; this class does not compute it from the two item lists.
     */
    private BigDecimal totalFees;

    private List<AddMaterialBean> materialCostItems;

    private List<AddServiceCostBean> serviceCostItems;

    public String getPayChannel() {
        return payChannel;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public BigDecimal getTotalFees() {
        return totalFees;
    }

    public void setTotalFees(BigDecimal totalFees) {
        this.totalFees = totalFees;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show in this bean.
     */
    public List<AddMaterialBean> getMaterialCostItems() {
        return materialCostItems;
    }

    public void setMaterialCostItems(List<AddMaterialBean> materialCostItems) {
        this.materialCostItems = materialCostItems;
    }

    public List<AddServiceCostBean> getServiceCostItems() {
        return serviceCostItems;
    }

    public void setServiceCostItems(List<AddServiceCostBean> serviceCostItems) {
        this.serviceCostItems = serviceCostItems;
    }

}
