/*
 * Holds one page of task details, with totals and the next page to request when hasNextPage is
 * true.
 */
package com.pridezo.worker.task.offline.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class DownloadTaskDetailedListBean extends BaseBean {

    public int totalCount;
    public int totalPages;
    public int nextPage;
    public boolean hasNextPage;
    public List<DownloadTaskDetailedBean> dataList;
}
