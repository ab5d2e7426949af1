/*
 * Describes HouseEntity to the object store: its name, entity id 8, its 22 stored properties with
 * their ordinals and property ids, which property is the id and how to read it, which cursor
 * writes the entity, and its six relations. Static fields are built in declaration order. So
 * __INSTANCE exists before the properties that point at it, and the properties exist before
 * __ALL_PROPERTIES and the relations that use them. HouseEntityCursor reads the property ids and
 * the id getter from here, and the store reaches everything through the EntityInfo getters at the
 * bottom.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;
import java.util.List;

public final class HouseEntity_ implements EntityInfo<HouseEntity> {

    public static final String __DB_NAME = "HouseEntity";

    /**
     * getEntityId returns this value as a literal, and getDbName returns the __DB_NAME text as a
     * literal, so each pair must change together.
     */
    public static final int __ENTITY_ID = 8;

    public static final String __ENTITY_NAME = "HouseEntity";

    public static final Class<HouseEntity> __ENTITY_CLASS = HouseEntity.class;

    /**
     * One factory and one id getter are shared by every HouseEntityCursor; the cursor copies
     * __ID_GETTER into its own ID_GETTER.
     */
    public static final CursorFactory<HouseEntity> __CURSOR_FACTORY = new HouseEntityCursor.Factory();
    static final HouseEntityIdGetter __ID_GETTER = new HouseEntityIdGetter();

    /**
     * Created before the Property and RelationInfo fields below, which receive it as their owner;
     * moving it after them would hand them null during static initialization.
     */
    public static final HouseEntity_ __INSTANCE = new HouseEntity_();

    /**
     * The arguments are owner, ordinal, property id, type and name. Throughout this class the id
     * is the ordinal plus one: houseId has ordinal 0 and id 1, and communityId has ordinal 21 and
     * id 22. The true flag marks houseId as the id property, and its boxed Long type lets an
     * unsaved entity carry null.
     */
    public final static Property<HouseEntity> houseId = new Property<>(__INSTANCE, 0, 1, Long.class, "houseId", true, "houseId");

    public final static Property<HouseEntity> houseCode = new Property<>(__INSTANCE, 1, 2, String.class, "houseCode");

    public final static Property<HouseEntity> userType = new Property<>(__INSTANCE, 2, 3, Integer.class, "userType");

    public final static Property<HouseEntity> enterpriseId = new Property<>(__INSTANCE, 3, 4, Long.class, "enterpriseId");

    public final static Property<HouseEntity> companyId = new Property<>(__INSTANCE, 4, 5, Long.class, "companyId");

    public final static Property<HouseEntity> provinceId = new Property<>(__INSTANCE, 5, 6, Long.class, "provinceId");

    public final static Property<HouseEntity> cityCode = new Property<>(__INSTANCE, 6, 7, Long.class, "cityCode");

    public final static Property<HouseEntity> districtId = new Property<>(__INSTANCE, 7, 8, Long.class, "districtId");

    public final static Property<HouseEntity> streetId = new Property<>(__INSTANCE, 8, 9, Long.class, "streetId");

    public final static Property<HouseEntity> houseLabel = new Property<>(__INSTANCE, 9, 10, Integer.class, "houseLabel");

    public final static Property<HouseEntity> lastWoState = new Property<>(__INSTANCE, 10, 11, Integer.class, "lastWoState");

    /**
     * Date properties reach the store as epoch milliseconds, as HouseEntityCursor.put converts
     * them.
     */
    public final static Property<HouseEntity> replaceWindDate = new Property<>(__INSTANCE, 11, 12, Date.class, "replaceWindDate");

    public final static Property<HouseEntity> lastScTime = new Property<>(__INSTANCE, 12, 13, Date.class, "lastScTime");

    public final static Property<HouseEntity> buildingNo = new Property<>(__INSTANCE, 13, 14, String.class, "buildingNo");

    public final static Property<HouseEntity> unitNo = new Property<>(__INSTANCE, 14, 15, String.class, "unitNo");

    public final static Property<HouseEntity> doorNo = new Property<>(__INSTANCE, 15, 16, String.class, "doorNo");

    public final static Property<HouseEntity> address = new Property<>(__INSTANCE, 16, 17, String.class, "address");

    public final static Property<HouseEntity> fullAddress = new Property<>(__INSTANCE, 17, 18, String.class, "fullAddress");

    public final static Property<HouseEntity> remark = new Property<>(__INSTANCE, 18, 19, String.class, "remark");

    public final static Property<HouseEntity> screateTime = new Property<>(__INSTANCE, 19, 20, Date.class, "screateTime");

    public final static Property<HouseEntity> supdateTime = new Property<>(__INSTANCE, 20, 21, Date.class, "supdateTime");

    /**
     * Declared with the primitive long type, which matches the cursor writing communityId on every
     * put and the community relation using it as its target id.
     */
    public final static Property<HouseEntity> communityId = new Property<>(__INSTANCE, 21, 22, long.class, "communityId");

    /**
     * Listed in ordinal order, so index i holds the property with ordinal i, from houseId at 0 to
     * communityId at 21; keep this order when adding a property.
     */
    @SuppressWarnings("unchecked")
    public final static Property<HouseEntity>[] __ALL_PROPERTIES = new Property[]{
            houseId,
            houseCode,
            userType,
            enterpriseId,
            companyId,
            provinceId,
            cityCode,
            districtId,
            streetId,
            houseLabel,
            lastWoState,
            replaceWindDate,
            lastScTime,
            buildingNo,
            unitNo,
            doorNo,
            address,
            fullAddress,
            remark,
            screateTime,
            supdateTime,
            communityId
    };

    public final static Property<HouseEntity> __ID_PROPERTY = houseId;


    /**
     * @ToOne community 的 RelationInfo，通过 communityId 关联，可用 `HouseEntity_.community` 获取
     */
    public static final RelationInfo<HouseEntity, CommunityEntity> community = new RelationInfo<>(__INSTANCE,
            CommunityEntity_.__INSTANCE, HouseEntity_.communityId, new ToOneGetter<HouseEntity>() {
        @Override
        public ToOne<CommunityEntity> getToOne(HouseEntity entity) {
            return entity.community;
        }
    });
    // 以下为 ToMany 关系的 RelationInfo，由目标实体的 houseId 反向关联，如 `HouseEntity_.meters`
    public static final RelationInfo<HouseEntity, MeterEntity> meters = new RelationInfo<>(__INSTANCE,
            MeterEntity_.__INSTANCE, new ToManyGetter<HouseEntity>() {
        @Override
        public List<MeterEntity> getToMany(HouseEntity entity) {
            return entity.meters;
        }
    }, MeterEntity_.houseId, new ToOneGetter<MeterEntity>() {
        @Override
        public ToOne<HouseEntity> getToOne(MeterEntity entity) {
            return entity.house;
        }
    });
    public static final RelationInfo<HouseEntity, CustomerHouseEntity> customerHouse = new RelationInfo<>(__INSTANCE,
            CustomerHouseEntity_.__INSTANCE, new ToManyGetter<HouseEntity>() {
        @Override
        public List<CustomerHouseEntity> getToMany(HouseEntity entity) {
            return entity.customerHouse;
        }
    }, CustomerHouseEntity_.houseId, new ToOneGetter<CustomerHouseEntity>() {
        @Override
        public ToOne<HouseEntity> getToOne(CustomerHouseEntity entity) {
            return entity.house;
        }
    });
    public static final RelationInfo<HouseEntity, HouseLabelEntity> houseLabels = new RelationInfo<>(__INSTANCE,
            HouseLabelEntity_.__INSTANCE, new ToManyGetter<HouseEntity>() {
        @Override
        public List<HouseLabelEntity> getToMany(HouseEntity entity) {
            return entity.houseLabels;
        }
    }, HouseLabelEntity_.houseId, new ToOneGetter<HouseLabelEntity>() {
        @Override
        public ToOne<HouseEntity> getToOne(HouseLabelEntity entity) {
            return entity.house;
        }
    });
    /**
     * HouseHiddenDangerEntity keeps its owner in the primitive long houseId field, which this
     * relation reads through HouseHiddenDangerEntity_.houseId.
     */
    public static final RelationInfo<HouseEntity, HouseHiddenDangerEntity> hiddenDangers = new RelationInfo<>(__INSTANCE,
            HouseHiddenDangerEntity_.__INSTANCE, new ToManyGetter<HouseEntity>() {
        @Override
        public List<HouseHiddenDangerEntity> getToMany(HouseEntity entity) {
            return entity.hiddenDangers;
        }
    }, HouseHiddenDangerEntity_.houseId, new ToOneGetter<HouseHiddenDangerEntity>() {
        @Override
        public ToOne<HouseEntity> getToOne(HouseHiddenDangerEntity entity) {
            return entity.house;
        }
    });
    public static final RelationInfo<HouseEntity, HouseDeviceEntity> devices = new RelationInfo<>(__INSTANCE,
            HouseDeviceEntity_.__INSTANCE, new ToManyGetter<HouseEntity>() {
        @Override
        public List<HouseDeviceEntity> getToMany(HouseEntity entity) {
            return entity.devices;
        }
    }, HouseDeviceEntity_.houseId, new ToOneGetter<HouseDeviceEntity>() {
        @Override
        public ToOne<HouseEntity> getToOne(HouseDeviceEntity entity) {
            return entity.house;
        }
    });

    /**
     *
     * @return Entity 的具体对应的Class
     */
    @Override
    public Class<HouseEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    /**
     *
     * @return DB_NAME
     */
    @Override
    public String getDbName() {
        return "HouseEntity";
    }

    /**
     *
     * @return 该Entity Id
     */
    @Override
    public int getEntityId() {
        return 8;
    }

    /**
     *
     * @return 实体Entity Name
     */
    @Override
    public String getEntityName() {
        return "HouseEntity";
    }

    /**
     *
     * @return 具体实体Cursor Factory
     */
    @Override
    public CursorFactory<HouseEntity> getCursorFactory() {
        // The store uses this factory to open HouseEntityCursor instances for transactions.
        return __CURSOR_FACTORY;
    }

    /**
     *
     * @return 所有属性的数组
     */
    @Override
    public Property<HouseEntity>[] getAllProperties() {
        // Returns the shared static array itself, not a copy.
        return __ALL_PROPERTIES;
    }

    /**
     *
     * @return Id 属性 __ID_PROPERTY
     */
    @Override
    public Property<HouseEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    /**
     *
     * @return Id 获取器
     */
    @Override
    public IdGetter<HouseEntity> getIdGetter() {
        return __ID_GETTER;
    }

    /**
     * 读取实体的 houseId，为空时返回 0
     */
    static final class HouseEntityIdGetter implements IdGetter<HouseEntity> {
        @Override
        public long getId(HouseEntity object) {
            // An entity whose houseId is still null gives 0 until put writes back the id the store
            // assigned.
            Long id = object.houseId;
            return id != null ? id : 0;
        }
    }

}
