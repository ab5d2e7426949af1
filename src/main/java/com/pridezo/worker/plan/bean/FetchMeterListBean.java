/*
 * Describes one gas meter on a house. It holds identifiers (meter id, number, steel number,
 * contract number and uid), the model, type and state, plus installation location and intake
 * direction, each as an id and a display name. It also holds use-gas nature as an id and name,
 * four readings and a cost rate config id. Values are stored and returned as given; the int fields
 * read 0 when unset, and no name is derived from its matching id, so each pair must be set
 * together to agree.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class FetchMeterListBean extends BaseBean {
    /**
     * 单价字段
     * costRateCfgId
     */
    private int costRateCfgId;

    /**
     * uid is the only identifier here held as a String; nothing in this class checks it.
     */
    private String uid;

    /**
     * 安装位置名
     * installationLocationName
     */
    private String installationLocationName;

    /**
     * 进气方向名
     * intakeDirectionName
     */
    private String intakeDirectionName;

    /**
     * 本次读数
     */
    private int currentReading;

    /**
     * 出厂读数
     */
    private int factoryReading;

    /**
     * 房屋id
     */
    private int houseId;

    /**
     * 是否表外维修(1-表外维修 2-非表外维修)
     */
    private int inOutdoorFlag;

    /**
     * 安装位置id
     */
    private int installationLocation;

    /**
     * 进气方向id
     */
    private int intakeDirection;

    /**
     * 上次读数
     */
    private int lastReading;

    /**
     * 合同编号
     */
    private String meterContractNo;

    /**
     * GAS表id
     */
    private int meterId;
    /**
     * 表型ID
     */
    private int meterModelId;
    /**
     * 表型
     */
    private String meterModelName;
    /**
     * 表编号
     */
    private String meterNo;
    /**
     * 表状态
     */
    private int meterState;
    /**
     * 表钢印号
     */
    private String meterSteelNumber;
    /**
     * 表类型
     */
    private int meterType;
    /**
     * 封表读数
     */
    private int unsealReading;
    /**
     * 用气性质
     */
    private int useGasNature;
    /**
     * 用气性质名
     */
    private String useGasNatureName;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    /**
     * Pairs with installationLocation, but the two are set independently.
     */
    public String getInstallationLocationName() {
        return installationLocationName;
    }

    public void setInstallationLocationName(String installationLocationName) {
        this.installationLocationName = installationLocationName;
    }

    /**
     * Pairs with intakeDirection; nothing keeps the id and name in step.
     */
    public String getIntakeDirectionName() {
        return intakeDirectionName;
    }

    public void setIntakeDirectionName(String intakeDirectionName) {
        this.intakeDirectionName = intakeDirectionName;
    }

    /**
     * costRateCfgId reads 0 until set.
     */
    public int getCostRateCfgId() {
        return costRateCfgId;
    }

    public void setCostRateCfgId(int costRateCfgId) {
        this.costRateCfgId = costRateCfgId;
    }

    /**
     * Readings are whole ints, so fractional values cannot be held. Nothing here checks that
     * currentReading is at least lastReading; for example, current 95 and last 100 are both stored
     * without complaint.
     */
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

    /**
     * Documented values are 1 and 2; a bean whose flag was never set reads 0, matching neither.
     */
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

    /**
     * lastReading is independent of currentReading; neither is computed from the other.
     */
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

    /**
     * meterState is a bare int code, and this class defines no meaning for its values.
     */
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

    /**
     * meterType and meterModelId are ints, matching the fields of the same names on
     * FetchMeterModelListBean, so a chosen model's values can be assigned across directly.
     */
    public int getMeterType() {
        return meterType;
    }

    public void setMeterType(int meterType) {
        this.meterType = meterType;
    }

    /**
     * The unseal reading is stored apart from the other three readings, with no ordering enforced
     * among them.
     */
    public int getUnsealReading() {
        return unsealReading;
    }

    public void setUnsealReading(int unsealReading) {
        this.unsealReading = unsealReading;
    }

    /**
     * Pairs with useGasNatureName, set separately.
     */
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
