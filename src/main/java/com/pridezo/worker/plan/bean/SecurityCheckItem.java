/*
 * One check item with its type and status, flags for positions and dangers, and the dangers and
 * key positions that belong to it as nested lists.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

import java.util.List;

public class SecurityCheckItem extends BaseBean {
    public String itemId;
    public String itemName;
    public int checkType;
    public int checkStatus;
    public boolean hasPositionFlag;
    public boolean hasDangerFlag;
    public boolean lastHiddenDangerItem;
    public List<SecurityCheckHiddenDanger> hiddenDangerList;
    public List<SecurityCheckKeyPosition> keyPositionList;
}
