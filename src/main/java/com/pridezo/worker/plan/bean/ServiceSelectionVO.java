/*
 * Holds a level and a parent category ID for choosing services.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class ServiceSelectionVO extends BaseBean {
    /**
     * 层级
     */
    private int level;

    /**
     * 父服务id
     */
    private int parentServiceCategoryId;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * A parent ID of 0 cannot be told apart from an unset parent, because the field is a primitive
     * int.
     */
    public int getParentServiceCategoryId() {
        return parentServiceCategoryId;
    }

    public void setParentServiceCategoryId(int parentServiceCategoryId) {
        this.parentServiceCategoryId = parentServiceCategoryId;
    }
}
