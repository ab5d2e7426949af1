/*
 * Carries the data of a service order's payment result: times, customer and contact details,
 * address, staff, payment channel and method, amounts, materials and signature. It implements
 * Serializable, and every field is a String or int, so the whole object can be written with Java
 * serialization. Most fields are private behind plain getter and setter pairs. Three fields are
 * public and have no accessors.
 */
package com.pridezo.worker.commonui.bean;

import java.io.Serializable;

/**
 * Relies on Serializable alone and does not extend BaseBean, unlike FilesSignatureBean.
 */
public class PaymentResultsBean implements Serializable {

    /**
     * appointmentTime : string
     * completedTime : string
     * conclude : string
     * contactName : string
     * contactTel : string
     * customerName : string
     * customerTel : string
     * detailAddress : string
     * employeeName : string
     * founderName : string
     * id : 0
     * multiWorkOrderId : 0
     * orderTime : string
     * payChannel : string
     * payMethod : string
     * receiptAmount : string
     * receiveAmount : string
     * scPersonTel : string
     * serviceCategoryName : string
     * title : string
     * totalAmount : string
     * useMaterial : string
     * userSignature : string
     * userType : string
     * workOrderNo : string
     */

    private String appointmentTime;                 // 预约时间
    private String completedTime;                   // 完工时间
    private String conclude;                        // 上门情况说明
    private String contactName;                     // 联系人姓名
    private String contactTel;                      // 联系人电话
    private String customerName;                    // 客户名称
    private String customerTel;                     // 客户电话
    private String detailAddress;                   // 详细地址
    private String employeeName;                    // 员工姓名
    private String founderName;                     // 始发人
    /**
     * The two ids are primitive ints, so a value that was never set reads as 0. All the String
     * fields default to null instead.
     */
    private int id;                                 // 主表ID
    private int multiWorkOrderId;                   // 工单表ID
    private String orderTime;                       // 下单时间
    private String payChannel;                      // 付款渠道
    private String payMethod;                       // 付款方式
    /**
     * Amounts are kept as text exactly as received. Nothing in this class parses or adds them, so
     * totalAmount is never checked against the other amounts.
     */
    private String receiptAmount;                   // 手工原票金额
    private String receiveAmount;                   // 实收金额
    private String scPersonTel;                     // 客户服务人员电话
    private String serviceCategoryName;             // 服务项目类别
    private String title;                           // 项目名称
    private String totalAmount;                     // 合计金额
    private String useMaterial;                     // 使用材料
    /**
     * Held as a plain String; this class does not interpret or check its contents.
     */
    private String userSignature;                   // 用户签名
    private String userType;                        // 用气属性
    private String workOrderNo;                     // 工单编号
    /**
     * Public fields are read and written directly by callers, outside the getter and setter
     * pattern used by the rest of the class.
     */
    public String enterpriseName;                     // 企业名称
    public String serviceCostCategory;                     // 收费类别

    /**
     * userTypeName is separate from userType, even though their comments match. Only userType has
     * accessors, and neither field is filled from the other.
     */
    public String userTypeName;                     // 用气属性

    /**
     * Each accessor below reads or writes one private field directly, with no validation, copying
     * or null handling. A null that is set comes back as null. Times stay Strings in whatever
     * format the sender used, with no parsing or time zone handling.
     */
    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getCompletedTime() {
        return completedTime;
    }

    public void setCompletedTime(String completedTime) {
        this.completedTime = completedTime;
    }

    public String getConclude() {
        return conclude;
    }

    public void setConclude(String conclude) {
        this.conclude = conclude;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactTel() {
        return contactTel;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public String getCustomerTel() {
        return customerTel;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }

    public String getFounderName() {
        return founderName;
    }

    public void setFounderName(String founderName) {
        this.founderName = founderName;
    }

    public int getId() {
        return id;
    }

    /**
     * Setting 0 is indistinguishable from never setting the id, because the getter returns 0 in
     * both cases.
     */
    public void setId(int id) {
        this.id = id;
    }

    /**
     * A separate number from id; the field comments tie id to the main table and this one to the
     * work order table.
     */
    public int getMultiWorkOrderId() {
        return multiWorkOrderId;
    }

    public void setMultiWorkOrderId(int multiWorkOrderId) {
        this.multiWorkOrderId = multiWorkOrderId;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public String getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(String payChannel) {
        this.payChannel = payChannel;
    }

    public String getPayMethod() {
        return payMethod;
    }

    public void setPayMethod(String payMethod) {
        this.payMethod = payMethod;
    }

    /**
     * receiptAmount and receiveAmount differ by a single letter but hold different amounts, as
     * their field comments show, so pick the accessor carefully.
     */
    public String getReceiptAmount() {
        return receiptAmount;
    }

    public void setReceiptAmount(String receiptAmount) {
        this.receiptAmount = receiptAmount;
    }

    public String getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(String receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getScPersonTel() {
        return scPersonTel;
    }

    public void setScPersonTel(String scPersonTel) {
        this.scPersonTel = scPersonTel;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getUseMaterial() {
        return useMaterial;
    }

    public void setUseMaterial(String useMaterial) {
        this.useMaterial = useMaterial;
    }

    public String getUserSignature() {
        return userSignature;
    }

    public void setUserSignature(String userSignature) {
        this.userSignature = userSignature;
    }

    /**
     * Returns the stored raw value. The public userTypeName field is not derived from it and may
     * differ or be null.
     */
    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }

    /**
     * The textual order number, kept separately from the numeric id and multiWorkOrderId.
     */
    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }
}
