/*
 * Sends a seal number for one meter under a task detail, all as public strings.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class SealNumberReq extends BaseBean {

    /**
     * 水表封号表id
     */
    public String meterId;

    /**
     * 任务详情编号
     */
    public String taskDetailNo;

    /**
     * 封号
     */
    public String sealNumber;

}
