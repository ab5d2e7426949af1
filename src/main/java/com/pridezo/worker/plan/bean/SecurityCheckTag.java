/*
 * A tag name with an int duration, both public.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class SecurityCheckTag extends BaseBean {
    /**
     * 标签名称
     */
    public String tagName;
    /**
     * 时长
     */
    public int time;
}
