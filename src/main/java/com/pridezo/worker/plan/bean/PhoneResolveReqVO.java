/*
 * Carries one solution text; the field is public, so it can be set directly or through the
 * accessors.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class PhoneResolveReqVO extends BaseBean {

    /**
     * 解决方案
     */
    public String solution;

    public String getSolution() {
        return solution;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
