/*
 * Gathers community, building, unit, customer and location data as public fields; coordinates stay
 * Strings, and ints default to 0.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class CreateMasterDataReq extends BaseBean {
    public int communityId;
    public String  communityName;
    public int userType;
    public String buildingNo;
    public String unitNo;
    public String customerName;
    public String customerTel;
    public String address;
   public String  latitude;
   public String longitude;
}
