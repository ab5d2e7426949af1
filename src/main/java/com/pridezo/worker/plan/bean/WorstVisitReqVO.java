/*
 * Request payload pairing a task detail number with image URLs and image info.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class WorstVisitReqVO extends BaseBean{

    public String taskDetailNo;

    public String imageUrls;

    public List<ImageInfo> imageInfo;
}
