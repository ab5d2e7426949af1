/*
 * Holds data for one task detail row shown by DownloadTaskAdapter.
 */
package com.pridezo.worker.task.offline.bean;

import com.pridezo.base.BaseBean;

public class DownloadTaskDetailedBean extends BaseBean {

    public String scTaskDetailNo;
    public String detailAddress;
    public int noVisitCount;
    public String tag;
    public int communityId;
    public String buildingNo;
    /**
     * DownloadTaskAdapter flips this on row clicks, and it drives the row checkbox.
     */
    public boolean isSelect;
}
