/*
 * Carries one service category as an id and two names, through plain getters and setters that do
 * no checks and derive nothing.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * 功能描述：添加服务大类别
 */

public class AddServiceCategoryVO extends BaseBean {

    /**
     * Primitive int, so an unset id reads as 0 rather than null, and callers cannot tell a missing
     * id from id 0.
     */
    private int serviceCategoryId;
    private String serviceCategoryLevelName;
    private String serviceCategoryName;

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
}
