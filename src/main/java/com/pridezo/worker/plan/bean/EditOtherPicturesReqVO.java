/*
 * Public fields for images tied to a task detail, an item and a key position, plus an int flag.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class EditOtherPicturesReqVO extends BaseBean {
    public String taskDetailNo;
    public String itemId;
    public String keyPositionId;
    public String imageUrls;
    public int flag;
    public List<ImageInfo> imageInfo;

}
