/*
 * Holds one work order's detail as a tree of plain data objects. At the top level it keeps order
 * state, times and ids, and nested static classes hold the customer label, afterServiceSc with its
 * images, scInfo with its hdList entries, category items with their properties and meters, result
 * types and customer detail. Each member is either a field with a getter and setter or, in
 * HdListBean, a public field, and no method validates or derives anything. Lists are stored and
 * returned by reference, so editing a returned list changes the bean itself.
 */
package com.pridezo.bean;

import com.pridezo.base.BaseBean;
import com.pridezo.worker.plan.bean.EditOrderPropVO;

import java.util.List;

/*
 * 工单详情bean
 */
public class OrderDetailsBean extends BaseBean {


    /**
     * Null until setHouseCustomerLabel is called; HouseCustomerLabelBean does not extend BaseBean,
     * unlike most other nested classes here.
     */
    private HouseCustomerLabelBean houseCustomerLabel;
    /**
     * A primitive int, so it reads 0 when never set, and an id of 0 cannot be told apart from a
     * missing one; the other int ids in this class behave the same way.
     */
    private int houseId;
    /**
     * Holds afterServiceScFlag and the image list; null unless set.
     */
    private ServiceSecurityCheck afterServiceSc;
    /**
     * May be null, and even when set its hdList may still be null, so both levels need a check
     * before use.
     */
    private ServiceScInfo scInfo;
    /**
     * The state is a String kept next to workOrderStateName; the two are set separately and
     * nothing here keeps them consistent.
     */
    private String workOrderState;
    private String serviceEndReason;
    private String serviceEndReasonType;
    /**
     * Every time value in this class is a String stored as given, with no parsing, so ordering or
     * comparing them is up to the caller.
     */
    private String serviceEndTime;
    private String workOrderStateName;
    private String serviceStartTime;
    /**
     * Has no access modifier, so code in the com.pridezo.bean package can read or replace costInfo
     * directly, going around getCostInfo and setCostInfo.
     */
    WorkorderCostsBean costInfo;
    /**
     * workOrderId is an int while workOrderNo is a String; the pair, like serviceOrderId and
     * serviceOrderNo, is set field by field with no link between them.
     */
    private int workOrderId;
    private String workOrderNo;
    private int serviceOrderId;
    private String serviceOrderNo;
    /**
     * appointmentTime and dispatchOnsiteTime are independent Strings, and nothing checks that one
     * comes before the other.
     */
    private String appointmentTime;
    private String dispatchOnsiteTime;
    /**
     * An int flag that reads 0 when unset; no values for it are defined in this class.
     */
    private int remindFlag;
    private String workOrderRemark;
    private CustomerDetailBean customerDetail;
    /**
     * Both lists start null, not empty, so callers that iterate them must check for null first; an
     * empty list and null are distinct states here.
     */
    private List<CategoryItemsBean> categoryItems;
    private List<WorkOrderResultTypesBean> workOrderResultTypes;


    public HouseCustomerLabelBean getHouseCustomerLabel() {
        return houseCustomerLabel;
    }

    public void setHouseCustomerLabel(HouseCustomerLabelBean houseCustomerLabel) {
        this.houseCustomerLabel = houseCustomerLabel;
    }

    /**
     * Groups remark, labelInfo and labelList; labelInfo and labelList are independent, so setting
     * one does not rebuild the other.
     */
    public static class HouseCustomerLabelBean {

        private String remark;
        private String labelInfo;
        private List<String> labelList;

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getLabelInfo() {
            return labelInfo;
        }

        public void setLabelInfo(String labelInfo) {
            this.labelInfo = labelInfo;
        }

        public List<String> getLabelList() {
            return labelList;
        }

        public void setLabelList(List<String> labelList) {
            this.labelList = labelList;
        }
    }

    public int getHouseId() {
        return houseId;
    }

    public void setHouseId(int houseId) {
        this.houseId = houseId;
    }

