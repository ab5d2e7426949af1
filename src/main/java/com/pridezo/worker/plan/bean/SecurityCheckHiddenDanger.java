/*
 * One hidden danger in a security check, with its item, status and deadline. Its images are kept
 * three ways: a raw URL string, display URLs and upload image info.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class SecurityCheckHiddenDanger extends BaseBean {
    public String itemId;
    public String hiddenDangerId;
    public String hiddenDangerName;
    public String ascription;
    public int improveStatus;
    public String imageUrls;
    public String improveDeadlineDate;
    public boolean lastHiddenDanger;

    /**
     * 显示的图片urls
     */
    public List<String> showImageUrls;

    /**
     * 提交给后台的图片信息
     */
    public List<ImageInfo> imageInfo;
}
