/*
 * Wraps the opened task in the nested DataBean; the outer class holds no fields of its own.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Answer of onsite/securityCheck: the security-check task opened for a service order.
 */
public class AddSecurityCheckBean extends BaseBean {

    public static class DataBean extends BaseBean {
        /**
         * Public with no accessors, unlike its neighbours, so it is read and written directly.
         */
        public String workOrderNo;
        /**
         * A long here, while PlanBean.DataListBean keeps taskDetailNo as a String.
         */
        private long taskDetailNo;
        private String houseId;
        private int routeFlag;

        public long getTaskDetailNo() {
            return taskDetailNo;
        }

        public void setTaskDetailNo(long taskDetailNo) {
            this.taskDetailNo = taskDetailNo;
        }

        public String getHouseId() {
            return houseId;
        }

        public void setHouseId(String houseId) {
            this.houseId = houseId;
        }

        public int getRouteFlag() {
            return routeFlag;
        }

        public void setRouteFlag(int routeFlag) {
            this.routeFlag = routeFlag;
        }
    }
}
