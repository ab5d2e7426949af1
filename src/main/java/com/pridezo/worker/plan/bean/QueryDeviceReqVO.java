/*
 * Pairs a task detail number with a device code as public fields.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class QueryDeviceReqVO extends BaseBean {

    /**
     * 任务详情编号
     */
    public String taskDetailNo;

    /**
     * 设备编号
     */
    public String deviceCode;
}
