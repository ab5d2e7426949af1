/*
 * Holds a task's name plus its unplanned and planned counts, both stored as strings.
 */
package com.pridezo.worker.task.bean;

import com.pridezo.base.BaseBean;

public class ArrangeTaskBean extends BaseBean {
    public String taskName;  // 任务名称
    public String unplannedCount;    // 未安排数
    public String plannedCount;    //已安排数
}
