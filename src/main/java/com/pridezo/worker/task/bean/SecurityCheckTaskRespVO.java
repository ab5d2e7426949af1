/*
 * Summary of one task: number, type, name, date range and counts by state, with mixed types;
 * noVisitCount is a nullable Long, and unplannedCount and total are strings.
 */
package com.pridezo.worker.task.bean;

import com.pridezo.base.BaseBean;

public class SecurityCheckTaskRespVO extends BaseBean {
    public String taskNo; // 任务编号
    public String taskTypeName;   // 任务类型
    public String taskName;
    public Long noVisitCount; //未抢单、未上门
    public int finishedCount; //已完工、已上门
    public int plannedCount; // 已安排
    public String unplannedCount; //未安排
    public String total; //全部
    public int deliveryMode;

    public String startAndEndDate; //开始结束时间
}
