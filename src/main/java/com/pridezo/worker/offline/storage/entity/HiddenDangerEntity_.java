/*
 * Describes HiddenDangerEntity to ObjectBox: its name, its eighteen properties with dhdId as the
 * key, the to-one relation to CheckItemEntity, and the factory and id getter used by the store and
 * HiddenDangerEntityCursor. Every value is a static constant, returned unchanged by the EntityInfo
 * methods on __INSTANCE. The entity's own checkItem field is built from the checkItem relation,
 * which names dciId as the property holding the target's id. Static fields initialize top to
 * bottom, and that fixes the order of declarations here.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class HiddenDangerEntity_ implements EntityInfo<HiddenDangerEntity> {

    public static final String __DB_NAME = "HiddenDangerEntity";

    public static final int __ENTITY_ID = 7;

    public static final String __ENTITY_NAME = "HiddenDangerEntity";

    public static final Class<HiddenDangerEntity> __ENTITY_CLASS = HiddenDangerEntity.class;

    public static final CursorFactory<HiddenDangerEntity> __CURSOR_FACTORY = new HiddenDangerEntityCursor.Factory();

    static final HiddenDangerEntityIdGetter __ID_GETTER = new HiddenDangerEntityIdGetter();

    /**
     * Must precede the properties and the relation, which all take it as their owner and would
     * otherwise receive null.
     */
    public final static HiddenDangerEntity_ __INSTANCE = new HiddenDangerEntity_();

    /** 隐患信息表依赖表id(主键自增方式) */
    public final static Property<HiddenDangerEntity> dhdId = new Property<>(__INSTANCE, 0, 1, Long.class, "dhdId", true, "dhdId");

    /** 企业id */
    public final static Property<HiddenDangerEntity> enterpriseId = new Property<>(__INSTANCE, 1, 2, Long.class, "enterpriseId");

    /** 城市code */
    public final static Property<HiddenDangerEntity> cityCode = new Property<>(__INSTANCE, 2, 3, Integer.class, "cityCode");

    /** 公司id */
    public final static Property<HiddenDangerEntity> companyId = new Property<>(__INSTANCE, 3, 4, Long.class, "companyId");

    /** 机构部门id */
    public final static Property<HiddenDangerEntity> deptId = new Property<>(__INSTANCE, 4, 5, Long.class, "deptId");

    /** 基础检查id */
    public final static Property<HiddenDangerEntity> pciId = new Property<>(__INSTANCE, 5, 6, Long.class, "pciId");

    /** 基础隐患id */
    public final static Property<HiddenDangerEntity> phdId = new Property<>(__INSTANCE, 6, 7, Long.class, "phdId");

    /** 责任归属(1-企业自主排查，2-政府检查) */
    public final static Property<HiddenDangerEntity> hdAscription = new Property<>(__INSTANCE, 7, 8, Integer.class, "hdAscription");

    /** 整改时限 */
    public final static Property<HiddenDangerEntity> improveTime = new Property<>(__INSTANCE, 8, 9, Integer.class, "improveTime");

    /** 隐患等级 */
    public final static Property<HiddenDangerEntity> hdLevel = new Property<>(__INSTANCE, 9, 10, String.class, "hdLevel");

    /** 拍照类型(1-拍整改前，2-拍整改后，3-拍检查表，4-支持拍全部) */
    public final static Property<HiddenDangerEntity> takePhotoType = new Property<>(__INSTANCE, 10, 11, Integer.class, "takePhotoType");

    /** 隐患名称 */
    public final static Property<HiddenDangerEntity> hdName = new Property<>(__INSTANCE, 11, 12, String.class, "hdName");

    /** 备注 */
    public final static Property<HiddenDangerEntity> remark = new Property<>(__INSTANCE, 12, 13, String.class, "remark");

    /** 检查项名称 */
    public final static Property<HiddenDangerEntity> dciAliasName = new Property<>(__INSTANCE, 13, 14, String.class, "dciAliasName");

    /** 排序 */
    public final static Property<HiddenDangerEntity> sortNo = new Property<>(__INSTANCE, 14, 15, Integer.class, "sortNo");

    /** 创建时间 */
    public final static Property<HiddenDangerEntity> screateTime = new Property<>(__INSTANCE, 15, 16, Date.class, "screateTime");

    /** 更新时间 */
    public final static Property<HiddenDangerEntity> supdateTime = new Property<>(__INSTANCE, 16, 17, Date.class, "supdateTime");

    /** 检查项id */
    public final static Property<HiddenDangerEntity> dciId = new Property<>(__INSTANCE, 17, 18, long.class, "dciId");

    /**
     * Listed in ordinal order, 0 through 17. Each Property's second number, one above its ordinal,
     * is the property id HiddenDangerEntityCursor writes with.
     */
    @SuppressWarnings("unchecked")
    public final static Property<HiddenDangerEntity>[] __ALL_PROPERTIES = new Property[] {
            dhdId,
            enterpriseId,
            cityCode,
            companyId,
            deptId,
            pciId,
            phdId,
            hdAscription,
            improveTime,
            hdLevel,
            takePhotoType,
            hdName,
            remark,
            dciAliasName,
            sortNo,
            screateTime,
            supdateTime,
            dciId
    };

    /**
     * Built with the true flag, which marks it as the key. HiddenDangerEntityIdGetter reads the
     * same field.
     */
    public final static Property<HiddenDangerEntity> __ID_PROPERTY = dhdId;

    /**
     * Ties HiddenDangerEntity to CheckItemEntity through dciId, and the anonymous getter gives the
     * store each entity's checkItem ToOne. It must stay below dciId, because a static field read
     * before its initializer runs is still null.
     */
    public final static RelationInfo<HiddenDangerEntity, CheckItemEntity> checkItem = new RelationInfo<>(__INSTANCE,
            CheckItemEntity_.__INSTANCE, dciId, new ToOneGetter<HiddenDangerEntity>() {
        @Override
        public ToOne<CheckItemEntity> getToOne(HiddenDangerEntity entity) {
            return entity.checkItem;
        }
    });

    @Override
    public Class<HiddenDangerEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public Property<HiddenDangerEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public Property<HiddenDangerEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public IdGetter<HiddenDangerEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HiddenDangerEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    /**
     * Returns 0 for an entity whose dhdId is null, the same key put sends for a record not yet
     * stored.
     */
    static final class HiddenDangerEntityIdGetter implements IdGetter<HiddenDangerEntity> {
        @Override
        public long getId(HiddenDangerEntity object) {
            Long id = object.dhdId;
            return id != null ? id : 0;
        }
    }

}
