/*
 * Holds one gas meter model option: its id, its display name and the id of the meter category it
 * belongs to, as plain fields with getters and setters. The ints read 0 until set.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class FetchMeterModelListBean extends BaseBean {

    /**
     * 燃气表型id
     * meterModelId
     */
    private int meterModelId;

    /**
     * 燃气表型名称
     * meterModelName
     */
    private String meterModelName;

    /**
     * 燃气表分类id
     * meterType
     */
    private int meterType;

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

    /**
     * An int, so it can be assigned to the meterType of FetchMeterListBean without conversion.
     */
    public int getMeterType() {
        return meterType;
    }

    public void setMeterType(int meterType) {
        this.meterType = meterType;
    }
}
