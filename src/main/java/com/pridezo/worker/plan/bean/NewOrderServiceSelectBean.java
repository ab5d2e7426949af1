package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Service categories offered when creating an order.
 */
public class NewOrderServiceSelectBean extends BaseBean {

    public static class DataBean extends BaseBean {
    }
}
