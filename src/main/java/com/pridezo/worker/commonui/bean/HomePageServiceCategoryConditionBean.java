/*
 * Holds a two-level category tree: each first-level category has an id, a name and its child
 * categories, and each child has the same id and name fields. Only the child type has setters.
 * isSelect on both levels is a public field that the client reads and writes directly, with no
 * accessor.
 */
package com.pridezo.worker.commonui.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

/**
 * A first-level service category of the service-order filter, with its child categories;
 * isSelect is client selection state.
 */
public class HomePageServiceCategoryConditionBean extends BaseBean {
    private int serviceCategoryId;
    private String serviceCategoryName;
    private List<ChildCategoriesBean> childCategories;
    /**
     * Defaults to false and is set only on the client.
     */
    public boolean isSelect;

    public int getServiceCategoryId() {
        return serviceCategoryId;
    }

    public String getServiceCategoryName() {
        return serviceCategoryName;
    }

    public List<ChildCategoriesBean> getChildCategories() {
        return childCategories;
    }

    /**
     * Static nested, so a child can be created without an outer category object.
     */
    public static class ChildCategoriesBean extends BaseBean {
        private int serviceCategoryId;
        private String serviceCategoryName;
        public boolean isSelect;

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
    }
}
