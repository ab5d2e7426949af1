/*
 * Holds one category node as an int id, a name and a level name.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * A node of the service category tree.
 */
public class FetchServiceCategoryListBean extends BaseBean {
    /**
     * The node holds no link to a parent or child, so the tree shape is not kept by this type.
     */
    private int serviceCategoryId;
    private String serviceCategoryName;
    /**
     * A level name as text, whereas NewOrderServiceSelectBean.DataBean gives the level as an int
     * serviceCategoryLevel.
     */
    private String serviceCategoryLevelName;

    public int getServiceCategoryId() {
        return serviceCategoryId;
    }

    public void setServiceCategoryId(int serviceCategoryId) {
        this.serviceCategoryId = serviceCategoryId;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public void setServiceCategoryName(String serviceCategoryName) {
        this.serviceCategoryName = serviceCategoryName;
    }

    public String getServiceCategoryLevelName() {
        return serviceCategoryLevelName;
    }

    public void setServiceCategoryLevelName(String serviceCategoryLevelName) {
        this.serviceCategoryLevelName = serviceCategoryLevelName;
    }
}
