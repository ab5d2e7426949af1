/*
 * Groups key position entries under one task detail and item.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class EditKeyPositionReqVO extends BaseBean {
    /**
     * Static, so entries can be created without an outer instance; each holds an id, image URLs
     * and an image list.
     */
    public static class KeyPositionInfoReq extends BaseBean {
        public String keyPositionId;
        public String imageUrls;
        public List<ImageInfo>  imageInfo;
    }

    public String taskDetailNo;
    public String itemId;
    public List<KeyPositionInfoReq> keyPositionInfoList;

}