    public ServiceSecurityCheck getAfterServiceSc() {
        return afterServiceSc;
    }

    public void setAfterServiceSc(ServiceSecurityCheck afterServiceSc) {
        this.afterServiceSc = afterServiceSc;
    }

    /**
     * Pairs an int flag, 0 when unset, with a list of SecurityCheckBean images; it does not extend
     * BaseBean.
     */
    public static class ServiceSecurityCheck {
        private int afterServiceScFlag;
        private List<SecurityCheckBean> images;

        public int getAfterServiceScFlag() {
            return afterServiceScFlag;
        }

        public void setAfterServiceScFlag(int afterServiceScFlag) {
            this.afterServiceScFlag = afterServiceScFlag;
        }

        public void setImages(List<SecurityCheckBean> images) {
            this.images = images;
        }

        public List<SecurityCheckBean> getImages() {
            return images;
        }
    }

    /**
     * One captured image. lat and lng are Strings, so callers must parse them before any numeric
     * use, and the parse can fail on malformed text.
     */
    public static class SecurityCheckBean extends BaseBean {
        private String lat;
        private String lng;
        private String path;
        /**
         * time is a primitive long, so an unset image reports 0 rather than null; no unit is fixed
         * for it here.
         */
        private long time;
        /**
         * viewPath is stored apart from path, and setting one leaves the other unchanged.
         */
        private String viewPath;

        public String getViewPath() {
            return viewPath;
        }

        public void setViewPath(String viewPath) {
            this.viewPath = viewPath;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }

    public ServiceScInfo getScInfo() {
        return scInfo;
    }

    public void setScInfo(ServiceScInfo scInfo) {
        this.scInfo = scInfo;
    }

    /**
     * Carries a list of HdListBean entries plus several String fields, each set one by one; it
     * does not extend BaseBean.
     */
    public static class ServiceScInfo {

        private List<HdListBean> hdList;
        /**
         * lastScTime and lastScTimeText are separate Strings; nothing derives the text from the
         * time, so each must be set on its own.
         */
        private String lastScTime;

        private String scWorkOrderNo;
        private String lastScTimeText;
        private String rectifyCommon;

        public List<HdListBean> getHdList() {
            return hdList;
        }

        public void setHdList(List<HdListBean> hdList) {
            this.hdList = hdList;
        }

        public String getScWorkOrderNo() {
            return scWorkOrderNo;
        }

        public void setScWorkOrderNo(String scWorkOrderNo) {
            this.scWorkOrderNo = scWorkOrderNo;
        }

        public String getLastScTimeText() {
            return lastScTimeText;
        }

        public void setLastScTimeText(String lastScTimeText) {
            this.lastScTimeText = lastScTimeText;
        }


        public String getLastScTime() {
            return lastScTime;
        }

        public void setLastScTime(String lastScTime) {
            this.lastScTime = lastScTime;
        }

        public String getRectifyCommon() {
            return rectifyCommon;
        }

        public void setRectifyCommon(String rectifyCommon) {
            this.rectifyCommon = rectifyCommon;
        }
    }

    public String getWorkOrderState() {
        return workOrderState;
    }

    public void setWorkOrderState(String workOrderState) {
        this.workOrderState = workOrderState;
    }

    public String getServiceEndReason() {
        return serviceEndReason;
    }

    public void setServiceEndReason(String serviceEndReason) {
        this.serviceEndReason = serviceEndReason;
    }

    public String getServiceEndReasonType() {
        return serviceEndReasonType;
    }

    public void setServiceEndReasonType(String serviceEndReasonType) {
        this.serviceEndReasonType = serviceEndReasonType;
    }

    public String getServiceEndTime() {
        return serviceEndTime;
    }

    public String getWorkOrderStateName() {
        return workOrderStateName;
    }

    public void setWorkOrderStateName(String workOrderStateName) {
        this.workOrderStateName = workOrderStateName;
    }

