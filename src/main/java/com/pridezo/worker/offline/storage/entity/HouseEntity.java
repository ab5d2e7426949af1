/*
 * Plain ObjectBox data class for a household record, holding address parts, region ids, timestamps
 * and state fields, plus to-many links to devices, hidden dangers, labels, customer houses and
 * meters, and a to-one link to its community.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.Date;

/**
 * @desc 户信息实体类
 */
public class HouseEntity {
    /**
     * Transient keeps the store reference out of Java serialization; being package-private, it can
     * be set by cursors in this package, as HouseDeviceEntityCursor does for devices.
     */
    transient BoxStore __boxStore;
    public Long houseId;
    public Integer houseLabel;
    public String unitNo;
    public String doorNo;
    public String buildingNo;
    public String address;
    public String houseCode;
    public Long enterpriseId;
    public long communityId;
    public Long cityCode;
    public Long districtId;
    public Long streetId;
    public Long provinceId;
    public Date screateTime;
    public Date supdateTime;
    public Integer lastWoState;

    public Integer userType;
    public String remark;
    public String fullAddress;//小区名称+楼栋+单元号+门号
    public Date lastScTime;
    public Date replaceWindDate;
    public Long companyId;

    public ToMany<HouseDeviceEntity> devices = new ToMany<>(this, HouseEntity_.devices);
    public ToMany<HouseHiddenDangerEntity> hiddenDangers = new ToMany<>(this, HouseEntity_.hiddenDangers);
    public ToMany<HouseLabelEntity> houseLabels = new ToMany<>(this, HouseEntity_.houseLabels);
    public ToMany<CustomerHouseEntity> customerHouse = new ToMany<>(this, HouseEntity_.customerHouse);
    public ToMany<MeterEntity> meters = new ToMany<>(this, HouseEntity_.meters);

    public ToOne<CommunityEntity> community = new ToOne<>(this, HouseEntity_.community);
}
