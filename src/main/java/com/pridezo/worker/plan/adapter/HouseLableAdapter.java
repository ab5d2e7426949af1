/*
 * Maps each SecurityCheckTag to its tagName through TextRowAdapter, which does the inflating and
 * view reuse.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;

import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;

/**
 * The customer's tags, one a cell.
 */
public class HouseLableAdapter extends TextRowAdapter<FetchCustormerinfoBean.SecurityCheckTag> {

    public HouseLableAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(FetchCustormerinfoBean.SecurityCheckTag item) {
        // Read straight from the field; a null name leaves the row empty.
        return item.tagName;
    }
}
