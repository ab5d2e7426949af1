/*
 * Holds one hidden-danger entry with its rectification deadline and status, a selection flag, and
 * images in three forms: the imageUrls string, a URL list and ImageInfo records.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class HiddenContentBean extends BaseBean {
    public String ascription;
    public String hiddenDangerName;
    public int improveTime;
    public int hiddenDangerId;
    public String imageUrls;
    public String improveDeadlineDate;
    /**
     * This is a boxed Integer, unlike the other numbers, so it can be null when no status was set.
     */
    public Integer improveStatus;
    public int phdId;
    public int itemId;
    public boolean lastHiddenDanger;
    public boolean isSelect;
    public List<String> showImageUrls;
    public int hdLevel;
    public List<ImageInfo> imageInfo;


}
