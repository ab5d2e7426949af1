/*
 * A key position to photograph within a check item, with a description and an example picture. Its
 * images are kept three ways: raw URLs, display URLs and upload info.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class SecurityCheckKeyPosition extends BaseBean {
    public String itemId;
    public String itemName;
    public String keyPositionId;
    public String description;
    public String examplePic;

    /**
     * 同STEP2界面的图片信息
     */
    public List<String> imageUrls;

    /**
     * 显示的图片urls
     */
    public List<String> showImageUrls;

    /**
     * 提交给后台的图片信息
     */
    public List<ImageInfo> imageInfo;
}
