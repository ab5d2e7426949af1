/*
 * Carries a service category id, two names and a uid through plain private-field accessors, with
 * no checks.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * 功能描述：编辑服务品类
 */

public class EditServiceCategoryVO extends BaseBean {
    /**
     * Primitive int, so an unset id is 0; unlike AddServiceCategoryVO, this class also carries a
     * uid.
     */
    private int serviceCategoryId;
    private String serviceCategoryLevelName;
    private String serviceCategoryName;
    /**
     * Stays null until setUid is called, since nothing here creates it.
     */
    private String uid;

    public int getServiceCategoryId() {
        return serviceCategoryId;
    }

    public void setServiceCategoryId(int serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }

    public String getServiceCategoryLevelName() {
        return serviceCategoryLevelName;
    }

    public void setServiceCategoryLevelName(String serviceCategoryLevelName) {
        this.serviceCategoryLevelName = serviceCategoryLevelName;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
