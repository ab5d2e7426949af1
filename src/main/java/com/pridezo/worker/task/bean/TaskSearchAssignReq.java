/*
 * Search request for assigning tasks, serialized to JSON by TaskModel.taskPlanSearch; pageSize
 * starts at 20 unless the caller changes it.
 */
package com.pridezo.worker.task.bean;

import com.pridezo.base.BaseBean;

public class TaskSearchAssignReq extends BaseBean {
    public String responsiblePersonId;     // 工号
    public String taskNo;// 任务编号
    public int searchType;// 搜索维度 10:用户名字、11:电话号码、20:地址、30:合同号
    public String searchKey;// 搜索关键字
    public int pageNum;// 页码
    public int pageSize = 20; // 一页条数
    public String planState;
}
