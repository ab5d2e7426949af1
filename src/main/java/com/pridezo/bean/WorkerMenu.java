/*
 * One menu entry; UserBean matches menuName exactly and returns its authUrl.
 */
package com.pridezo.bean;

import com.pridezo.base.BaseBean;

public class WorkerMenu extends BaseBean{
    /**
     * 菜单代码
     */
    public String codeNum;
    /**
     * 菜单名称
     */
    public String menuName;

    public String authUrl;


}
