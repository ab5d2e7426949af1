package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Answer of phoneResolve.
 */
public class PhoneResolveBean extends BaseBean {
}
