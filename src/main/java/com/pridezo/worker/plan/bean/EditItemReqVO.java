/*
 * Public fields for one item's check status within a task detail.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class EditItemReqVO extends BaseBean {

    public String taskDetailNo;
    public String itemId;
    public int scOutFlag;
    public int checkStatus;


}
