/*
 * Describes HouseHiddenDangerEntity to ObjectBox: its name, its numeric entity id, a Property for
 * each stored field, the id property, the to-one link to HouseEntity, and where to get cursors and
 * id values. The store reads this through the EntityInfo getters, which return the static fields
 * below, while HouseHiddenDangerEntityCursor reads the property ids directly when it writes.
 * Static fields are set in textual order, so __INSTANCE is built before the properties that take
 * it, and the properties before the array and the relation that list them.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.relation.RelationInfo;

import java.util.Date;

/**
 * 此类是在构建期间由ObjectBox自动生成的。
 */
public final class HouseHiddenDangerEntity_ implements EntityInfo<HouseHiddenDangerEntity> {

    public static final String __DB_NAME = "HouseHiddenDangerEntity";

    /**
     * Numeric id of this entity type, returned by getEntityId; __DB_NAME and __ENTITY_NAME hold
     * the same name.
     */
    public static final int __ENTITY_ID = 21;

    public static final String __ENTITY_NAME = "HouseHiddenDangerEntity";

    public static final Class<HouseHiddenDangerEntity> __ENTITY_CLASS = HouseHiddenDangerEntity.class;

    /**
     * Shared factory whose createCursor returns a new HouseHiddenDangerEntityCursor for a given
     * transaction and native handle.
     */
    public static final CursorFactory<HouseHiddenDangerEntity> __CURSOR_FACTORY = new HouseHiddenDangerEntityCursor.Factory();

    /**
     * A single getter, returned by getIdGetter and also read by the cursor into its ID_GETTER.
     */
    static final HouseHiddenDangerEntityIdGetter __ID_GETTER = new HouseHiddenDangerEntityIdGetter();

    /**
     * Created before the properties because each Property constructor below receives it.
     */
    public final static HouseHiddenDangerEntity_ __INSTANCE = new HouseHiddenDangerEntity_();

    /**
     * The arguments are entity info, position in __ALL_PROPERTIES, property id, Java type and
     * name; the extra true and name mark mhhdId as the id property, and it is a Long, so an
     * unsaved object can hold null.
     */
    public final static io.objectbox.Property<HouseHiddenDangerEntity> mhhdId = new io.objectbox.Property<>(__INSTANCE, 0, 1, Long.class, "mhhdId", true, "mhhdId");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> enterpriseId = new io.objectbox.Property<>(__INSTANCE, 1, 2, Long.class, "enterpriseId");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> companyId = new io.objectbox.Property<>(__INSTANCE, 2, 3, Long.class, "companyId");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> deptId = new io.objectbox.Property<>(__INSTANCE, 3, 4, Long.class, "deptId");

    /**
     * Property ids jump from 4 to 6 here because id 5 belongs to houseId, which is declared last.
     */
    public final static io.objectbox.Property<HouseHiddenDangerEntity> mscrId = new io.objectbox.Property<>(__INSTANCE, 4, 6, Long.class, "mscrId");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> msciId = new io.objectbox.Property<>(__INSTANCE, 5, 7, Long.class, "msciId");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> pciId = new io.objectbox.Property<>(__INSTANCE, 6, 8, Long.class, "pciId");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> dciId = new io.objectbox.Property<>(__INSTANCE, 7, 9, Long.class, "dciId");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> phdId = new io.objectbox.Property<>(__INSTANCE, 8, 10, Long.class, "phdId");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> dhdId = new io.objectbox.Property<>(__INSTANCE, 9, 11, Long.class, "dhdId");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> hdName = new io.objectbox.Property<>(__INSTANCE, 10, 12, String.class, "hdName");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> hdLevel = new io.objectbox.Property<>(__INSTANCE, 11, 13, String.class, "hdLevel");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> takePhotoType = new io.objectbox.Property<>(__INSTANCE, 12, 14, Integer.class, "takePhotoType");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> hdAscription = new io.objectbox.Property<>(__INSTANCE, 13, 15, Integer.class, "hdAscription");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> improveStatus = new io.objectbox.Property<>(__INSTANCE, 14, 16, Integer.class, "improveStatus");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> detectedDate = new io.objectbox.Property<>(__INSTANCE, 15, 17, Date.class, "detectedDate");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> improveDeadline = new io.objectbox.Property<>(__INSTANCE, 16, 18, Date.class, "improveDeadline");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> detectUserId = new io.objectbox.Property<>(__INSTANCE, 17, 19, Long.class, "detectUserId");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> detectUserName = new io.objectbox.Property<>(__INSTANCE, 18, 20, String.class, "detectUserName");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> detectWorkOrderNo = new io.objectbox.Property<>(__INSTANCE, 19, 21, String.class, "detectWorkOrderNo");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> rectificationPerson = new io.objectbox.Property<>(__INSTANCE, 20, 22, String.class, "rectificationPerson");

