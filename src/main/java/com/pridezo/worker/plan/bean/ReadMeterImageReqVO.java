/*
 * Groups the photos for one meter within one task detail; the public image list stays null until
 * assigned.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class ReadMeterImageReqVO extends BaseBean {

    /**
     * 任务详情编号
     */
    public String taskDetailNo;

    /**
     * 表id
     */
    public String meterId;

    /**
     * 照片
     */
    public List<ImageInfo> imageList;

}