    public String getServiceStartTime() {
        return serviceStartTime;
    }

    public void setServiceStartTime(String serviceStartTime) {
        this.serviceStartTime = serviceStartTime;
    }

    public void setServiceEndTime(String serviceEndTime) {
        this.serviceEndTime = serviceEndTime;
    }

    public WorkorderCostsBean getCostInfo() {
        return costInfo;
    }

    public void setCostInfo(WorkorderCostsBean costInfo) {
        this.costInfo = costInfo;
    }

    /**
     * A code and name pair, each a nullable String; nothing here checks that a code is unique
     * within workOrderResultTypes, so duplicates are kept.
     */
    public static class WorkOrderResultTypesBean extends BaseBean {

        private String code;
        private String name;

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * One category entry of the order with its propItems list; serviceCategoryId and
     * serviceOrderServiceCategoryId are distinct int fields that both read 0 when unset.
     */
    public static class CategoryItemsBean extends BaseBean {

        private String uid;
        private List<PropItemsBean> propItems;
        /**
         * A plain int with no bound, and it is not tied to the size of propItems or any other
         * list.
         */
        private int remindCount;
        private int serviceCategoryId;
        private String serviceCategoryLevelName;
        private String serviceCategoryName;
        private int serviceOrderServiceCategoryId;
        /**
         * An int with no values fixed in this class, and 0 when unset.
         */
        private int source;
        private String title;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public int getServiceOrderServiceCategoryId() {
            return serviceOrderServiceCategoryId;
        }

