package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Stores (depts) an order can be created for (getAuthDeptList).
 */
public class NewOrderStoresBean extends BaseBean {

    public static class DataBean extends BaseBean {
        /**
         * This is Long rather than long, so a missing id stays null, and unboxing it without a
         * check throws.
         */
        private Long deptId;
        private String deptName;

        public Long getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }
    }
}
