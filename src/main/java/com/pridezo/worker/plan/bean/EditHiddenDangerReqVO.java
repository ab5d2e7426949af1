/*
 * Public fields tying a list of hidden danger entries to a task detail and an item.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class EditHiddenDangerReqVO extends BaseBean {

    public String taskDetailNo;
    public String itemId;
    public int scOutFlag;
    public List<HiddenContentBean> hiddenDangerInfoList;



}
