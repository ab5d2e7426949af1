/*
 * Carries edited customer, contact and address values of one house, tied to a task by
 * scTaskDetailNo. It has setters only, so no method shown here reads them back. Every field is a
 * String, including communityId, which FetchCustormerinfoBean and DeptListBean hold as an int.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Request body of editMasterData.
 */
public class ModifyCustomerInfoVO extends BaseBean {
    /**
     * A String, while AddSecurityCheckBean.DataBean keeps taskDetailNo as a long.
     */
    private String scTaskDetailNo;
    private String houseId;
    private String customerId;
    private String customerName;
    private String customerTel;
    private String customerTel2;
    private String contactName;
    private String contactTel;
    /**
     * Contacts two and three are fixed slots, matching FetchCustormerinfoBean, so a slot left
     * unset stays null rather than empty.
     */
    private String contactName2;
    private String contactTel2;
    private String contactName3;
    private String contactTel3;
    private String communityId;
    private String buildingNo;
    /**
     * There is no field for detailAddress, communityName or houseRemark, so those values have no
     * place in this request.
     */
    private String address;

    public void setScTaskDetailNo(String scTaskDetailNo) {
        this.scTaskDetailNo = scTaskDetailNo;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setCustomerTel(String customerTel) {
        this.customerTel = customerTel;
    }

    public void setCustomerTel2(String customerTel2) {
        this.customerTel2 = customerTel2;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public void setContactTel(String contactTel) {
        this.contactTel = contactTel;
    }

    public void setContactName2(String contactName2) {
        this.contactName2 = contactName2;
    }

    public void setContactTel2(String contactTel2) {
        this.contactTel2 = contactTel2;
    }

    public void setContactName3(String contactName3) {
        this.contactName3 = contactName3;
    }

    public void setContactTel3(String contactTel3) {
        this.contactTel3 = contactTel3;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
