/*
 * Holds one page of houses as a list of DataListBean rows, each a house id, its full address and a
 * customer and a contact name-and-phone pair.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.util.List;

/**
 * One page of houses to create an order for (onsiteHouseInfo/getHouseInfo).
 */
public class ChooseUserHomeBean extends BaseBean {
    /**
     * Null until set, so an empty page and an unfilled bean differ only in whether this is an
     * empty list or null.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean extends BaseBean {
        /**
         * An int here, while FetchCustormerinfoBean and PlanBean.DataListBean keep houseId as a
         * String, so passing it on needs a conversion such as String.valueOf(houseId).
         */
        private int houseId;
        private String fullAddress;
        /**
         * Customer and contact are two separate name-and-phone pairs, and nothing here requires
         * them to hold the same person.
         */
        private String customerName;
        private String customerTel;
        private String contactName;
        private String contactTel;

        public int getHouseId() {
            return houseId;
        }

        public void setHouseId(int houseId) {
            this.houseId = houseId;
        }

        public String getFullAddress() {
            return fullAddress;
        }

        public void setFullAddress(String fullAddress) {
            this.fullAddress = fullAddress;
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
    }
}
