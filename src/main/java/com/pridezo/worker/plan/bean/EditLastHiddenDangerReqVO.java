/*
 * Public fields naming a task detail, an item and a hidden danger, with image URLs and an image
 * list.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class EditLastHiddenDangerReqVO extends BaseBean {

    public String taskDetailNo;
    public String itemId;
    public String imageUrls;

    public String hiddenDangerId;


    public List<ImageInfo> imageInfo;


}
