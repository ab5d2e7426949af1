/*
 * Bundles a new appointment time, a servant-change switch and a remark, each behind a plain
 * accessor.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class ChangeAppointmentVo extends BaseBean {

    /**
     * The time is kept as a String with no format check.
     */
    private String changeAppointmentTime;
    /**
     * Primitive boolean, so it is false unless set; its getter uses the is-prefix convention.
     */
    private boolean changeServant;
    private String remark;

    public String getChangeAppointmentTime() {
        return changeAppointmentTime;
    }

    public void setChangeAppointmentTime(String changeAppointmentTime) {
        this.changeAppointmentTime = changeAppointmentTime;
    }

    public boolean isChangeServant() {
        return changeServant;
    }

    public void setChangeServant(boolean changeServant) {
        this.changeServant = changeServant;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
