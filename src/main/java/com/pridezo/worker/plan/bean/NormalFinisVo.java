/*
 * Carries a submit step and a work-order remark for a finish submission, each through a plain
 * getter and setter.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class NormalFinisVo extends BaseBean {
    /*
     * 服务方式ID
     */
    private String submitStep;
    /*
     * 备注
     */
    private String workOrderRemark;

    /**
     * Returned as a String exactly as stored. It is not parsed or checked here.
     */
    public String getSubmitStep() {
        return submitStep;
    }

    public void setSubmitStep(String submitStep) {
        this.submitStep = submitStep;
    }

    public String getWorkOrderRemark() {
        return workOrderRemark;
    }

    public void setWorkOrderRemark(String workOrderRemark) {
        this.workOrderRemark = workOrderRemark;
    }
}
