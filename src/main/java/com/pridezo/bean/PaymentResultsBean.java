/*
 * Carries the result of a payment for a work order as flat fields: customer and contact details,
 * times, the people involved, payment channel and method, amounts, materials used and the user's
 * signature. Every private field has a getter and setter that only reads or assigns it, and three
 * public fields have no accessors. The class implements Serializable directly and declares no
 * serialVersionUID, so the JVM derives one from the class shape, and adding, removing or retyping
 * a field changes it.
 */
package com.pridezo.bean;

import java.io.Serializable;

/**
 * Unlike OrderDetailsBean1, it does not extend BaseBean.
 */
public class PaymentResultsBean implements Serializable {

    private String appointmentTime;
    private String completedTime;
    private String conclude;
    private String contactName;
    private String contactTel;
    private String customerName;
    /**
     * The customer phone and the contact phone are separate fields, and scPersonTel below is a
     * third phone field held apart from both.
     */
    private String customerTel;
    private String detailAddress;
    private String employeeName;
    private String founderName;
    /**
     * Only these two ids are ints and read 0 when unset; every other value, the work order number
     * included, is a String.
     */
    private int id;
    private int multiWorkOrderId;
    private String orderTime;
    private String payChannel;
    private String payMethod;
    /**
     * The receipt, receive and total amounts are Strings, so this class does no arithmetic or
     * rounding. Callers must parse them before adding or comparing, and a value that cannot be
     * parsed fails only at that point.
     */
    private String receiptAmount;
    private String receiveAmount;
    private String scPersonTel;
    private String serviceCategoryName;
    private String title;
    private String totalAmount;
    private String useMaterial;
    /**
     * The signature is held as a String like every other text value; this class neither checks nor
     * decodes its contents.
     */
    private String userSignature;
    private String userType;
    private String workOrderNo;

    /**
     * These fields are public with no getter or setter, so callers read and write them directly,
     * and mapping that goes through accessors alone will not see these three.
     */
    public String enterpriseName;
    public String userTypeName;
    public String serviceCostCategory;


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

    public void setId(int id) {
        this.id = id;
    }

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

    public String getUserType() {
        return userType;
    }

    /**
     * Sets only the type code; userTypeName is a separate public field and is not updated here.
     */
    public void setUserType(String userType) {
        this.userType = userType;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    /**
     * Stores the number as given, with no check for null or blank.
     */
    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }
}
