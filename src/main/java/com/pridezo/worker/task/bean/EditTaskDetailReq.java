/*
 * Request body for scheduling tasks: one plan date applied to every listed task detail number.
 */
package com.pridezo.worker.task.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class EditTaskDetailReq extends BaseBean {
    public String planDate; // 安排日期
    public List<String> taskDetailNos; // 任务编号
}
