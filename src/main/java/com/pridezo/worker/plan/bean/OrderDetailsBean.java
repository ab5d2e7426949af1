/*
 * Models the detail of one work order as plain data: work and service order identifiers, times and
 * state text, a customer contact block, safety-check data with hazards and photos, costs,
 * per-category service items with property entries, and selectable result types. Each
 * sub-structure is a static nested class linked from an outer field. Getters hand back the stored
 * object or list itself, so changes through a returned reference show up here. No method computes
 * or validates anything: every accessor reads or writes one field, and until set, int fields read
 * 0 and object fields read null.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;
import com.pridezo.bean.OrderDetailsBean.SecurityCheckBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * 工单详情
 *
 */
public class OrderDetailsBean extends BaseBean {

    /**
     * Kept as a String here, while MeterListBean further down holds its own houseId as an int, so
     * moving a value between the two needs a conversion.
     */
    private String houseId;
    /**
     * Numeric key of this work order; workOrderNo below is a separate text number, and neither is
     * derived from the other, so both must be set.
     */
    private int workOrderId;
    private String workOrderNo;
    /**
     * With serviceOrderNo this names the parent service order; ScInfoBean keeps its own
     * serviceOrderId, serviceOrderNo, workOrderId and workOrderNo, and nothing in this class keeps
     * those equal to these.
     */
    private int serviceOrderId;//    服务订单主键
    private String serviceOrderNo;//    服务工单编号
    //    预约上门时间
    private String appointmentTime;
    //    派工上门时间
    private String dispatchOnsiteTime;
    //订单备注；0:否 1:是
    private int remindFlag;
    //   工单备注
    private String workOrderRemark;
    //工单订单类型0：表计平表 1：表计捆绑表 2：非表计
    private int workOrderType;
    /**
     * The state code and its display name are two independent Strings; setWorkOrderState leaves
     * workOrderStateName untouched, so a caller that changes the state must also set the name if
     * it shows it.
     */
    private String workOrderState;
    private String workOrderStateName;
    /**
     * Start and end times stay as Strings with no parsing here, so their format is whatever the
     * producer wrote, and comparing them needs parsing first.
     */
    private String serviceStartTime;//服务工单实际开始时间
    private String serviceEndTime;//服务工单实际结束时间
    //    联系人信息
    private CustomerDetailBean customerDetail;
    /**
     * Null until set; reading its hazard list means checking both scInfo and the list it returns
     * for null.
     */
    private ScInfoBean scInfo;
    /**
     * Public and without accessors, so code reads and writes it directly; several category names,
     * if present, share this one String, and any joining or splitting is done outside this class.
     */
    public String serviceCategoryNames;
    /**
     * Stored apart from ScInfoBean.relHdFlag; setting one never changes the other.
     */
    private int canRelHdFlag;
    /**
     * Never set, this reads 0, which is also the ordinary mode in the trailing comment, so an
     * absent value and an explicit 0 cannot be told apart.
     */
    public int securityCheckMode;//安检模式：0:普通;1:简单
    /**
     * Same default rule: a bean never given this value reads 0, matching the initialised state in
     * the trailing comment.
     */
    public int securityCheckFinishFlag;//安检结果：0:初始化;1:安检进行中;2:安检通过

    /**
     * Package-private, so other classes in this package may touch the field directly as well as
     * through getCostInfo and setCostInfo.
     */
    WorkorderCostsBean costInfo;

    /**
     * Reason text and its type are separate Strings; nothing here checks that a type goes with the
     * reason.
     */
    private String serviceEndReason;//关闭原因
    private String serviceEndReasonType; //关闭原因类型

    /**
     * This flag and afterServiceSc below are set independently, so a bean can report an entry (1)
     * while afterServiceSc is still null; check the object before use.
     */
    private int canAfterServiceScFlag; //服务工单维修后安检入口； 0：无入口 1：有入口
    private ServiceSecurityCheck afterServiceSc;
    /**
     * Held as a long here, while OtherPicturesIntentBean keeps its taskDetailNo as a String, so
     * passing it there needs String.valueOf or similar, and coming back needs parsing.
     */
    public long taskDetailNo;//  任务编号

