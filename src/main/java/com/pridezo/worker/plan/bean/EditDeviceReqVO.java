/*
 * Public fields for a device edit request, tied to a task detail and a house.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:编辑设备
 */

public class EditDeviceReqVO extends BaseBean {
    public String taskDetailNo;
    public String houseId;
    public int operation;
    public int deviceId;
    public String deviceName;
    public String brand;
    public String modelNo;
    public String effectiveDate;
    public String styleCode;
    public String durableYear;
    public String deviceCode;
    public String maintenanceEndTime;
    /**
     * Starts as an empty raw ArrayList, so adding to it needs no null check, and any element type
     * compiles.
     */
    public List filesVOList =new ArrayList<>();

    public static class FilesVOList {
        public String fileName;
        public String filePath;
    }
}
