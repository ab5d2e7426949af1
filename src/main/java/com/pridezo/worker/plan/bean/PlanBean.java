/*
 * Holds one page of work orders plus a flag for whether more follow. Each DataListBean row gathers
 * task and order numbers, type and state codes with a state name, dispatch and service times as
 * strings, category names, the house, customer and contact, a remark and an outdoor flag. It also
 * holds three kinds of markers: one HouseCustomerLabelBean of plain label strings with a remark, a
 * list of Labels code-and-name pairs and a list of Tags name-and-time pairs. Every accessor sets
 * or returns its field with no checks or conversion.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import java.util.List;

/**
 * One page of the work-order list (securityCheckPlanList, servant homePage).
 * DataListBean travels whole as the "workOrderNo" extra, so every part is Serializable.
 */
public class PlanBean extends BaseBean {
    private List<DataListBean> dataList;
    /**
     * A primitive boolean, so a page built without setting it reads false, as if it were the last.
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
         * A String here, while AddSecurityCheckBean.DataBean keeps taskDetailNo as a long, so
         * matching the two needs a conversion, e.g. 1024L against "1024".
         */
        private String taskDetailNo;
        private int taskParentType;
        /**
         * Like the other int codes in this row, an unset value reads 0 and can't be told apart
         * from a real code of 0.
         */
        private int buttonType;
        private String workOrderNo;
        private int workOrderType;
        /**
         * The code and workOrderStateName are separate fields, and nothing here derives the name
         * from the code. A row that has only one of them set can carry a name that does not match
         * its code.
         */
        private int workOrderState;
        private String workOrderStateName;
        /**
         * The service order has an id and a number, kept as two separate strings with no link
         * between them here.
         */
        private String serviceOrderId;
        private String serviceOrderNo;
        private int dispatchMode;
        /**
         * Times here are Strings, so sorting or comparing them means parsing first; an unset time
         * is null.
         */
        private String dispatchOnsiteTime;
        private String appointmentTime;
        private String serviceEndTime;
        /**
         * Two category names held as text with no ids, so the row cannot be matched to a category
         * node by id.
         */
        private String serviceBigCategoryName;
        private String serviceCategoryName;
        private String taskTypeName;
        /**
         * A String, while ChooseUserHomeBean.DataListBean keeps houseId as an int.
         */
        private String houseId;
        /**
         * houseAddress and detailAddress are separate strings, and neither is built from the other
         * here.
         */
        private String houseAddress;
        private String detailAddress;
        private String customerName;
        private String contactName;
        private String contactTel;
        /**
         * This remark belongs to the row; HouseCustomerLabelBean carries a remark of its own, and
         * the two are not linked here.
         */
        private String remark;
        /**
         * An int flag that defaults to 0 when unset; no values for it are named in this class.
         */
        private int outdoorFlag;
        /**
         * A single object, not a list, and null until set, so a reader checks it before calling
         * getLabelList.
         */
        private HouseCustomerLabelBean houseCustomerLabel;
        /**
         * Labels and tags are separate lists of different types: Labels have a code and a name,
         * Tags have a name and an int time. Either list is null until set.
         */
        private List<Labels> labels;
        private List<Tags> tags;

        public String getTaskDetailNo() {
            return taskDetailNo;
        }

        public void setTaskDetailNo(String taskDetailNo) {
            this.taskDetailNo = taskDetailNo;
        }

        public int getTaskParentType() {
            return taskParentType;
        }

        public void setTaskParentType(int taskParentType) {
            this.taskParentType = taskParentType;
        }

        public int getButtonType() {
            return buttonType;
        }

        public void setButtonType(int buttonType) {
            this.buttonType = buttonType;
        }

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public int getWorkOrderType() {
            return workOrderType;
        }

        public void setWorkOrderType(int workOrderType) {
            this.workOrderType = workOrderType;
        }

        public int getWorkOrderState() {
            return workOrderState;
        }

        public void setWorkOrderState(int workOrderState) {
            this.workOrderState = workOrderState;
        }

        public String getWorkOrderStateName() {
            return workOrderStateName;
        }

        public void setWorkOrderStateName(String workOrderStateName) {
            this.workOrderStateName = workOrderStateName;
        }

        public String getServiceOrderId() {
            return serviceOrderId;
        }

        public void setServiceOrderId(String serviceOrderId) {
            this.serviceOrderId = serviceOrderId;
        }

        public String getServiceOrderNo() {
            return serviceOrderNo;
        }

        public void setServiceOrderNo(String serviceOrderNo) {
            this.serviceOrderNo = serviceOrderNo;
        }

        public int getDispatchMode() {
            return dispatchMode;
        }

        public void setDispatchMode(int dispatchMode) {
            this.dispatchMode = dispatchMode;
        }

        public String getDispatchOnsiteTime() {
            return dispatchOnsiteTime;
        }

        public void setDispatchOnsiteTime(String dispatchOnsiteTime) {
            this.dispatchOnsiteTime = dispatchOnsiteTime;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public String getServiceEndTime() {
            return serviceEndTime;
        }

        public void setServiceEndTime(String serviceEndTime) {
            this.serviceEndTime = serviceEndTime;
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

        public String getTaskTypeName() {
            return taskTypeName;
        }

        public void setTaskTypeName(String taskTypeName) {
            this.taskTypeName = taskTypeName;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public String getDetailAddress() {
            return detailAddress;
        }

        public void setDetailAddress(String detailAddress) {
            this.detailAddress = detailAddress;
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

        public String getContactTel() {
            return contactTel;
        }

        public void setContactTel(String contactTel) {
            this.contactTel = contactTel;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getOutdoorFlag() {
            return outdoorFlag;
        }

        public void setOutdoorFlag(int outdoorFlag) {
            this.outdoorFlag = outdoorFlag;
        }

        public HouseCustomerLabelBean getHouseCustomerLabel() {
            return houseCustomerLabel;
        }

        public void setHouseCustomerLabel(HouseCustomerLabelBean houseCustomerLabel) {
            this.houseCustomerLabel = houseCustomerLabel;
        }

        public List<Labels> getLabels() {
            return labels;
        }

        public void setLabels(List<Labels> labels) {
            // Stores the caller's list itself, so later edits to that list show through getLabels.
            this.labels = labels;
        }

        public List<Tags> getTags() {
            return tags;
        }

        public void setTags(List<Tags> tags) {
            this.tags = tags;
        }
    }

    public static class HouseCustomerLabelBean extends BaseBean {
        /**
         * Plain strings with no codes, unlike the Labels entries.
         */
        private List<String> labelList;
        private String remark;

        public List<String> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<String> labelList) {
            this.labelList = labelList;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }
    }

    public static class Labels extends BaseBean {
        /**
         * Code and name are independent strings; nothing here maps one to the other.
         */
        private String labelCode;
        private String labelName;

        public String getLabelCode() {
            return labelCode;
        }

        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }

        public String getLabelName() {
            return labelName;
        }

        public void setLabelName(String labelName) {
            this.labelName = labelName;
        }
    }

    public static class Tags extends BaseBean {
        private String tagName;
        /**
         * An int with no unit given in this class. It defaults to 0 when unset, and as an int it
         * holds at most 2147483647.
         */
        private int time;

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public int getTime() {
            return time;
        }

        /**
         * Stores the value as given with no range check, so a negative time is kept.
         */
        public void setTime(int time) {
            this.time = time;
        }
    }
}
