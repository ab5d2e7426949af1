package com.pridezo.worker.plan.adapter;

import android.content.Context;

import com.pridezo.worker.plan.bean.PayStateBean;

/**
 * The payment methods of an order, one name a row.
 */
public class PayMentModeAdapter extends TextRowAdapter<PayStateBean> {

    public PayMentModeAdapter(Context context) {
        super(context);
    }

    /**
     * Each row shows only the payment method's name; no other field of PayStateBean is shown.
     */
    @Override
    protected String getText(PayStateBean item) {
        return item.getName();
    }
}
