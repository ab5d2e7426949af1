/*
 * Maps each HouseLabeBean to getCategoryLabelName through TextRowAdapter, which owns the inflating
 * and view reuse.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;

import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;

/**
 * The house's labels, one a cell.
 */
public class LableAdapter extends TextRowAdapter<FetchCustormerinfoBean.HouseLabeBean> {

    public LableAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(FetchCustormerinfoBean.HouseLabeBean item) {
        // Only the category label name is shown; nothing else of the bean reaches the row.
        return item.getCategoryLabelName();
    }
}
