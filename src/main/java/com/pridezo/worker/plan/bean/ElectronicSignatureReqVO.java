/*
 * Public fields for a task detail's signature string and two int flags.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class ElectronicSignatureReqVO extends BaseBean {

    public String taskDetailNo;
    public int readSafetyInstructions;
    public int bookedFlag;
    public String electronicSignature;

}
