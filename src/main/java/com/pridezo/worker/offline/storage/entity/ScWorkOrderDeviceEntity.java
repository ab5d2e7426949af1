/*
 * Plain persisted device record of a work order: scalar columns, plus a to-one link to its work
 * order and a to-many list of enclosure records.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;
import io.objectbox.relation.ToOne;

import java.util.Date;

public class ScWorkOrderDeviceEntity {

    /**
     * Transient, so it is not written as a column; the cursor's put fills it with the store so the
     * relation fields can reach that store.
     */
    transient BoxStore __boxStore;

    public Long id;

    public Long mhdId;

    public Long enterpriseId;

    public Long houseId;

    public Integer deviceState;

    public String deviceCode;

    public String deviceName;

    public Date activeDate;

    public String styleCode;

    public String styleName;

    public String brandName;

    public String modelNo;

    public Date screateTime;

    public Date supdateTime;

    /**
     * Primitive long that backs the workOrder relation, so 0 means no work order is linked.
     */
    public long workOrderId;

    public String durableYear;

    public Date maintenanceEndTime;

    public boolean isDelete;

    public ToMany<ScWorkOrderDeviceEnclosureEntity> deviceEnclosure = new ToMany<>(this,
            ScWorkOrderDeviceEntity_.deviceEnclosure);

    public ToOne<ScWorkOrderEntity> workOrder = new ToOne<>(this, ScWorkOrderDeviceEntity_.workOrder);

}
