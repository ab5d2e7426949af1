/*
 * Holds two public fields that start as false and 0.
 */
package com.pridezo.bean;

import com.pridezo.base.BaseBean;

public class EventDataMultiModuleBean extends BaseBean{

    public boolean isUnplannedMode; //是否是临期模式
    public int specialTaskType; //下单时的特殊工单类型
}
