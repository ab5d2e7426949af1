/*
 * Serializable pair of a task number and a task name.
 */
package com.pridezo.worker.commonui.bean;

import java.io.Serializable;

public class TaskBean implements Serializable {
    public String scTaskNo;    // 任务编号
    public String taskName;      // 任务名称
}
