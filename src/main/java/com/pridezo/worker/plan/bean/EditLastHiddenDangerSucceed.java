/*
 * Holds public lastHiddenDangerList and itemList fields, both null until assigned.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class EditLastHiddenDangerSucceed extends BaseBean {
    public List<SecurityCheckHiddenDanger> lastHiddenDangerList;
    public List<SecurityCheckItem> itemList;

}
