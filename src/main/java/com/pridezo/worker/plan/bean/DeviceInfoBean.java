/*
 * Describes one device through public fields, with dates and years held as Strings, plus a list of
 * attached files.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.io.Serializable;
import java.util.List;

public class DeviceInfoBean extends BaseBean {

    public int deviceId;
    public String deviceName;
    public String brand;
    public String model;
    public String effectiveDate;
    public String styleCode;
    public String durableYear;
    public String maintenanceEndTime;
    public String deviceCode;
    public List<FilesVOList> filesVOList;
    /**
     * Non-static inner class, so each instance needs an enclosing DeviceInfoBean to be created.
     */
    public class FilesVOList implements Serializable {
        public String  filePath;
        public String  fileName;
    }


}
