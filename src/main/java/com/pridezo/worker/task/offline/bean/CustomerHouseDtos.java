/*
 * Holds the data bundle for one customer and house: the three ids and the community, house and
 * customer entities. It also holds lists of customer labels, meters, house labels, devices and
 * house hidden dangers. It implements Serializable, so it can be passed as a whole between
 * components; that also requires every referenced entity type to be serializable at runtime.
 */
package com.pridezo.worker.task.offline.bean;

import com.pridezo.worker.offline.storage.entity.CommunityEntity;
import com.pridezo.worker.offline.storage.entity.CustomerEntity;
import com.pridezo.worker.offline.storage.entity.CustomerLabelEntity;
import com.pridezo.worker.offline.storage.entity.HouseDeviceEntity;
import com.pridezo.worker.offline.storage.entity.HouseEntity;
import com.pridezo.worker.offline.storage.entity.HouseHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.HouseLabelEntity;
import com.pridezo.worker.offline.storage.entity.MeterEntity;

import java.io.Serializable;
import java.util.List;

public class CustomerHouseDtos implements Serializable {
    public long customerId;
    public long houseId;
    public long mchrId;
    public CommunityEntity communityDto;
    public HouseEntity houseDto;
    public CustomerEntity customer;
    public List<CustomerLabelEntity> customerLabelDtoList;
    public List<MeterEntity> meterDtoList;
    public List<HouseLabelEntity> houseLabelDtoList;
    public List<HouseDeviceEntity> deviceInfo;
    public List<HouseHiddenDangerEntity> houseHiddenDangerDtoList;
}
