/*
 * ObjectBox entity for a community record keyed by communityId. It holds the name, alias, remark,
 * province, city, district and street ids, address, creation and update times, and latitude and
 * longitude as BigDecimal.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

import java.math.BigDecimal;
import java.util.Date;

@Entity
public class CommunityEntity {

    @Id
    public Long communityId;

    public String communityName;

    public String remark;

    public Long provinceId;

    public Long cityCode;

    public Long districtId;

    public Long streetId;

    public String address;

    public String communityAlias;

    public Date screateTime;

    public Date supdateTime;

    public BigDecimal latitude;

    public BigDecimal longitude;

}
