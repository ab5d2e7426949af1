package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/**
 * Answer of a payment state query: PAID or FAILED end the wait, any other state is still open.
 */
public class ApplyPayStateBean extends BaseBean {
    public static final int PAID = 1;
    public static final int FAILED = 2;
    /**
     * There is no setter, so this stays 0 unless it is filled from the answer; 0 counts as still
     * open.
     */
    private int payState;

    public int getPayState() {
        return payState;
    }
}
