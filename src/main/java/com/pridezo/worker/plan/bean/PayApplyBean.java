package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Answer of a payment apply.
 */
public class PayApplyBean extends BaseBean {
}
