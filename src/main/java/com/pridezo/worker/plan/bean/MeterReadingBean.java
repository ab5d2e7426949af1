/*
 * Holds one meter-reading task for a house: customer contact, address, schedule and task type,
 * plus the meters to read in meterInfoList, each a MeterInfoListBean.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class MeterReadingBean extends BaseBean {
    /*
            "lastReadMeterDate": "2018-01-20",
            "houseId": 30000000180053,
            "houseCode": "GASPKG2SNA01690",
            "taskDetailNo": "GASPKG2SN6933075",
            "taskParentType": 801,
            "taskTypeName": "C端-抄表",
            "taskName": "C端-抄表",
            "startAndEndDate": "2018-01-10 ~ 2018-01-30",
            "buttonType": 1,
            "meterInfoList": [],
            "planDate": "2018-01-10"
     */

    public String customerName;
    public String customerContactNumber;
    public String detailAddress;
    public String lastReadMeterDate;
    /**
     * Kept as a String, although the header sample shows a bare number, 30000000180053, which is
     * beyond int range.
     */
    public String houseId;
    public String houseCode;
    public String taskDetailNo;
    /**
     * Int code, 1 in the sample. Nothing in this class maps it to a particular button.
     */
    public int buttonType;
    public int taskParentType;
    public String taskTypeName;
    public String taskName;
    /**
     * One string that holds both ends of the period joined by " ~ ", as in the header sample. It
     * is not split into two dates here.
     */
    public String startAndEndDate;
    public String planDate;
    /**
     * Empty in the header sample, and null until set, so loops over it need a null check.
     */
    public List<MeterInfoListBean> meterInfoList;


}
