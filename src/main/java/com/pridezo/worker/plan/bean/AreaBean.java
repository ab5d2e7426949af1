/*
 * Public fields for one community's location names and coordinates; coordinates are Strings, and
 * coordinateFlag defaults to 0.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * 功能描述:大区表的实体类
 */

public class AreaBean extends BaseBean {
   public String cityName;
    public int communityId;
    public String communityName;
    public String latitude;
    public String longitude;
    public int coordinateFlag;


    public String districtName;
    public String provinceName;


}
