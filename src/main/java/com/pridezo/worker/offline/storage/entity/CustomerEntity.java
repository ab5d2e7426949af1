/*
 * Holds one customer record as stored by ObjectBox: nullable boxed fields for type codes, names,
 * phones, contacts, credentials and timestamps, plus to-many links to label and house entities.
 * Fields left null are skipped on write, and CustomerEntityCursor fills customerId and the store
 * reference on each put.
 */
package com.pridezo.worker.offline.storage.entity;

import io.objectbox.BoxStore;
import io.objectbox.relation.ToMany;

import java.util.Date;

/**
 * 客户信息
 * Customer
 */
public class CustomerEntity {

    /**
     * Set by CustomerEntityCursor.put to the cursor's store; transient keeps it out of
     * serialization, and the ToMany fields use it to reach related objects.
     */
    transient BoxStore __boxStore;

    public Long customerId;

    /**
     * 客户类型
     * CustomerType
     */
    public Integer userType;
    /**
     * 客户子类型
     * CustomerSubType
     */
    public Integer userSubType;
    /**
     * 	客户姓名
     */
    public String customerName;
    /**
     *  客户简称
     */
    public String customerAbbreviation;
    /**
     * 	客户电话
     */
    public String customerTel;
    /**
     *客户邮箱
     */
    public String customerEmail;
    /**
     * 性别
     */
    public Integer gender;
    /**
     * 客户证件类型
     */
    public Integer credentialType;
    /**
     * 客户证件号
     */
    public String credentialNo;
    /**
     * 备注
     */
    public String remark;
    /**
     * 	客户所属企业标识
     * Enterprise
     */
    public Long enterpriseId;
    /**
     * 	预留客户电话2
     */
    public String customerTel2;
    /**
     * 	预留客户电话3
     */
    public String customerTel3;
    /**
     * 	联系人1
     */
    public String contactName;
    /**
     * 	联系人1电话
     */
    public String contactTel;
    /**
     * 	联系人2
     */
    public String contactName2;
    /**
     * 	联系人2电话
     *
     */
    public String contactTel2;
    /**
     * 	联系人3
     *
     */
    public String contactName3;
    /**
     * 	联系人3电话
     */
    public String contactTel3;
    /**
     * 	创建时间
     */
    public Date screateTime;
    /**
     * 	修改时间
     */
    public Date supdateTime;

    /**
     * Created with this entity as owner so the relation can later use customerId and __boxStore;
     * pending changes are written when the customer is put.
     */
    public ToMany<CustomerLabelEntity> customerLabels = new ToMany<>(this, CustomerEntity_.customerLabels);

    public ToMany<CustomerHouseEntity> customerHouse = new ToMany<>(this, CustomerEntity_.customerHouse);

}
