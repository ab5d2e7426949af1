package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * -----------------------------订单详情------------------------------
 */
public class workorderHistoryDetailsBean extends BaseBean{

}
