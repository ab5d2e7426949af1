/*
 * Writes CustomerEntity objects into the store and then applies their to-many relations within the
 * same put. The 21 data properties are spread over five collect calls: three batches of four
 * strings, then the last two strings with enterpriseId, both dates and three Integer codes, and
 * finally credentialType with the key. Each slot passes a property id from CustomerEntity_ or 0 to
 * skip a null. Once the key returns it is stored in customerId, the entity is bound to the store,
 * and changes to customerHouse and customerLabels are written.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

import java.util.Date;

public final class CustomerEntityCursor extends Cursor<CustomerEntity> {
    /**
     * Reads customerId with null as 0; the store takes 0 to mean the object has no key yet.
     */
    private static final CustomerEntity_.CustomerEntityIdGetter ID_GETTER = CustomerEntity_.__ID_GETTER;

    private static final int __ID_userType = CustomerEntity_.userType.id;
    private static final int __ID_userSubType = CustomerEntity_.userSubType.id;
    private static final int __ID_customerName = CustomerEntity_.customerName.id;
    private static final int __ID_customerAbbreviation = CustomerEntity_.customerAbbreviation.id;
    private static final int __ID_customerTel = CustomerEntity_.customerTel.id;
    private static final int __ID_customerEmail = CustomerEntity_.customerEmail.id;
    private static final int __ID_gender = CustomerEntity_.gender.id;
    private static final int __ID_credentialType = CustomerEntity_.credentialType.id;
    private static final int __ID_credentialNo = CustomerEntity_.credentialNo.id;
    private static final int __ID_remark = CustomerEntity_.remark.id;
    private static final int __ID_enterpriseId = CustomerEntity_.enterpriseId.id;
    private static final int __ID_customerTel2 = CustomerEntity_.customerTel2.id;
    private static final int __ID_customerTel3 = CustomerEntity_.customerTel3.id;
    private static final int __ID_contactName = CustomerEntity_.contactName.id;
    private static final int __ID_contactTel = CustomerEntity_.contactTel.id;
    private static final int __ID_contactName2 = CustomerEntity_.contactName2.id;
    private static final int __ID_contactTel2 = CustomerEntity_.contactTel2.id;
    private static final int __ID_contactName3 = CustomerEntity_.contactName3.id;
    private static final int __ID_contactTel3 = CustomerEntity_.contactTel3.id;
    private static final int __ID_screateTime = CustomerEntity_.screateTime.id;
    private static final int __ID_supdateTime = CustomerEntity_.supdateTime.id;

    public CustomerEntityCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, CustomerEntity_.__INSTANCE, boxStore);
    }

    @Override
    public final long getId(CustomerEntity entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Puts an object into its box.
     *
     * @return The ID of the object within its box.
     */
    @Override
    public final long put(CustomerEntity entity) {
        // Strings go four per call; a null value is sent with property id 0 so it is not written.
        String customerName = entity.customerName;
        int __id5 = customerName != null ? __ID_customerName : 0;
        String customerAbbreviation = entity.customerAbbreviation;
        int __id6 = customerAbbreviation != null ? __ID_customerAbbreviation : 0;
        String customerTel = entity.customerTel;
        int __id7 = customerTel != null ? __ID_customerTel : 0;
        String customerEmail = entity.customerEmail;
        int __id8 = customerEmail != null ? __ID_customerEmail : 0;
        // PUT_FLAG_FIRST starts the record; the later calls with flag 0 add to it, so they must
        // stay in this order on the same cursor.
        collect400000(cursor, 0, PUT_FLAG_FIRST, __id5, customerName, __id6, customerAbbreviation, __id7, customerTel, __id8, customerEmail);
        String credentialNo = entity.credentialNo;
        int __id9 = credentialNo != null ? __ID_credentialNo : 0;
        String remark = entity.remark;
        int __id10 = remark != null ? __ID_remark : 0;
        String customerTel2 = entity.customerTel2;
        int __id11 = customerTel2 != null ? __ID_customerTel2 : 0;
        String customerTel3 = entity.customerTel3;
        int __id12 = customerTel3 != null ? __ID_customerTel3 : 0;
        collect400000(cursor, 0, 0, __id9, credentialNo, __id10, remark, __id11, customerTel2, __id12, customerTel3);
        String contactName = entity.contactName;
        int __id13 = contactName != null ? __ID_contactName : 0;
        String contactTel = entity.contactTel;
        int __id14 = contactTel != null ? __ID_contactTel : 0;
        String contactName2 = entity.contactName2;
        int __id15 = contactName2 != null ? __ID_contactName2 : 0;
        String contactTel2 = entity.contactTel2;
        int __id16 = contactTel2 != null ? __ID_contactTel2 : 0;
        collect400000(cursor, 0, 0, __id13, contactName, __id14, contactTel, __id15, contactName2, __id16, contactTel2);
        String contactName3 = entity.contactName3;
        int __id17 = contactName3 != null ? __ID_contactName3 : 0;
        String contactTel3 = entity.contactTel3;
        int __id18 = contactTel3 != null ? __ID_contactTel3 : 0;
        Long enterpriseId = entity.enterpriseId;
        int __id19 = enterpriseId != null ? __ID_enterpriseId : 0;
        Date screateTime = entity.screateTime;
        int __id20 = screateTime != null ? __ID_screateTime : 0;
        Date supdateTime = entity.supdateTime;
        int __id21 = supdateTime != null ? __ID_supdateTime : 0;
        Integer userType = entity.userType;
        int __id22 = userType != null ? __ID_userType : 0;
        Integer userSubType = entity.userSubType;
        int __id23 = userSubType != null ? __ID_userSubType : 0;
        Integer gender = entity.gender;
        int __id24 = gender != null ? __ID_gender : 0;
        // Fills two string slots, three long slots (enterpriseId and the dates as epoch
        // milliseconds) and three int slots (userType, userSubType, gender); the byte array, float
        // and double slots stay unused with id 0. Values are unboxed only when their id is
        // non-zero, so nulls never throw here.
        collect313311(cursor, 0, 0, __id17, contactName3, __id18, contactTel3, 0, null, 0, null, __id19, __id19 != 0 ? enterpriseId : 0, __id20, __id20 != 0 ? screateTime.getTime() : 0, __id21, __id21 != 0 ? supdateTime.getTime() : 0, __id22, __id22 != 0 ? userType : 0, __id23, __id23 != 0 ? userSubType : 0, __id24, __id24 != 0 ? gender : 0, 0, 0, 0, 0);
        Long customerId = entity.customerId;
        Integer credentialType = entity.credentialType;
        int __id2 = credentialType != null ? __ID_credentialType : 0;
        // credentialType rides in the first long slot, widened from Integer. A null customerId is
        // sent as key 0 so a new id is assigned; PUT_FLAG_COMPLETE ends the record and returns the
        // key.
        long insertId = collect004000(cursor, customerId != null ? customerId : 0, PUT_FLAG_COMPLETE, __id2, __id2 != 0 ? credentialType : 0, 0, 0, 0, 0, 0, 0);
        // The id must be on the entity before the relations are applied, since their links refer
        // to this key.
        entity.customerId = insertId;
        // Gives the entity the cursor's store so its ToMany fields can load related objects after
        // the put.
        attachEntity(entity);
        // Writes pending changes to the house links, then the label links, within the cursor's
        // transaction.
        checkApplyToManyToDb(entity.customerHouse, CustomerHouseEntity.class);
        checkApplyToManyToDb(entity.customerLabels, CustomerLabelEntity.class);
        return insertId;
    }

    private void attachEntity(CustomerEntity entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    /**
     * Builds the cursor the store opens for CustomerEntity on a given transaction and native
     * cursor handle.
     */
    static final class Factory implements CursorFactory<CustomerEntity> {
        @Override
        public Cursor<CustomerEntity> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            return new CustomerEntityCursor(tx, cursor, boxStore);
        }
    }
}
