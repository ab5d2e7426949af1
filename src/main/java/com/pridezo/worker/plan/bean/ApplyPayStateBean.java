package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Answer of a payment state query.
 */
public class ApplyPayStateBean extends BaseBean {
}
