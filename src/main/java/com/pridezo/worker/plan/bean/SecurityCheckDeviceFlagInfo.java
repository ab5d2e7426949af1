/*
 * Two display flags, one for heating equipment and one for stove sections; both default to false.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class SecurityCheckDeviceFlagInfo extends BaseBean {
    /**
     * 是否显示取暖设备
     */
    public boolean heatingEquipment;
    /**
     * 是否显示灶头
     */
    public boolean stoveFlag;
}
