/*
 * One task found by an arrangement search: ownership, number, plan date, address, customer contact
 * and tag, plus integer codes whose meanings are listed beside each field.
 */
package com.pridezo.worker.task.bean;

import com.pridezo.base.BaseBean;

public class SearchArrangeTaskBean extends BaseBean {
    public boolean belongToSelf;//是否归属自己
    public String scTaskDetailNo;//任务编号
    public String planDate;//计划日期
    public String address;//任务地址（包含房产信息）
    public int buttonType;//按钮类型（1：未安排按钮、2：抢单按钮、3：已安排按钮）
    public String customerContactNumber;//联系电话
    public String customerName;//用户名
    public String tag;//标签（取标签库的属性，指派安排方式、抢单安排方式）
    public int deliveryMode;//安排方式（2：抢单、3:指派）
    public int planState;//是否安排（1：未安排、2：已安排）
    //计划状态（0:取消预约,1：待回访,2:已安排）
    public String stateDesc;

    public int taskType;
}
