package com.pridezo.worker.task.bean;

import com.pridezo.base.BaseBean;

public class TaskUnplannedReq extends BaseBean {
    public int currentPage;
    public String taskNo;
    public String buildingNo;  // 楼栋编号
    public String communityId;  // 小区ID
    /**
     * tagCode defaults to 0, which selects the message filter, so set -1 explicitly to skip tag
     * filtering.
     */
    public int tagCode; // -1 都不查询 或0:留言 1 联系不上客户 2未完成首次预约,
}