    /**
     * A Byte property; the cursor passes its value through an int slot.
     */
    public final static io.objectbox.Property<HouseHiddenDangerEntity> rectificationSource = new io.objectbox.Property<>(__INSTANCE, 21, 23, Byte.class, "rectificationSource");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> rectificationDate = new io.objectbox.Property<>(__INSTANCE, 22, 24, Date.class, "rectificationDate");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> rectificationMeasures = new io.objectbox.Property<>(__INSTANCE, 23, 25, String.class, "rectificationMeasures");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> improveConfirmUserId = new io.objectbox.Property<>(__INSTANCE, 24, 26, Long.class, "improveConfirmUserId");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> improveConfirmUserName = new io.objectbox.Property<>(__INSTANCE, 25, 27, String.class, "improveConfirmUserName");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> improveConfirmDate = new io.objectbox.Property<>(__INSTANCE, 26, 28, Date.class, "improveConfirmDate");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> improveConfirmWorkOrderNo = new io.objectbox.Property<>(__INSTANCE, 27, 29, String.class, "improveConfirmWorkOrderNo");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> screateTime = new io.objectbox.Property<>(__INSTANCE, 28, 30, Date.class, "screateTime");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> supdateTime = new io.objectbox.Property<>(__INSTANCE, 29, 31, Date.class, "supdateTime");

    public final static io.objectbox.Property<HouseHiddenDangerEntity> delFlag = new io.objectbox.Property<>(__INSTANCE, 30, 32, Integer.class, "delFlag");

    /**
     * A primitive long at position 31 with id 5; it is the field the house relation keeps its
     * target id in, and the cursor writes it even when it is 0.
     */
    public final static io.objectbox.Property<HouseHiddenDangerEntity> houseId = new io.objectbox.Property<>(__INSTANCE, 31, 5, long.class, "houseId");

    /**
     * Listed in position order from 0 to 31, matching the second argument of each Property, and
     * returned by getAllProperties.
     */
    @SuppressWarnings("unchecked")
    public final static io.objectbox.Property<HouseHiddenDangerEntity>[] __ALL_PROPERTIES = new io.objectbox.Property[]{
            mhhdId,
            enterpriseId,
            companyId,
            deptId,
            mscrId,
            msciId,
            pciId,
            dciId,
            phdId,
            dhdId,
            hdName,
            hdLevel,
            takePhotoType,
            hdAscription,
            improveStatus,
            detectedDate,
            improveDeadline,
            detectUserId,
            detectUserName,
            detectWorkOrderNo,
            rectificationPerson,
            rectificationSource,
            rectificationDate,
            rectificationMeasures,
            improveConfirmUserId,
            improveConfirmUserName,
            improveConfirmDate,
            improveConfirmWorkOrderNo,
            screateTime,
            supdateTime,
            delFlag,
            houseId
    };

    /**
     * The same object as mhhdId, returned by getIdProperty.
     */
    public final static io.objectbox.Property<HouseHiddenDangerEntity> __ID_PROPERTY = mhhdId;

    /**
     * Links this entity to HouseEntity through houseId; the getter hands the relation the entity's
     * own ToOne field, which the cursor's put checks for a target to store first.
     */
    public final static RelationInfo<HouseHiddenDangerEntity, HouseEntity> house =
            new RelationInfo<>(__INSTANCE, HouseEntity_.__INSTANCE,
                    houseId,
                    new io.objectbox.internal.ToOneGetter<HouseHiddenDangerEntity>() {
                        @Override
                        public io.objectbox.relation.ToOne<HouseEntity> getToOne(HouseHiddenDangerEntity entity) {
                            return entity.house;
                        }
                    });

    @Override
    public Class<HouseHiddenDangerEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public io.objectbox.Property<HouseHiddenDangerEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public io.objectbox.Property<HouseHiddenDangerEntity> getIdProperty() {
        return __ID_PROPERTY;
    }

    @Override
    public IdGetter<HouseHiddenDangerEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<HouseHiddenDangerEntity> getCursorFactory() {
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
     * Returns 0 when mhhdId is null, so an entity that was never stored reports id 0 to the
     * cursor's getId and put.
     */
    static final class HouseHiddenDangerEntityIdGetter implements IdGetter<HouseHiddenDangerEntity> {
        @Override
        public long getId(HouseHiddenDangerEntity object) {
            Long id = object.mhhdId;
            return id != null ? id : 0;
        }
    }

}
