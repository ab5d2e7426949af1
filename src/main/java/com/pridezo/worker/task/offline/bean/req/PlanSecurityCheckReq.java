/*
 * Request filters for the offline detail list: community, building, task number and page number.
 */
package com.pridezo.worker.task.offline.bean.req;

import com.pridezo.base.BaseBean;

public class PlanSecurityCheckReq extends BaseBean {

    public String communityId;
    public String buildingNo;
    public String taskNo;
    public int currentPage;

}
