/*
 * Holds one meter row for the local ObjectBox store, with nullable wrapper fields, a BigDecimal
 * reading and a to-one link to a house.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToOne;

import java.math.BigDecimal;
import java.util.Date;

public class MeterEntity {

    public Long meterId;
    public String meterNo;
    public Integer meterType;
    public String meterSteelNumber;
    public Integer inOutdoorFlag;
    public Date screateTime;
    public Date supdateTime;
    public String sealNumber;
    public boolean sealNumberFlag;
    public String installationLocationName;
    //燃气表读数
    public BigDecimal currentReading;
    public ToOne<HouseEntity> house = new ToOne<>(this, MeterEntity_.house);
    /**
     * Target id behind house; 0 leaves the link empty.
     */
    public long houseId;

    /**
     * Set by the cursor after a put so the house relation can resolve its target.
     */
    transient BoxStore __boxStore;

}
