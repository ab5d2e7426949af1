/*
 * Gathers the master data of one house: the customer with two phone numbers, up to three contact
 * name-and-phone pairs, the community, building and address, a remark, and two lists, house labels
 * and tags. Every field is set and read straight through its accessor with no checks.
 * ModifyCustomerInfoVO has same-named fields for the customer, contacts, house id, community id,
 * building number and address, but none for communityName, detailAddress, houseRemark, the labels
 * or the tags.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.util.List;

/**
 * Customer master data of a house (masterdata/master/house/fetchCustomerInfo).
 */
public class FetchCustormerinfoBean extends BaseBean {
    private String customerId;
    private String customerName;
    private String customerTel;
    /**
     * The second customer number is its own field, not a list, so a third number has no place
     * here.
     */
    private String customerTel2;
    private String contactName;
    private String contactTel;
    /**
     * Contacts are numbered slots rather than a list, so code reading them checks each pair on its
     * own, and any of them may be null.
     */
    private String contactName2;
    private String contactTel2;
    private String contactName3;
    private String contactTel3;
    /**
     * A String here, while ChooseUserHomeBean.DataListBean keeps houseId as an int.
     */
    private String houseId;
    /**
     * An int here but a String in ModifyCustomerInfoVO, so copying it into that request needs a
     * conversion, for example 12 becoming "12".
     */
    private int communityId;
    private String communityName;
    private String buildingNo;
    private String address;
    private String detailAddress;
    private String houseRemark;
    /**
     * Null until set; each entry repeats the houseId alongside its label name and an int flag.
     */
    private List<HouseLabeBean> houseLabelList;
    /**
     * Inside this class the simple name SecurityCheckTag means the nested subclass, so this is a
     * list of that subclass. By Java's generics rules, a List of the top-level SecurityCheckTag
     * cannot be passed to setTags without building a new list.
     */
    private List<SecurityCheckTag> tags;

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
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

    public String getCustomerTel2() {
        return customerTel2;
    }

    public void setCustomerTel2(String customerTel2) {
        this.customerTel2 = customerTel2;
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

    public String getContactName2() {
        return contactName2;
    }

    public void setContactName2(String contactName2) {
        this.contactName2 = contactName2;
    }

    public String getContactTel2() {
        return contactTel2;
    }

    public void setContactTel2(String contactTel2) {
        this.contactTel2 = contactTel2;
    }

    public String getContactName3() {
        return contactName3;
    }

    public void setContactName3(String contactName3) {
        this.contactName3 = contactName3;
    }

    public String getContactTel3() {
        return contactTel3;
    }

    public void setContactTel3(String contactTel3) {
        this.contactTel3 = contactTel3;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getBuildingNo() {
        return buildingNo;
    }

    public void setBuildingNo(String buildingNo) {
        this.buildingNo = buildingNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public String getHouseRemark() {
        return houseRemark;
    }

    public void setHouseRemark(String houseRemark) {
        this.houseRemark = houseRemark;
    }

    public List<HouseLabeBean> getHouseLabelList() {
        return houseLabelList;
    }

    public void setHouseLabelList(List<HouseLabeBean> houseLabelList) {
        this.houseLabelList = houseLabelList;
    }

    public List<SecurityCheckTag> getTags() {
        return tags;
    }

    /**
     * Stores the caller's list itself without copying, so later changes to that list show through
     * getTags.
     */
    public void setTags(List<SecurityCheckTag> tags) {
        this.tags = tags;
    }

    public static class HouseLabeBean extends BaseBean {
        private String houseId;
        private String categoryLabelName;
        /**
         * Defaults to 0 if never set; nothing in this class gives the values of flag a meaning.
         */
        private int flag;

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getCategoryLabelName() {
            return categoryLabelName;
        }

        public void setCategoryLabelName(String categoryLabelName) {
            this.categoryLabelName = categoryLabelName;
        }

        public int getFlag() {
            return flag;
        }

        public void setFlag(int flag) {
            this.flag = flag;
        }
    }

    /**
     * A tag of the house: the plan's SecurityCheckTag under the name its callers use.
     */
    public static class SecurityCheckTag extends com.pridezo.worker.plan.bean.SecurityCheckTag {
    }
}
