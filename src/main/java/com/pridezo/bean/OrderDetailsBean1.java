/*
 * Holds the details of one service order and its work order as a tree of plain data objects. The
 * outer object carries order numbers, times, state and remarks, and links to one customer record,
 * a list of service categories, a list of result types and a cost record. Each category owns a
 * list of property items, and each property item may own a list of images typed by
 * EditOrderPropVO.ImagesBean. No method computes or checks anything: every accessor only reads or
 * assigns one field, so the object is filled through setters or a mapper and read back in any
 * order. Unset ints read 0, unset references read null, and lists are stored and returned as the
 * same reference the caller passed in.
 */
package com.pridezo.bean;

import com.pridezo.base.BaseBean;
import com.pridezo.worker.plan.bean.EditOrderPropVO;

import java.util.List;

/**
 * Each nested class in this file also extends BaseBean, so anything BaseBean declares applies to
 * every node of the tree, not just to this outer object.
 */
public class OrderDetailsBean1 extends BaseBean {
    /**
     * The service order is identified twice: serviceOrderId is an int that reads 0 when unset, and
     * serviceOrderNo is a String that reads null. The work order further down has its own id and
     * number, and nothing here checks that the two belong together.
     */
    private int serviceOrderId;
    private String serviceOrderNo;
    /**
     * These times, like every time field in this class, are Strings stored exactly as set, with no
     * parsing or format check, so comparing or sorting them is up to the reader.
     */
    private String appointmentTime;
    private String dispatchOnsiteTime;
    /**
     * An int rather than a boolean, so any value can be stored; a bean that was never given one
     * reads 0.
     */
    private int remindFlag;
    private String workOrderRemark;
    /**
     * Free text for the end reason. Its type and end time are separate fields declared further
     * down, and no accessor keeps the three in step, so setting one leaves the others unchanged.
     */
    private String serviceEndReason;

    /**
     * A single customer record that stays null until setCustomerDetail is called, so callers must
     * check it before reaching its getters.
     */
    private CustomerDetailBean customerDetail;
    /**
     * Categories of the order, each owning its own propItems list; the field holds whatever list
     * the setter was given.
     */
    private List<CategoryItemsBean> categoryItems;
    /**
     * Name and code pairs for result types, stored as given with no check for duplicate codes.
     */
    private List<WorkOrderResultTypesBean> workOrderResultTypes;

    private int workOrderId;
    private String workOrderNo;
    /**
     * The state is a String code. Its display text sits in workOrderStateName and is set on its
     * own, so changing one does not refresh the other.
     */
    private String workOrderState;
    /**
     * Package-private with no access modifier, unlike the other fields, so classes in
     * com.pridezo.bean can read and write it directly, bypassing the getter and setter.
     */
    WorkorderCostsBean costInfo;

    private String serviceEndReasonType;
    private String serviceEndTime;

    private String workOrderStateName;

    /**
     * The start time sits apart from serviceEndTime, and nothing checks that the start comes
     * before the end.
     */
    private String serviceStartTime;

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

    public int getWorkOrderId() {
        return workOrderId;
    }

    /**
     * Stores the id as given; since an unset int reads 0, a stored 0 cannot be told apart from an
     * id that was never set.
     */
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

    /**
     * Keeps the caller's list reference, not a copy, so later changes to that list show up here;
     * passing null makes getCategoryItems return null.
     */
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
     * Customer and contact details: an int customer id plus Strings for the customer name, contact
     * name, phone and house address, none of them checked.
     */
    public static class CustomerDetailBean extends BaseBean {
        private int customerId;
        private String customerName;
        private String contactName;
        /**
         * The phone is kept as a String, so leading zeros, spaces and separators stay exactly as
         * given.
         */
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
     * One service category on the order: display names, a title, two int ids, a String uid, source
     * and remind count, and the property items that describe it. MeterListBean is also nested
     * inside this class.
     */
    public static class CategoryItemsBean extends BaseBean {
        private int serviceCategoryId;
        private String serviceCategoryName;
        private String serviceCategoryLevelName;
        private String title;
        /**
         * A second int id next to serviceCategoryId. The two are independent, and both read 0 when
         * absent.
         */
        private int serviceOrderServiceCategoryId;
        /**
         * The only identifier in this class held as a String, so it can carry any text and reads
         * null rather than 0 when unset.
         */
        private String uid;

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

        /**
         * These are declared after some accessors but are ordinary instance fields all the same;
         * both are ints with no range check.
         */
        private int source;
        private int remindCount;
        /**
         * Properties of this category. Each element may carry its own images list, so the data
         * nests three levels below the outer bean.
         */
        private List<PropItemsBean> propItems;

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
         * One configurable property: a code, a business type, a name, a remark, an int value type,
         * the raw value with its display text, and an optional image list.
         */
        public static class PropItemsBean extends BaseBean {
            private String propConfigCode;
            private String propConfigBizType;
            private String propConfigName;
            private String propConfigRemark;
            /**
             * Stored as any int; nothing in this class reads it to decide how propValue is
             * interpreted.
             */
            private int propConfigValueType;
            /**
             * The raw value and the display text are separate fields, so setting propValue leaves
             * propValueText as it was.
             */
            private String propValue;
            private String propValueText;
            /**
             * The element type comes from EditOrderPropVO in the worker plan package, so this bean
             * shares that class's image shape.
             */
            private List<EditOrderPropVO.ImagesBean> images;

            public String getPropValueText() {
                return propValueText;
            }

            public void setPropValueText(String propValueText) {
                this.propValueText = propValueText;
            }

            /**
             * Reads the field propConfigBizType under the property name propBizCode. Mapping by
             * accessor names sees propBizCode, while mapping by field names sees
             * propConfigBizType, and both names refer to the same value.
             */
            public String getPropBizCode() {
                return propConfigBizType;
            }

            /**
             * Writes that same propConfigBizType field, pairing with getPropBizCode.
             */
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
         * Describes one meter: int ids for the meter, model, house and rate configuration; String
         * values for the meter number, contract number and steel number; int codes for state,
         * type, location, direction and gas nature; and four int readings.
         */
        public static class MeterListBean extends BaseBean {

            private int costRateCfgId;
            /**
             * Readings are ints, so they hold whole numbers only, and a reading that was never set
             * reads 0 just like a real zero.
             */
            private int currentReading;
            private int factoryReading;
            private int houseId;
            /**
             * These are int codes here, whereas ReviseOrderSuccessBean keeps inOutdoorFlag,
             * intakeDirection and meterType as Strings, so moving values between the two classes
             * needs a conversion.
             */
            private int inOutdoorFlag;
            private int installationLocation;
            private int intakeDirection;
            private int lastReading;
            private String meterContractNo;
            private int meterId;
            private int meterModelId;
            private String meterModelName;
            /**
             * The meter number, contract number and steel number are Strings, so letters and
             * leading zeros keep their form, unlike the int meterId.
             */
            private String meterNo;
            private int meterState;
            private String meterSteelNumber;
            private int meterType;
            private int unsealReading;
            private int useGasNature;
            /**
             * The display name is kept beside the useGasNature code and set on its own; nothing
             * keeps the two matching.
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

    /**
     * A name and code pair. The outer bean holds a list of these, and nothing here checks that
     * codes are unique or non-null.
     */
    public static class WorkOrderResultTypesBean extends BaseBean {
        private String name;
        private String code;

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
}
