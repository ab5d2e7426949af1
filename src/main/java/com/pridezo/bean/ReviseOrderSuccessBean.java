/*
 * Holds the outcome of revising an order as flat String fields, one int id, and three lists of
 * numbered detail entries typed by the nested classes. Each list has a String companion whose name
 * ends in s. The class stores both forms without deriving one from the other, so callers must set
 * each side themselves. Accessors only read or assign a field, and nothing validates or converts
 * values. Java serialization of an instance also writes each list, so it succeeds only when the
 * list implementation and its elements are serializable.
 */
package com.pridezo.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Result of a revised order. It and its nested classes are Serializable.
 */
public class ReviseOrderSuccessBean implements Serializable {
    /**
     * Held as a String, as are intakeDirection and meterType, so any code value arrives as text
     * and is not parsed here.
     */
    private String inOutdoorFlag;
    /**
     * The list form of these entries; its String counterpart waitCompanyRectificationHds is a
     * separate field, and neither is built from the other.
     */
    private List<WaitCompanyRectificationHdBean> waitCompanyRectificationHd;
    private String meterSteelNumber;
    private String conclude;
    private String waitCompanyRectificationHds;
    /**
     * The contact number is a String, kept exactly as set.
     */
    private String customerContactNumber;
    private List<WaitUserRectificationHdAndTimeBean> waitUserRectificationHdAndTime;
    private String houseCode;
    private String serviceStartTime;
    private String responsiblePersonName;
    private String customerName;
    private List<WaitUserRectificationHdBean> waitUserRectificationHd;
    /**
     * The only int field on the outer class, so an unset id reads 0 rather than null.
     */
    private int responsiblePersonId;
    /**
     * Kept as a String, like serviceStartTime, with no format check or ordering against the start
     * time.
     */
    private String lastTime;
    private String meterType;
    private String detailAddress;
    private String scWorkOrderNo;
    private String title;
    private String scPersonTel;
    private String waitUserRectificationHds;
    private String explain;
    private String intakeDirection;
    private String waitUserRectificationHdAndTimes;
    private String userType;
    private String userSignature;

    /**
     * These fields are public without accessors, so callers use them directly, and property
     * mapping that relies on getters and setters skips them.
     */
    public String enterpriseName;
    public String userTypeName;

    public String getConclude() {
        return conclude;
    }

    public void setConclude(String conclude) {
        this.conclude = conclude;
    }

    public String getCustomerContactNumber() {
        return customerContactNumber;
    }

    public void setCustomerContactNumber(String customerContactNumber) {
        this.customerContactNumber = customerContactNumber;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    public String getInOutdoorFlag() {
        return inOutdoorFlag;
    }

    public void setInOutdoorFlag(String inOutdoorFlag) {
        this.inOutdoorFlag = inOutdoorFlag;
    }

    public String getIntakeDirection() {
        return intakeDirection;
    }

    public void setIntakeDirection(String intakeDirection) {
        this.intakeDirection = intakeDirection;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getMeterSteelNumber() {
        return meterSteelNumber;
    }

    public void setMeterSteelNumber(String meterSteelNumber) {
        this.meterSteelNumber = meterSteelNumber;
    }

    public String getMeterType() {
        return meterType;
    }

    public void setMeterType(String meterType) {
        this.meterType = meterType;
    }

    public int getResponsiblePersonId() {
        return responsiblePersonId;
    }

    public void setResponsiblePersonId(int responsiblePersonId) {
        this.responsiblePersonId = responsiblePersonId;
    }

    public String getResponsiblePersonName() {
        return responsiblePersonName;
    }

    public void setResponsiblePersonName(String responsiblePersonName) {
        this.responsiblePersonName = responsiblePersonName;
    }

    public String getScPersonTel() {
        return scPersonTel;
    }

    public void setScPersonTel(String scPersonTel) {
        this.scPersonTel = scPersonTel;
    }

    public String getScWorkOrderNo() {
        return scWorkOrderNo;
    }

    public void setScWorkOrderNo(String scWorkOrderNo) {
        this.scWorkOrderNo = scWorkOrderNo;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * Returns only the String form; it is not built from the waitCompanyRectificationHd list.
     */
    public String getWaitCompanyRectificationHds() {
        return waitCompanyRectificationHds;
    }

    public void setWaitCompanyRectificationHds(String waitCompanyRectificationHds) {
        this.waitCompanyRectificationHds = waitCompanyRectificationHds;
    }

    public String getWaitUserRectificationHdAndTimes() {
        return waitUserRectificationHdAndTimes;
    }

    public void setWaitUserRectificationHdAndTimes(String waitUserRectificationHdAndTimes) {
        this.waitUserRectificationHdAndTimes = waitUserRectificationHdAndTimes;
    }

    public String getWaitUserRectificationHds() {
        return waitUserRectificationHds;
    }

    public void setWaitUserRectificationHds(String waitUserRectificationHds) {
        this.waitUserRectificationHds = waitUserRectificationHds;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this bean.
     */
    public List<WaitCompanyRectificationHdBean> getWaitCompanyRectificationHd() {
        return waitCompanyRectificationHd;
    }

    public void setWaitCompanyRectificationHd(List<WaitCompanyRectificationHdBean> waitCompanyRectificationHd) {
        this.waitCompanyRectificationHd = waitCompanyRectificationHd;
    }

    public List<WaitUserRectificationHdBean> getWaitUserRectificationHd() {
        return waitUserRectificationHd;
    }

    public void setWaitUserRectificationHd(List<WaitUserRectificationHdBean> waitUserRectificationHd) {
        this.waitUserRectificationHd = waitUserRectificationHd;
    }

    public List<WaitUserRectificationHdAndTimeBean> getWaitUserRectificationHdAndTime() {
        return waitUserRectificationHdAndTime;
    }

    public void setWaitUserRectificationHdAndTime(List<WaitUserRectificationHdAndTimeBean> waitUserRectificationHdAndTime) {
        this.waitUserRectificationHdAndTime = waitUserRectificationHdAndTime;
    }

    /**
     * A numbered detail entry made of detail text and an int no. Its shape matches the other two
     * nested classes exactly, but the three are distinct types, so an entry of one cannot go into
     * another's list.
     */
    public static class WaitUserRectificationHdAndTimeBean implements Serializable {
        private String detail;
        /**
         * An int sequence number with no uniqueness or ordering check. An entry that was never
         * given one reads 0, and list order, not no, decides the order in which entries are
         * iterated.
         */
        private int no;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }
    }

    /**
     * Has the same two fields as the class above and is kept separate so that the
     * waitUserRectificationHd list has its own element type.
     */
    public static class WaitUserRectificationHdBean implements Serializable {
        private String detail;
        private int no;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }
    }

    /**
     * A third entry type of identical shape, used as the element type of the
     * waitCompanyRectificationHd list.
     */
    public static class WaitCompanyRectificationHdBean implements Serializable {
        private String detail;
        private int no;

        public String getDetail() {
            return detail;
        }

        public void setDetail(String detail) {
            this.detail = detail;
        }

        public int getNo() {
            return no;
        }

        public void setNo(int no) {
            this.no = no;
        }
    }
}
