/*
 * Holds public hiddenDangerList and itemList fields, both null until assigned.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class EditHiddenDangerSucceed extends BaseBean {
    public List<SecurityCheckHiddenDanger> hiddenDangerList;
    public List<SecurityCheckItem> itemList;

}
