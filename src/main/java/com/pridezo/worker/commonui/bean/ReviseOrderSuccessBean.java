/*
 * Holds the data of a revised order: customer and address details, service times, the conclusion,
 * a signature, meter data and the responsible person, plus three WaitXxx groups of entries. Each
 * group appears twice: once as a String field ending in s, and once as a list of a nested bean
 * holding detail and no. No method here derives one form from the other, so callers must keep the
 * two in step themselves. The class and its nested beans implement Serializable.
 */
package com.pridezo.worker.commonui.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serialized through Serializable alone and does not extend BaseBean.
 */
public class ReviseOrderSuccessBean implements Serializable {
    /**
     * message : 保存成功
     * code : 000000
     * system : APP_WORKER
     */

    private String customerContactNumber;
    private String customerName;
    private String scWorkOrderNo;           // 客服-工单单号
    private String detailAddress;
    private String explain;
    /**
     * serviceStartTime and lastTime are free-form Strings; this class does not parse them or
     * enforce any order between them.
     */
    private String serviceStartTime;
    private String lastTime;
    private String conclude;
    private String title;
    private String houseCode;
    /**
     * The signature is a String that this class never interprets.
     */
    private String userSignature;
    private String userType;                        // 用气属性
    private String responsiblePersonName;
    private String scPersonTel;                     // 电话
    private String inOutdoorFlag;                   // 入口向室内或室外
    private String meterSteelNumber;                    // 表钢号
    private String meterType;                    // 表类型
    private String intakeDirection;                    // 方向
    /**
     * A primitive int, so it reads 0 when absent, while responsiblePersonName reads null.
     */
    private int responsiblePersonId;

    /**
     * The String form of the company group. It is set through its own setter and never
     * synchronized with the list below, so a caller that changes one must also update the other if
     * both are read later.
     */
    private String waitCompanyRectificationHds;
    /**
     * These nested bean types implement Serializable, so this object can be serialized with
     * lists of them.
     */
    private List<WaitCompanyRectificationHdBean> waitCompanyRectificationHd;

    /**
     * The same String and list pairing as the company group, here for the HdAndTime entries.
     */
    private String waitUserRectificationHdAndTimes;
    private List<WaitUserRectificationHdAndTimeBean> waitUserRectificationHdAndTime;

    /**
     * The same String and list pairing again, for the user Hd entries.
     */
    private String waitUserRectificationHds;
    private List<WaitUserRectificationHdBean> waitUserRectificationHd;

    /**
     * Public fields with no accessors. userTypeName is not filled from userType.
     */
    public String enterpriseName;                   // 企业名称
    public String userTypeName;                     // 用气属性


    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getScPersonTel() {
        return scPersonTel;
    }

    public void setScPersonTel(String scPersonTel) {
        this.scPersonTel = scPersonTel;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean.
     */
    public List<WaitCompanyRectificationHdBean> getWaitCompanyRectificationHd() {
        return waitCompanyRectificationHd;
    }

    /**
     * Keeps the caller's list reference as is, and stores null if null is given.
     */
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
     * Kept as a String; which values mean indoor or outdoor is not defined in this class.
     */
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

    public String getResponsiblePersonName() {
        return responsiblePersonName;
    }

    public void setResponsiblePersonName(String responsiblePersonName) {
        this.responsiblePersonName = responsiblePersonName;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }

    public String getHouseCode() {
        return houseCode;
    }

    public void setHouseCode(String houseCode) {
        this.houseCode = houseCode;
    }

    /**
     * Returns only the String form; it is never built from waitUserRectificationHd.
     */
    public String getWaitUserRectificationHds() {
        return waitUserRectificationHds;
    }

    public void setWaitUserRectificationHds(String waitUserRectificationHds) {
        this.waitUserRectificationHds = waitUserRectificationHds;
    }

    public String getWaitUserRectificationHdAndTimes() {
        return waitUserRectificationHdAndTimes;
    }

    public void setWaitUserRectificationHdAndTimes(String waitUserRectificationHdAndTimes) {
        this.waitUserRectificationHdAndTimes = waitUserRectificationHdAndTimes;
    }

    public String getWaitCompanyRectificationHds() {
        return waitCompanyRectificationHds;
    }

    public void setWaitCompanyRectificationHds(String waitCompanyRectificationHds) {
        this.waitCompanyRectificationHds = waitCompanyRectificationHds;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public String getScWorkOrderNo() {
        return scWorkOrderNo;
    }

    public void setScWorkOrderNo(String scWorkOrderNo) {
        this.scWorkOrderNo = scWorkOrderNo;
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

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getConclude() {
        return conclude;
    }

    public void setConclude(String conclude) {
        this.conclude = conclude;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns 0 when no id was set.
     */
    public int getResponsiblePersonId() {
        return responsiblePersonId;
    }

    public void setResponsiblePersonId(int responsiblePersonId) {
        this.responsiblePersonId = responsiblePersonId;
    }


    /**
     * Pairs a detail text with an int no. The three nested types have identical fields but are
     * distinct classes, so a list of one type can't be assigned to a field holding another.
     */
    public static class WaitCompanyRectificationHdBean implements Serializable {
        /**
         * detail : string
         * no : 0
         */

        private String detail;
        /**
         * A primitive int that defaults to 0, so an entry that was given no number can't be told
         * apart from one numbered 0.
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
     * Same shape as WaitCompanyRectificationHdBean, used for the waitUserRectificationHd list.
     */
    public static class WaitUserRectificationHdBean implements Serializable {
        /**
         * detail : string
         * no : 0
         */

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
     * Same shape again, used for waitUserRectificationHdAndTime. Its only fields are detail and
     * no.
     */
    public static class WaitUserRectificationHdAndTimeBean implements Serializable {
        /**
         * detail : string
         * no : 0
         */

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
