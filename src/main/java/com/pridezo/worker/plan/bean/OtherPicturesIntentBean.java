/*
 * Groups a task number, key-position data, list position and image path as public fields.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class OtherPicturesIntentBean extends BaseBean{
    public String taskDetailNo;
    public SecurityCheckKeyPosition keyPositionData;
    public int itemPosition;
    public String imagePath;
}
