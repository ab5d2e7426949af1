/*
 * Holds one page of a paged list: the rows in dataList and a flag telling whether another page
 * follows. Each row is a DataListBean of display strings for one work order: two order numbers,
 * state and two category names, customer and contact, house address, and two times kept as text.
 * All fields are plain storage with getters and setters; no value is checked, parsed or converted.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.util.List;

/**
 * One page of historical work orders.
 */
public class WorkorderHistoryBean extends BaseBean {
    /**
     * Null until setDataList is called, so a reader of getDataList must allow for a missing list
     * as well as an empty one.
     */
    private List<DataListBean> dataList;
    /**
     * Read through isHasNextPage; a boolean field defaults to false, so a page whose flag was
     * never set reads as the last one.
     */
    private boolean hasNextPage;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public static class DataListBean extends BaseBean {
        /**
         * The work order number and service order number are kept apart and stored exactly as set.
         */
        private String workOrderNo;
        private String serviceOrderNo;
        private String workOrderStateName;
        private String serviceBigCategoryName;
        private String serviceCategoryName;
        private String customerName;
        private String contactName;
        private String houseAddress;
        /**
         * Both times stay Strings; nothing in this class parses or formats them.
         */
        private String appointmentTime;
        private String dispatchOnsiteTime;

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public String getServiceOrderNo() {
            return serviceOrderNo;
        }

        public void setServiceOrderNo(String serviceOrderNo) {
            this.serviceOrderNo = serviceOrderNo;
        }

        public String getWorkOrderStateName() {
            return workOrderStateName;
        }

        public void setWorkOrderStateName(String workOrderStateName) {
            this.workOrderStateName = workOrderStateName;
        }

        public String getServiceBigCategoryName() {
            return serviceBigCategoryName;
        }

        public void setServiceBigCategoryName(String serviceBigCategoryName) {
            this.serviceBigCategoryName = serviceBigCategoryName;
        }

        public String getServiceCategoryName() {
            return serviceCategoryName;
        }

        public void setServiceCategoryName(String serviceCategoryName) {
            this.serviceCategoryName = serviceCategoryName;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public String getDispatchOnsiteTime() {
            return dispatchOnsiteTime;
        }

        public void setDispatchOnsiteTime(String dispatchOnsiteTime) {
            this.dispatchOnsiteTime = dispatchOnsiteTime;
        }
    }
}
