/*
 * Plain ObjectBox data class for a house device row, with mhdId as its id, houseId holding the id
 * of the house ToOne target, and a to-many link to its enclosures.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

/**
 * @desc 智能家居表
 */
public class HouseDeviceEntity {
    transient BoxStore __boxStore;
    public Long mhdId;
    public Long enterpriseId;
    public long houseId;
    public Integer deviceState;
    public String deviceCode;
    public String deviceName;
    public Date activeDate; //零售日期
    public String styleCode;
    public String styleName;
    public String brandName;
    public String modelNo;
    public Date screateTime;
    public Date supdateTime;
    public Integer durableYear;
    public Date maintenanceEndTime;//维修保修结束时间

    /**
     * Not among the HouseDeviceEntity_ properties, so the cursor's put never writes this list.
     */
    public List<HouseDeviceEnclosureEntity> filesList;

    /**
     * Standalone to-many relation (model relation id 2), not filled from the enclosures' mhdId.
     */
    public ToMany<HouseDeviceEnclosureEntity> houseDeviceEnclosureEntities = new ToMany<>(this,
            HouseDeviceEntity_.houseDeviceEnclosureEntities);

    public ToOne<HouseEntity> house = new ToOne<>(this, HouseDeviceEntity_.house);
}
