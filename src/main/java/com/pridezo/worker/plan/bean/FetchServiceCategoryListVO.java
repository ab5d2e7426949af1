/*
 * Carries a hierarchy level number and a parent service-cost category id as plain int fields with
 * getters and setters; either reads 0 if never set.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class FetchServiceCategoryListVO extends BaseBean {

    /**
     * 层级编号 level
     */
    private int level;

    /**
     * 上级分类id parentServiceCostCategoryId
     */
    private int parentServiceCostCategoryId;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The parent id is not checked against level here.
     */
    public int getParentServiceCostCategoryId() {
        return parentServiceCostCategoryId;
    }

    public void setParentServiceCostCategoryId(int parentServiceCostCategoryId) {
        this.parentServiceCostCategoryId = parentServiceCostCategoryId;
    }
}
