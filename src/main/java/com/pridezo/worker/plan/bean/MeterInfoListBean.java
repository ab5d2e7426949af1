/*
 * Describes one meter in a reading task: ids, seal, readings, volumes, type and location codes
 * with their names, and photos. The readings and volumes are strings, so any arithmetic on them
 * needs parsing first.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class MeterInfoListBean extends BaseBean {
    public String meterId;
    /*
     * 封印编号
     */
    public String sealNumber;
    /**
     * Primitive boolean, so it is false until set.
     */
    public boolean  sealNumberFlag;
    /*
     * 钢码编号
     */
    public String meterSteelNumber;
    /*
     * 流量
     */
    public String accumulateVolume;
    /*
     * 上次抄表读数
     */
    public String lastReading;
    /*
     * 本次抄表读数
     */
    public String currentReading;
    /*
     * 余量
     */
    public String residueVolume;

    /**
     * Numeric codes sit next to their readable names in meterTypeName and
     * installationLocationName. Nothing here keeps each code and its name in step.
     */
    public int meterType;
    public String meterTypeName;

    public int installationLocation;

    public String installationLocationName;
    public String remark;
    public int readMeterType;
    /**
     * Photos as ImageInfo records with coordinates and time. showImageUrls, below, holds plain URL
     * strings instead.
     */
    public List<ImageInfo> imageList;
    public List<String> showImageUrls;

}