    /**
     * The label type is the HouseCustomerLabelBean nested in PlanBean, not a class of this file.
     */
    private PlanBean.HouseCustomerLabelBean houseCustomerLabel;

    /**
     * Null until set; getCategoryItems returns this same list, so adding or removing through the
     * result edits the order's items.
     */
    private List<CategoryItemsBean> categoryItems;
    /**
     * Each entry is a code and name pair from WorkOrderResultTypesBean at the end of this class.
     */
    private List<WorkOrderResultTypesBean> workOrderResultTypes;

    public PlanBean.HouseCustomerLabelBean getHouseCustomerLabel() {
        return houseCustomerLabel;
    }

    public void setHouseCustomerLabel(PlanBean.HouseCustomerLabelBean houseCustomerLabel) {
        this.houseCustomerLabel = houseCustomerLabel;
    }

    public int getCanRelHdFlag() {
        return canRelHdFlag;
    }

    public void setCanRelHdFlag(int canRelHdFlag) {
        this.canRelHdFlag = canRelHdFlag;
    }

    public String getHouseId() {
        return houseId;
    }

    public void setHouseId(String houseId) {
        this.houseId = houseId;
    }

    public int getCanAfterServiceScFlag() {
        return canAfterServiceScFlag;
    }

    public void setCanAfterServiceScFlag(int canAfterServiceScFlag) {
        this.canAfterServiceScFlag = canAfterServiceScFlag;
    }

    public ServiceSecurityCheck getAfterServiceSc() {
        return afterServiceSc;
    }

    public void setAfterServiceSc(ServiceSecurityCheck afterServiceSc) {
        this.afterServiceSc = afterServiceSc;
    }

    public int getWorkOrderType() {
        return workOrderType;
    }

    public void setWorkOrderType(int workOrderType) {
        this.workOrderType = workOrderType;
    }

    public ScInfoBean getScInfo() {
        return scInfo;
    }

