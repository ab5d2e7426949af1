/*
 * Request body for downloading chosen task details offline; downFlag starts at 1, and the activity
 * fills taskNo and scTaskDetailNos.
 */
package com.pridezo.worker.task.offline.bean.req;

import com.pridezo.base.BaseBean;

import java.util.List;

public class ScTaskOffLineDownReq extends BaseBean {

    /**
     * 下载标识
     */
    public int downFlag=1;
    /**
     * 任务号
     */
    public String taskNo;
    /**
     * 任务明细号
     */
    public List<String> scTaskDetailNos;
    /**
     * 任务号集合
     */
    public List<String> taskNoList;
}
