/*
 * One named setting; UserBean's switch checks match keyName and treat code 1 as on.
 */
package com.pridezo.bean;

import com.pridezo.base.BaseBean;

public class WorkerConfigBean  extends BaseBean{

    /**
     * KEY名称
     */
    public String keyName;
    /**
     * 配置值,1表示开启
     */
    public int code;

    public String remark;


}
