/*
 * Describes KeyEssentialEntity to the store. It holds fourteen Property constants with their model
 * ids, the checkItem relation to CheckItemEntity through dciId, and the id getter and cursor
 * factory used when reading and writing. KeyEssentialEntityCursor reads each property's id from
 * here, so these constants decide which slot every field is stored under.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToOneGetter;
import io.objectbox.relation.RelationInfo;
import io.objectbox.relation.ToOne;

import java.util.Date;

public final class KeyEssentialEntity_ implements EntityInfo<KeyEssentialEntity> {

    public static final KeyEssentialEntity_ __INSTANCE = new KeyEssentialEntity_();

    /**
     * Ordinal 0, model id 1; true marks dkeId as the primary key.
     */
    public static final Property<KeyEssentialEntity> dkeId =
            new Property<>(__INSTANCE, 0, 1, Long.class, "dkeId", true, "dkeId");

    /**
     * The second argument is the ordinal, the position in __ALL_PROPERTIES; the third is the model
     * id the cursor sends.
     */
    public static final Property<KeyEssentialEntity> enterpriseId =
            new Property<>(__INSTANCE, 1, 2, Long.class, "enterpriseId");

    public static final Property<KeyEssentialEntity> cityCode =
            new Property<>(__INSTANCE, 2, 3, Integer.class, "cityCode");

    public static final Property<KeyEssentialEntity> companyId =
            new Property<>(__INSTANCE, 3, 4, Long.class, "companyId");

    public static final Property<KeyEssentialEntity> deptId =
            new Property<>(__INSTANCE, 4, 5, Long.class, "deptId");

    public static final Property<KeyEssentialEntity> pciId =
            new Property<>(__INSTANCE, 5, 6, Integer.class, "pciId");

    public static final Property<KeyEssentialEntity> dkeName =
            new Property<>(__INSTANCE, 6, 7, String.class, "dkeName");

    public static final Property<KeyEssentialEntity> examplePic =
            new Property<>(__INSTANCE, 7, 8, String.class, "examplePic");

    /**
     * Ordinal and model id diverge from here on: oldExamplePic is ordinal 8 but id 14,
     * examplePicLocal is 9 and 13, and dkeTip is 10 and 9. The cursor uses the id, so swapping
     * these would write values under another property.
     */
    public static final Property<KeyEssentialEntity> oldExamplePic =
            new Property<>(__INSTANCE, 8, 14, String.class, "oldExamplePic");

    public static final Property<KeyEssentialEntity> examplePicLocal =
            new Property<>(__INSTANCE, 9, 13, String.class, "examplePicLocal");

    public static final Property<KeyEssentialEntity> dkeTip =
            new Property<>(__INSTANCE, 10, 9, String.class, "dkeTip");

    public static final Property<KeyEssentialEntity> screateTime =
            new Property<>(__INSTANCE, 11, 10, Date.class, "screateTime");

    public static final Property<KeyEssentialEntity> supdateTime =
            new Property<>(__INSTANCE, 12, 11, Date.class, "supdateTime");

    /**
     * This is a primitive long, so it is always written. It also serves as the target id field of
     * checkItem.
     */
    public static final Property<KeyEssentialEntity> dciId =
            new Property<>(__INSTANCE, 13, 12, long.class, "dciId");

    /**
     * Listed in ordinal order, 0 through 13.
     */
    @SuppressWarnings("unchecked") public static final Property<KeyEssentialEntity>[] __ALL_PROPERTIES = new Property[] {
            dkeId,
            enterpriseId,
            cityCode,
            companyId,
            deptId,
            pciId,
            dkeName,
            examplePic,
            oldExamplePic,
            examplePicLocal,
            dkeTip,
            screateTime,
            supdateTime,
            dciId
    };

    public static final Property<KeyEssentialEntity> __ID_PROPERTY = dkeId;

    /**
     * Binds the checkItem ToOne to CheckItemEntity, with dciId holding the target id. The getter
     * lets the library reach the entity's field.
     */
    @SuppressWarnings("unchecked") public static final RelationInfo<KeyEssentialEntity, CheckItemEntity> checkItem =
            new RelationInfo<>(__INSTANCE, CheckItemEntity_.__INSTANCE, dciId, new ToOneGetter<KeyEssentialEntity>() {
                @Override
                public ToOne<CheckItemEntity> getToOne(KeyEssentialEntity entity) {
                    return entity.checkItem;
                }
            });

    
    public static final String __DB_NAME = "KeyEssentialEntity";
    public static final int __ENTITY_ID = 9;

    public static final String __ENTITY_NAME = "KeyEssentialEntity";

    public static final Class<KeyEssentialEntity> __ENTITY_CLASS = KeyEssentialEntity.class;

    /**
     * Supplies KeyEssentialEntityCursor instances to the store.
     */
    public static final CursorFactory<KeyEssentialEntity> __CURSOR_FACTORY = new KeyEssentialEntityCursor.Factory();

    /**
     * Single shared instance; the cursor also uses it for getId.
     */
    @Internal
    static final KeyEssentialEntityIdGetter __ID_GETTER = new KeyEssentialEntityIdGetter();
    
    
    /**
     * Turns a null dkeId into 0, the id of an object not yet put.
     */
    @Internal
    static final class KeyEssentialEntityIdGetter implements IdGetter<KeyEssentialEntity> {
        @Override
        public long getId(KeyEssentialEntity entity) {
            Long dkeId = entity.dkeId;
            return dkeId != null ? dkeId : 0;
        }
    }

    /**
     * The overrides below only return the constants above.
     */
    @Override
    public String getDbName() {
        return __DB_NAME;
    }

    @Override
    public Class<KeyEssentialEntity> getEntityClass() {
        return __ENTITY_CLASS;
    }

    @Override
    public String getEntityName() {
        return __ENTITY_NAME;
    }

    @Override
    public IdGetter<KeyEssentialEntity> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public CursorFactory<KeyEssentialEntity> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public int getEntityId() {
        return __ENTITY_ID;
    }

    @Override
    public Property<KeyEssentialEntity>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public Property<KeyEssentialEntity> getIdProperty() {
        return __ID_PROPERTY;
    }
    
}
