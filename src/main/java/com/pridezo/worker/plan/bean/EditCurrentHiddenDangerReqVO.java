/*
 * Public fields naming a task detail, an item and a hidden danger, with image URLs, an image list
 * and an improvement status.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class EditCurrentHiddenDangerReqVO extends BaseBean {

    public String taskDetailNo;
    public String itemId;
    public String imageUrls;

    public String hiddenDangerId;

    public int improveStatus;
    public List<ImageInfo> imageInfo;


}
