/*
 * Holds data for one downloadable task; DownloadTaskListAdapter shows taskName and returns the
 * whole bean on click.
 */
package com.pridezo.worker.task.offline.bean;

import com.pridezo.base.BaseBean;

public class DownloadTaskBean extends BaseBean {

    public String taskNo;
    public String taskName;
    public String startAndEndDate;
    public String taskTypeName;
}
