/*
 * Identifies a selected old meter by an int meter ID plus a property code string; meterId reads 0
 * until set.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class SelectOldMeterVo extends BaseBean {
    private int meterId;

    private String propCode;

    public int getMeterId() {
        return meterId;
    }

    public void setMeterId(int meterId) {
        this.meterId = meterId;
    }

    public String getPropCode() {
        return propCode;
    }

    public void setPropCode(String propCode) {
        this.propCode = propCode;
    }
}