    public void setScInfo(ScInfoBean scInfo) {
        this.scInfo = scInfo;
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

    /**
     * Stores the caller's list reference itself, so later changes the caller makes to that list
     * show through getWorkOrderResultTypes.
     */
    public void setWorkOrderResultTypes(List<WorkOrderResultTypesBean> workOrderResultTypes) {
        this.workOrderResultTypes = workOrderResultTypes;
    }

    /**
     * Contact block for the order: customer id and name, a contact person with phone, and the
     * house address, all plain fields with accessors.
     */
    public static class CustomerDetailBean extends BaseBean {

        private int customerId;
        private String customerName;
        private String contactName;
        /**
         * The phone is a String, so leading zeros, spaces or a plus sign survive exactly as given.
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
     * One service-category handling entry on the service order with its property list; field names
     * match the keys in the sample below, plus the extra serviceOrderServiceCategoryId, title,
     * uid, source and remindCount fields.
     */
    public static class CategoryItemsBean extends BaseBean {
        /**
         * serviceCategoryId : 0
         * serviceCategoryName : 维修
         * serviceCategoryLevelName : 维修/燃气灶/无火
         * propItems : [{"propConfigName":"燃气灶品牌型号","propConfigCode":"BRAND_AND_MODEL","propValue":"nanokl9080","propConfigBizType":"BC07","propConfigValueType":1,"propConfigRemark":"备注"},{"propConfigName":"损坏类型","propConfigCode":"BROKEN_TYPE","propValue":"09,05","propConfigBizType":"BC07","propConfigValueType":2,"propConfigRemark":"是"},{"propConfigName":"问题图片","propConfigCode":"QUESTION_IMG","propValue":"","propConfigBizType":"BC07","propConfigValueType":4,"propConfigRemark":"否"},{"propConfigName":"是否有说明书","propConfigCode":"HAS_INSTRUCTION","propValue":"否","propConfigBizType":"BC07","propConfigValueType":2,"propConfigRemark":"是"}]
         */
        // 服务分类处理事项主键
        private int serviceOrderServiceCategoryId;

        private String title;

        private String uid;

        private int source;  //报修来源：0：APP录入1：老调度系统

        private int remindCount; //：客户催单次数

        private int serviceCategoryId;  //服务分类id（这里是服务分类二级id）

        private String serviceCategoryName;/*：维修*/

        /**
         * Stored whole as in the sample "维修/燃气灶/无火"; no code here splits it on the '/' separators
         * into levels.
         */
        private String serviceCategoryLevelName;/*：维修/燃气灶/无火*/

        /**
         * Property entries for this category; may be null, and getPropItems returns this same list
         * rather than a copy.
         */
        private List<PropItemsBean> propItems;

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
         * One configured property of a service category: raw value in propValue, a separate
         * display text in propValueText, and pictures in images; the image entry in the class
         * sample above carries an empty propValue.
         */
        public static class PropItemsBean extends BaseBean {

            private String propConfigName; // 属性名称
            private String propConfigCode;// 属性代码
            private String propConfigBizType;// 属性业务类型
            /**
             * The sample shows values 1, 2 and 4; this class never branches on them, so any
             * meaning attached to a type is applied outside it.
             */
            private int propConfigValueType;//  属性值类型
            private String propConfigRemark;// 属性配置备注
            /**
             * A single String even when the sample shows one value containing a comma; no code
             * here splits it.
             */
            private String propValue;// 属性值

            /**
             * The element type is the ImagesBean nested in EditOrderPropVO.
             */
            private List<EditOrderPropVO.ImagesBean> images;  // 图片数据

            /**
             * Set independently of propValue; changing propValue does not refresh this text.
             */
            private String propValueText;

            public String getPropValueText() {
                return propValueText;
            }

            public void setPropValueText(String propValueText) {
                this.propValueText = propValueText;
            }

            /**
             * This getter and setPropBizCode read and write propConfigBizType, so anything going
             * by accessor names sees a property called propBizCode, while the field and the sample
             * key are propConfigBizType; keep both names in mind when renaming.
             */
            public String getPropBizCode() {
                return propConfigBizType;
            }

            public void setPropBizCode(String propBizCode) {
                this.propConfigBizType = propBizCode;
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
         * Meter details nested inside CategoryItemsBean; each field has a matching getter and
         * setter, and nothing is computed from the readings.
         */
        public static class MeterListBean extends BaseBean {

            private String meterModelName;
            private int meterModelId;
            /**
             * Readings are ints, so only whole units are held; usage such as currentReading minus
             * lastReading (for example 1250 - 1200 = 50) is not computed here.
             */
            private int currentReading;
            private int lastReading;
            private int factoryReading;
            private int unsealReading;
            private int costRateCfgId;
            /**
             * The gas-use code and its name are set separately, like the state pair in the outer
             * class.
             */
            private int useGasNature;
            private String useGasNatureName;
            private String meterContractNo;
            private int installationLocation;
            private int meterId;
            /**
             * An int here, unlike the outer class's String houseId.
             */
            private int houseId;
            /**
             * meterNo and meterSteelNumber are Strings, so any leading zeros or letters are kept
             * as given.
             */
            private String meterNo;
            private int inOutdoorFlag;
            private int intakeDirection;
            private int meterType;
            private int meterState;
            private String meterSteelNumber;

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
     * Safety-check task tied to the service. Unlike most classes here it does not extend BaseBean.
     * Its images list uses SecurityCheckBean imported from com.pridezo.bean.OrderDetailsBean, a
     * different class with the same simple name as this one.
     */
    public static class ServiceSecurityCheck {
        //安检几次任务:0:首次工单触发的安检任务;1:维修后安检任务
        private int afterServiceScFlag;
        //图片任务
        private List<SecurityCheckBean> images;

        /**
         * Unset, this reads 0, the first-order case in the field comment.
         */
        public int getAfterServiceScFlag() {
            return afterServiceScFlag;
        }

        public void setAfterServiceScFlag(int afterServiceScFlag) {
            this.afterServiceScFlag = afterServiceScFlag;
        }

        /**
         * Stores the given list reference itself; passing null leaves the task with no photo list.
         */
        public void setImages(List<SecurityCheckBean> images) {
            this.images = images;
        }

        public List<SecurityCheckBean> getImages() {
            return images;
        }
    }

    /********************** 安检 **********************/
    public static class ScInfoBean extends BaseBean {
        /**
         * scWorkOrderNo : 安检工单编号
         * relHdFlag    是否是复查安检标识:1:复查（不能打开相关隐患，查看安检错误MSG）;2:非复查
         */

        private int id;///日志id
        /**
         * These order identifiers belong to the safety-check info itself; a caller matching it to
         * the outer order must compare them explicitly.
         */
        private int serviceOrderId;
        private int workOrderId;
        private String workOrderNo;
        private String serviceOrderNo;
        /**
         * lastScTime and lastScTimeText are independent Strings; no code here derives the
         * day-count text from the time.
         */
        private String lastScTime;///最后一次安检时间
        private String scWorkOrderNo;
        private String lastScTimeText; //最后一次安检时间xxx天
        /**
         * Per the class comment, 1 and 2 are the meaningful values; an unset bean reads 0, which
         * is neither.
         */
        private int relHdFlag;
        private String rectifyCommon;//整改意见

        /**
         * Hazards from the check; null until set, and getHdList returns this same list.
         */
        private List<HdListBean> hdList;

        public String getRectifyCommon() {
            return rectifyCommon;
        }

        public void setRectifyCommon(String rectifyCommon) {
            this.rectifyCommon = rectifyCommon;
        }

        public String getLastScTimeText() {
            return lastScTimeText;
        }

        public void setLastScTimeText(String lastScTimeText) {
            this.lastScTimeText = lastScTimeText;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLastScTime() {
            return lastScTime;
        }

        public void setLastScTime(String lastScTime) {
            this.lastScTime = lastScTime;
        }

        public int getRelHdFlag() {
            return relHdFlag;
        }

        public void setRelHdFlag(int relHdFlag) {
            this.relHdFlag = relHdFlag;
        }

        public String getScWorkOrderNo() {
            return scWorkOrderNo;
        }

        public void setScWorkOrderNo(String scWorkOrderNo) {
            this.scWorkOrderNo = scWorkOrderNo;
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

        public List<HdListBean> getHdList() {
            return hdList;
        }

        public void setHdList(List<HdListBean> hdList) {
            this.hdList = hdList;
        }

        /**
         * One hazard record with its rectification status and before and after photos; like
         * ServiceSecurityCheck it does not extend BaseBean.
         */
        public static class HdListBean {
            /**
             * houseHdId : 集团隐患库的隐患id
             * deptCheckItemId : 集团隐患id
             * deptCheckItemName : 集团隐患标题
             * rectificationMeasures : 整改预案
             * rectificationSource : 隐患来源
             * scWorkOrderNo : 安检工单编号
             */
            private int deptCheckHdId;
            private String deptCheckHdName;
            private int deptCheckItemId;
            private String deptCheckItemName;
            private String hdLevel;
            private int hdAscription;
            private int houseHdId;
            private int id;  /*安检日志id*/
            /**
             * Unset reads 0, so a record never filled in shows as not yet rectified.
             */
            private int improveStatus; //是否已经整改：0: 未整改  1:已整改
            private String rectificationDate;
            private String rectificationMeasures;
            private String rectificationPerson;
            private int rectificationSource;
            private String scWorkOrderNo;
            private int workOrderScOrderRelId;//服务安检关联id
            /**
             * The after and before photo lists use different element classes: coordinates are
             * Strings in RectificationImageBean but BigDecimal in BeforeRectificationImageBean,
             * and time is long versus int, so moving a photo between lists needs field-by-field
             * conversion.
             */
            private List<RectificationImageBean> rectificationImage;
            private List<BeforeRectificationImageBean> beforeRectificationImage;

            //整改前图片
            public static class BeforeRectificationImageBean {

                /**
                 * BigDecimal keeps the coordinate's decimal digits as given rather than rounding
                 * them to a binary double.
                 */
                private BigDecimal lat;
                private BigDecimal lng;
                private String path;
                /**
                 * An int holds at most 2147483647; a long time from RectificationImageBean above
                 * that value would wrap if narrowed with a cast.
                 */
                private int time;
                private String viewPath;

                public BigDecimal getLat() {
                    return lat;
                }

                public void setLat(BigDecimal lat) {
                    this.lat = lat;
                }

                public BigDecimal getLng() {
                    return lng;
                }

                public void setLng(BigDecimal lng) {
                    this.lng = lng;
                }

                public String getPath() {
                    return path;
                }

                public void setPath(String path) {
                    this.path = path;
                }

                public int getTime() {
                    return time;
                }

                public void setTime(int time) {
                    this.time = time;
                }

                public String getViewPath() {
                    return viewPath;
                }

                public void setViewPath(String viewPath) {
                    this.viewPath = viewPath;
                }
            }


            public int getDeptCheckHdId() {
                return deptCheckHdId;
            }

            public void setDeptCheckHdId(int deptCheckHdId) {
                this.deptCheckHdId = deptCheckHdId;
            }

            public String getDeptCheckHdName() {
                return deptCheckHdName;
            }

            public void setDeptCheckHdName(String deptCheckHdName) {
                this.deptCheckHdName = deptCheckHdName;
            }

            public int getDeptCheckItemId() {
                return deptCheckItemId;
            }

            public void setDeptCheckItemId(int deptCheckItemId) {
                this.deptCheckItemId = deptCheckItemId;
            }

            public String getDeptCheckItemName() {
                return deptCheckItemName;
            }

            public void setDeptCheckItemName(String deptCheckItemName) {
                this.deptCheckItemName = deptCheckItemName;
            }

            public int getHdAscription() {
                return hdAscription;
            }

            public void setHdAscription(int hdAscription) {
                this.hdAscription = hdAscription;
            }

            public String getHdLevel() {
                return hdLevel;
            }

            public void setHdLevel(String hdLevel) {
                this.hdLevel = hdLevel;
            }

            public int getHouseHdId() {
                return houseHdId;
            }

            public void setHouseHdId(int houseHdId) {
                this.houseHdId = houseHdId;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getImproveStatus() {
                return improveStatus;
            }

            public void setImproveStatus(int improveStatus) {
                this.improveStatus = improveStatus;
            }

            public String getRectificationDate() {
                return rectificationDate;
            }

            public void setRectificationDate(String rectificationDate) {
                this.rectificationDate = rectificationDate;
            }

            public String getRectificationMeasures() {
                return rectificationMeasures;
            }

            public void setRectificationMeasures(String rectificationMeasures) {
                this.rectificationMeasures = rectificationMeasures;
            }

            public String getRectificationPerson() {
                return rectificationPerson;
            }

            public void setRectificationPerson(String rectificationPerson) {
                this.rectificationPerson = rectificationPerson;
            }

            public int getRectificationSource() {
                return rectificationSource;
            }

            public void setRectificationSource(int rectificationSource) {
                this.rectificationSource = rectificationSource;
            }

            public String getScWorkOrderNo() {
                return scWorkOrderNo;
            }

            public void setScWorkOrderNo(String scWorkOrderNo) {
                this.scWorkOrderNo = scWorkOrderNo;
            }

            public int getWorkOrderScOrderRelId() {
                return workOrderScOrderRelId;
            }

            public void setWorkOrderScOrderRelId(int workOrderScOrderRelId) {
                this.workOrderScOrderRelId = workOrderScOrderRelId;
            }

            public List<BeforeRectificationImageBean> getBeforeRectificationImage() {
                return beforeRectificationImage;
            }

            public void setBeforeRectificationImage(List<BeforeRectificationImageBean> beforeRectificationImage) {
                this.beforeRectificationImage = beforeRectificationImage;
            }

            public List<RectificationImageBean> getRectificationImage() {
                return rectificationImage;
            }

            public void setRectificationImage(List<RectificationImageBean> rectificationImage) {
                this.rectificationImage = rectificationImage;
            }

            /**
             * After-rectification photo; its coordinates stay as text and are never parsed here.
             */
            public static class RectificationImageBean {
                /**
                 * lat : 纬度
                 * lng : 经度
                 * path : 图片路径
                 * time : 客户端排序：图片顺序
                 * viewPath : 浏览实际路径
                 */

                private String lat;
                private String lng;
                private String path;
                /**
                 * A long, so values beyond the int range of the before-photo time fit here.
                 */
                private long time;
                private String viewPath;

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

                public String getViewPath() {
                    return viewPath;
                }

                public void setViewPath(String viewPath) {
                    this.viewPath = viewPath;
                }
            }
        }
    }

    /**
     * A selectable result type as a code and display name; nothing here ties a code to a name.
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
}
