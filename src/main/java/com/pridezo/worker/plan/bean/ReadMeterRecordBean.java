/*
 * Describes one meter reading record: the meter's identity, type and location, the previous and
 * current readings, the reading date and method, a remark and the photos. Coded values for
 * location, meter type and reading type sit beside matching text fields. All of them are filled
 * and read through plain getters and setters with no validation.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

/**
 * 抄表详情bean实体类
 */
public class ReadMeterRecordBean extends BaseBean {
    private int currentReading;//本次抄表读数
    private String image;//图片
    private int installationLocation;//安装位置
    /**
     * Text form of installationLocation; the code and the text are set separately, and nothing
     * here keeps them consistent.
     */
    private String installationLocationStr;
    /**
     * Readings are whole numbers. Any usage figure is left to callers, for example current 135
     * minus last 120 gives 15, and nothing checks that the current reading is not below this one.
     */
    private int lastReading;//上次抄表读数
    private int meterId;//表id
    private String meterSteelNumber;//表钢号
    private int meterType;//表类型
    private String meterTypeStr;
    /**
     * The date is kept as text in whatever format it arrives; no parsing happens here.
     */
    private String readMeterRealDate;//抄表日期
    private int readMeterType;//抄表类型:0.其它,1.语音({语音抄表由后台修改),2.语音auto,3.智能表自动抄表
    /**
     * Label for readMeterType, set independently of the code.
     */
    private String readMeterTypeStr;
    private String remark;//备注
    /**
     * Display URLs, kept apart from the single image string above; null until set.
     */
    private List<String> showImgUrls;

    public int getCurrentReading() {
        return currentReading;
    }

    public void setCurrentReading(int currentReading) {
        this.currentReading = currentReading;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getInstallationLocation() {
        return installationLocation;
    }

    public void setInstallationLocation(int installationLocation) {
        this.installationLocation = installationLocation;
    }

    public String getInstallationLocationStr() {
        return installationLocationStr;
    }

    public void setInstallationLocationStr(String installationLocationStr) {
        this.installationLocationStr = installationLocationStr;
    }

    public int getLastReading() {
        return lastReading;
    }

    public void setLastReading(int lastReading) {
        this.lastReading = lastReading;
    }

    public int getMeterId() {
        return meterId;
    }

    public void setMeterId(int meterId) {
        this.meterId = meterId;
    }

    public String getMeterSteelNumber() {
        return meterSteelNumber;
    }

    public void setMeterSteelNumber(String meterSteelNumber) {
        this.meterSteelNumber = meterSteelNumber;
    }

    public int getMeterType() {
        return meterType;
    }

    public void setMeterType(int meterType) {
        this.meterType = meterType;
    }

    public String getMeterTypeStr() {
        return meterTypeStr;
    }

    public void setMeterTypeStr(String meterTypeStr) {
        this.meterTypeStr = meterTypeStr;
    }

    public String getReadMeterRealDate() {
        return readMeterRealDate;
    }

    public void setReadMeterRealDate(String readMeterRealDate) {
        this.readMeterRealDate = readMeterRealDate;
    }

    public int getReadMeterType() {
        return readMeterType;
    }

    public void setReadMeterType(int readMeterType) {
        this.readMeterType = readMeterType;
    }

    public String getReadMeterTypeStr() {
        return readMeterTypeStr;
    }

    public void setReadMeterTypeStr(String readMeterTypeStr) {
        this.readMeterTypeStr = readMeterTypeStr;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getShowImgUrls() {
        return showImgUrls;
    }

    public void setShowImgUrls(List<String> showImgUrls) {
        this.showImgUrls = showImgUrls;
    }
}
