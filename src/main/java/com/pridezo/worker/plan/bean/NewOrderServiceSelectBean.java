/*
 * Holds category choices in the nested DataBean. That type has getters only, so no method shown
 * here fills its id, name and level.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Service categories offered when creating an order.
 */
public class NewOrderServiceSelectBean extends BaseBean {

    public static class DataBean extends BaseBean {
        private int serviceCategoryId;
        private String serviceCategoryName;
        /**
         * An int level, where FetchServiceCategoryListBean gives a level name.
         */
        private int serviceCategoryLevel;

        public int getServiceCategoryId() {
            return serviceCategoryId;
        }

        public String getServiceCategoryName() {
            return serviceCategoryName;
        }

        public int getServiceCategoryLevel() {
            return serviceCategoryLevel;
        }
    }
}
