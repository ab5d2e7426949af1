/*
 * Carries a hierarchy level number and a parent material category id as plain int fields with
 * getters and setters; either reads 0 if never set.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class FetchMaterialListVO extends BaseBean {

    /**
     * 层级编号 level
     */
    private int level;

    /**
     * 上级分类id parentMaterialCategoryId
     */
    private int parentMaterialCategoryId;

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * The parent id is stored as given and is not checked against level.
     */
    public int getParentMaterialCategoryId() {
        return parentMaterialCategoryId;
    }

    public void setParentMaterialCategoryId(int parentMaterialCategoryId) {
        this.parentMaterialCategoryId = parentMaterialCategoryId;
    }
}
