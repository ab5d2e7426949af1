/*
 * Wraps the application's ObjectBox store as a lazily created singleton, exposing one Box per
 * offline entity type plus static helpers that find the box for any entity from its EntityInfo.
 * init must run before any box field or helper is used, since boxStore stays null until then and
 * every helper reaches it through getInstance. The helpers look the box up from the store on each
 * call rather than using the stored fields.
 */
package com.pridezo.objectboxdb;

import com.pridezo.BaseApplication;
import com.pridezo.worker.offline.storage.entity.CheckItemEntity;
import com.pridezo.worker.offline.storage.entity.CommunityEntity;
import com.pridezo.worker.offline.storage.entity.CustomerEntity;
import com.pridezo.worker.offline.storage.entity.CustomerHouseEntity;
import com.pridezo.worker.offline.storage.entity.CustomerLabelEntity;
import com.pridezo.worker.offline.storage.entity.DictEntity;
import com.pridezo.worker.offline.storage.entity.HiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.HouseEntity;
import com.pridezo.worker.offline.storage.entity.HouseHiddenDangerEntity;
import com.pridezo.worker.offline.storage.entity.HouseLabelEntity;
import com.pridezo.worker.offline.storage.entity.KeyEssentialEntity;
import com.pridezo.worker.offline.storage.entity.LabelEntity;
import com.pridezo.worker.offline.storage.entity.MeterEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskDetailEntity;
import com.pridezo.worker.offline.storage.entity.ScTaskEntity;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderEntity;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.EntityInfo;
import io.objectbox.query.QueryBuilder;

import java.util.List;

public class DataManager {

    public Box<ScTaskEntity> scTaskEntityBox;
    public Box<ScTaskDetailEntity> scTaskDetailEntityBox;
    public Box<HouseEntity> houseEntityBox;
    public Box<CustomerHouseEntity> customerHouseEntityBox;
    public Box<CustomerEntity> customerEntityBox;
    public Box<HouseLabelEntity> houseLabelEntityBox;
    public Box<LabelEntity> labelEntityBox;
    public Box<MeterEntity> meterEntityBox;
    public Box<CommunityEntity> communityEntityBox;
    public Box<CustomerLabelEntity> customerLabelEntityBox;
    public Box<HouseHiddenDangerEntity> houseHiddenDangerEntityBox;
    public Box<CheckItemEntity> checkItemEntityBox;
    public Box<HiddenDangerEntity> hiddenDangerEntityBox;
    public Box<KeyEssentialEntity> keyEssentialEntityBox;
    public Box<DictEntity> dictEntityBox;
    public Box<ScWorkOrderEntity> scWorkOrderEntityBox;
    public BoxStore boxStore;
    private static DataManager dataManager;

    /**
     * Synchronized so concurrent first callers cannot create two instances; it does not call init.
     */
    public static synchronized DataManager getInstance() {
        if (dataManager == null) {
            dataManager = new DataManager();
        }
        return dataManager;
    }

    public void init() {
        boxStore = BaseApplication.getInstance().getBoxStore();
        initUserEntityBox();
    }

    /**
     * Every field is filled from the same store, and running init again replaces them with boxes
     * from whatever store the application returns at that time.
     */
    private void initUserEntityBox() {
        scTaskEntityBox = boxStore.boxFor(ScTaskEntity.class);
        scTaskDetailEntityBox = boxStore.boxFor(ScTaskDetailEntity.class);
        houseEntityBox = boxStore.boxFor(HouseEntity.class);
        customerHouseEntityBox = boxStore.boxFor(CustomerHouseEntity.class);
        customerEntityBox = boxStore.boxFor(CustomerEntity.class);
        houseLabelEntityBox = boxStore.boxFor(HouseLabelEntity.class);
        labelEntityBox = boxStore.boxFor(LabelEntity.class);
        meterEntityBox = boxStore.boxFor(MeterEntity.class);
        communityEntityBox = boxStore.boxFor(CommunityEntity.class);
        customerLabelEntityBox = boxStore.boxFor(CustomerLabelEntity.class);
        houseHiddenDangerEntityBox = boxStore.boxFor(HouseHiddenDangerEntity.class);
        checkItemEntityBox = boxStore.boxFor(CheckItemEntity.class);
        hiddenDangerEntityBox = boxStore.boxFor(HiddenDangerEntity.class);
        keyEssentialEntityBox = boxStore.boxFor(KeyEssentialEntity.class);
        dictEntityBox = boxStore.boxFor(DictEntity.class);
        scWorkOrderEntityBox = boxStore.boxFor(ScWorkOrderEntity.class);
    }

    public static <E> boolean existsById(EntityInfo<E> entityInfo, long id) {
        // Counts rows whose id property equals id, so any count above zero means the entity is
        // stored.
        long count = getBox(entityInfo).query().equal(entityInfo.getIdProperty(), id).build().count();
        return count > 0;
    }

    public static <E> QueryBuilder<E> query(EntityInfo<E> entityInfo) {
        // Does the same lookup as getBox but returns an unbuilt query, so callers add conditions
        // and call build themselves.
        return getInstance().boxStore.boxFor(entityInfo.getEntityClass()).query();
    }

    public static <E> E get(EntityInfo<E> entityInfo, long id) {
        return getBox(entityInfo).get(id);
    }

    public static <E> List<E> get(EntityInfo<E> entityInfo, long... ids) {
        return getBox(entityInfo).get(ids);
    }


    public static <E> long put(EntityInfo<E> entityInfo, E entity) {
        // Returns the entity's id as ObjectBox reports it after the put, which is newly assigned
        // when the entity had none.
        return getBox(entityInfo).put(entity);
    }

    @SafeVarargs
    public static <E> void put(EntityInfo<E> entityInfo, E... entities) {
        // A null or empty varargs array does nothing, so no box lookup happens.
        if (entities == null || entities.length == 0) {
            return;
        }
        getBox(entityInfo).put(entities);
    }

    public static <E> void deleteById(EntityInfo<E> entityInfo, long... ids) {
        // Removes the rows for all given ids in a single box call.
        getBox(entityInfo).remove(ids);
    }

    public static <E> Box<E> getBox(EntityInfo<E> entityInfo) {
        // Looks the box up by entity class through the singleton on each call, so init must
        // already have run.
        return getInstance().boxStore.boxFor(entityInfo.getEntityClass());
    }
}