        public void setServiceOrderServiceCategoryId(int serviceOrderServiceCategoryId) {
            this.serviceOrderServiceCategoryId = serviceOrderServiceCategoryId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getSource() {
            return source;
        }

        public void setSource(int source) {
            this.source = source;
        }

        public int getRemindCount() {
            return remindCount;
        }

        public void setRemindCount(int remindCount) {
            this.remindCount = remindCount;
        }

        public int getServiceCategoryId() {
            return serviceCategoryId;
        }

        public void setServiceCategoryId(int serviceCategoryId) {
            this.serviceCategoryId = serviceCategoryId;
        }

        public String getServiceCategoryName() {
            return serviceCategoryName;
        }

        public void setServiceCategoryName(String serviceCategoryName) {
            this.serviceCategoryName = serviceCategoryName;
        }

        public String getServiceCategoryLevelName() {
            return serviceCategoryLevelName;
        }

        public void setServiceCategoryLevelName(String serviceCategoryLevelName) {
            this.serviceCategoryLevelName = serviceCategoryLevelName;
        }

        public List<PropItemsBean> getPropItems() {
            return propItems;
        }

        public void setPropItems(List<PropItemsBean> propItems) {
            this.propItems = propItems;
        }

        /**
         * One configured property on a category item. propValue and propValueText are stored
         * separately, so a caller that changes the value must also update the text.
         */
        public static class PropItemsBean extends BaseBean {

            private String propValue;
            private String propValueText;
            private String propConfigBizType;
            private String propConfigCode;
            private String propConfigName;
            private String propConfigRemark;
            /**
             * An int value type, 0 when unset; no meaning for its values is defined here.
             */
            private int propConfigValueType;
            /**
             * The element type comes from EditOrderPropVO in the worker plan package, so changes
             * to that class change what this bean holds.
             */
            private List<EditOrderPropVO.ImagesBean> images;

            public String getPropValueText() {
                return propValueText;
            }

            public void setPropValueText(String propValueText) {
                this.propValueText = propValueText;
            }

            /**
             * This accessor pair is named PropBizCode but reads and writes the propConfigBizType
             * field. Code that goes by field name sees propConfigBizType, while callers use
             * getPropBizCode and setPropBizCode.
             */
            public String getPropBizCode() {
                return propConfigBizType;
            }

            public void setPropBizCode(String propConfigBizType) {
                this.propConfigBizType = propConfigBizType;
            }

            public String getPropConfigCode() {
                return propConfigCode;
            }

            public void setPropConfigCode(String propConfigCode) {
                this.propConfigCode = propConfigCode;
            }

            public String getPropConfigName() {
                return propConfigName;
            }

            public void setPropConfigName(String propConfigName) {
                this.propConfigName = propConfigName;
            }

            public String getPropConfigRemark() {
                return propConfigRemark;
            }

            public void setPropConfigRemark(String propConfigRemark) {
                this.propConfigRemark = propConfigRemark;
            }

            public int getPropConfigValueType() {
                return propConfigValueType;
            }

            public void setPropConfigValueType(int propConfigValueType) {
                this.propConfigValueType = propConfigValueType;
            }

            public String getPropValue() {
                return propValue;
            }

            public void setPropValue(String propValue) {
                this.propValue = propValue;
            }

            public List<EditOrderPropVO.ImagesBean> getImages() {
                return images;
            }

            public void setImages(List<EditOrderPropVO.ImagesBean> images) {
                this.images = images;
            }
        }

        /**
         * A meter record nested in CategoryItemsBean. Every reading is an int, so it holds whole
         * numbers only, up to 2,147,483,647, and reads 0 when unset.
         */
        public static class MeterListBean extends BaseBean {
            private int costRateCfgId;
            /**
             * currentReading, lastReading, factoryReading and unsealReading are stored
             * independently, and no difference is computed: current 120 and last 100 yield no
             * stored usage of 20.
             */
            private int currentReading;
            private int factoryReading;
            private int houseId;
            private int inOutdoorFlag;
            private int installationLocation;
            private int intakeDirection;
            private int lastReading;
            /**
             * meterContractNo, meterNo and meterSteelNumber are Strings, so any leading zeros are
             * kept as given, unlike the int ids.
             */
            private String meterContractNo;
            private int meterId;
            private int meterModelId;
            private String meterModelName;
            private String meterNo;
            private int meterState;
            private String meterSteelNumber;
            private int meterType;
            private int unsealReading;
            private int useGasNature;
            /**
             * useGasNatureName sits beside the int useGasNature, and the two are set separately.
             */
            private String useGasNatureName;

            public int getCostRateCfgId() {
                return costRateCfgId;
            }

            public void setCostRateCfgId(int costRateCfgId) {
                this.costRateCfgId = costRateCfgId;
            }

            public int getCurrentReading() {
                return currentReading;
            }

            public void setCurrentReading(int currentReading) {
                this.currentReading = currentReading;
            }

            public int getFactoryReading() {
                return factoryReading;
            }

            public void setFactoryReading(int factoryReading) {
                this.factoryReading = factoryReading;
            }

            public int getHouseId() {
                return houseId;
            }

            public void setHouseId(int houseId) {
                this.houseId = houseId;
            }

            public int getInOutdoorFlag() {
                return inOutdoorFlag;
            }

            public void setInOutdoorFlag(int inOutdoorFlag) {
                this.inOutdoorFlag = inOutdoorFlag;
            }

            public int getInstallationLocation() {
                return installationLocation;
            }

            public void setInstallationLocation(int installationLocation) {
                this.installationLocation = installationLocation;
            }

            public int getIntakeDirection() {
                return intakeDirection;
            }

            public void setIntakeDirection(int intakeDirection) {
                this.intakeDirection = intakeDirection;
            }

            public int getLastReading() {
                return lastReading;
            }

            public void setLastReading(int lastReading) {
                this.lastReading = lastReading;
            }

            public String getMeterContractNo() {
                return meterContractNo;
            }

            public void setMeterContractNo(String meterContractNo) {
                this.meterContractNo = meterContractNo;
            }

            public int getMeterId() {
                return meterId;
            }

            public void setMeterId(int meterId) {
                this.meterId = meterId;
            }

            public int getMeterModelId() {
                return meterModelId;
            }

            public void setMeterModelId(int meterModelId) {
                this.meterModelId = meterModelId;
            }

            public String getMeterModelName() {
                return meterModelName;
            }

            public void setMeterModelName(String meterModelName) {
                this.meterModelName = meterModelName;
            }

            public String getMeterNo() {
                return meterNo;
            }

            public void setMeterNo(String meterNo) {
                this.meterNo = meterNo;
            }

            public int getMeterState() {
                return meterState;
            }

            public void setMeterState(int meterState) {
                this.meterState = meterState;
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

            public int getUnsealReading() {
                return unsealReading;
            }

            public void setUnsealReading(int unsealReading) {
                this.unsealReading = unsealReading;
            }

            public int getUseGasNature() {
                return useGasNature;
            }

            public void setUseGasNature(int useGasNature) {
                this.useGasNature = useGasNature;
            }

            public String getUseGasNatureName() {
                return useGasNatureName;
            }

            public void setUseGasNatureName(String useGasNatureName) {
                this.useGasNatureName = useGasNatureName;
            }
        }
    }

    public int getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(int workOrderId) {
        this.workOrderId = workOrderId;
    }

    public String getWorkOrderNo() {
        return workOrderNo;
    }

    public void setWorkOrderNo(String workOrderNo) {
        this.workOrderNo = workOrderNo;
    }

    public int getServiceOrderId() {
        return serviceOrderId;
    }

    public void setServiceOrderId(int serviceOrderId) {
        this.serviceOrderId = serviceOrderId;
    }

    public String getServiceOrderNo() {
        return serviceOrderNo;
    }

    public void setServiceOrderNo(String serviceOrderNo) {
        this.serviceOrderNo = serviceOrderNo;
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

    public int getRemindFlag() {
        return remindFlag;
    }

    public void setRemindFlag(int remindFlag) {
        this.remindFlag = remindFlag;
    }

    public String getWorkOrderRemark() {
        return workOrderRemark;
    }

    public void setWorkOrderRemark(String workOrderRemark) {
        this.workOrderRemark = workOrderRemark;
    }

    public CustomerDetailBean getCustomerDetail() {
        return customerDetail;
    }

    public void setCustomerDetail(CustomerDetailBean customerDetail) {
        this.customerDetail = customerDetail;
    }

    public List<CategoryItemsBean> getCategoryItems() {
        return categoryItems;
    }

    public void setCategoryItems(List<CategoryItemsBean> categoryItems) {
        this.categoryItems = categoryItems;
    }

    public List<WorkOrderResultTypesBean> getWorkOrderResultTypes() {
        return workOrderResultTypes;
    }

    public void setWorkOrderResultTypes(List<WorkOrderResultTypesBean> workOrderResultTypes) {
        this.workOrderResultTypes = workOrderResultTypes;
    }

    /**
     * Contact data for the order; customerId is an int that reads 0 when unset, while the four
     * text fields read null.
     */
    public static class CustomerDetailBean extends BaseBean {

        private int customerId;
        private String customerName;
        private String contactName;
        private String contactTel;
        private String houseAddress;

        public int getCustomerId() {
            return customerId;
        }

        public void setCustomerId(int customerId) {
            this.customerId = customerId;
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

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }
    }

    /**
     * The element type of ServiceScInfo.hdList. Its fields are public with no accessors and it
     * does not extend BaseBean, so callers read and write them directly.
     */
    public static class HdListBean {
        public String deptCheckHdName;
        public String deptCheckItemName;
        /**
         * A Long, so null until assigned. A new HdListBean otherwise starts with improveStatus and
         * selected at 0, which the comments below read as not rectified and not selected.
         */
        public Long workOrderScOrderRelId;
        // 整改情况 0:未整改 1：已整改
        public int improveStatus;
        // 计分项 0：未选中 1：选中
        public int selected;
        /**
         * A Long that stays null until assigned, so unboxing it unset throws NullPointerException.
         */
        public Long houseHdId;
    }
}
