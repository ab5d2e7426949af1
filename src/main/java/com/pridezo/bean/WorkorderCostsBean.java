/*
 * Carries a work order's payment channel, payment deadline, total receivable, material items and
 * service cost items through plain getters and setters, with no checks and no derived values.
 */
package com.pridezo.bean;

import com.pridezo.base.BaseBean;
import com.pridezo.worker.plan.bean.AddMaterialBean;
import com.pridezo.worker.plan.bean.AddServiceCostBean;

import java.math.BigDecimal;
import java.util.List;

public class WorkorderCostsBean extends BaseBean {


    /**
     * 支付渠道
     */
    private String payChannel;
    /**
     * 支付截止时间
     */
    private String payEndTime;
    /**
     * 应收合计
     */
    private BigDecimal totalFees;
    /**
     * 材料
     */
    private List<AddMaterialBean> materialCostItems;
    /**
     * 服务费
     */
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

    /**
     * totalFees is stored as given and is not computed from the item lists, so it can differ from
     * their sum unless the caller keeps them in step.
     */
    public BigDecimal getTotalFees() {
        return totalFees;
    }

    public void setTotalFees(BigDecimal totalFees) {
        this.totalFees = totalFees;
    }

    public List<AddMaterialBean> getMaterialCostItems() {
        return materialCostItems;
    }

    /**
     * The setters keep the passed list itself rather than a copy, so later changes made by the
     * caller show through the getter.
     */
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
