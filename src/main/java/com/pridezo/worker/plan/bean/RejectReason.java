/*
 * One selectable rejection reason with its ID, its name and a selection flag that starts false.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class RejectReason extends BaseBean {
    public int reasonId;
    public String reasonName;
    public boolean isSelect;
}
