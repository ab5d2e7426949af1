package com.pridezo.worker.plan.adapter;

import android.content.Context;

import com.pridezo.worker.plan.bean.DeptListBean;

/**
 * Communities to pick for a house, one name a row.
 */
public class CustomerMessageHouseAdapter extends TextRowAdapter<DeptListBean> {

    public CustomerMessageHouseAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(DeptListBean item) {
        // Only the community name shows; the item's other fields are not displayed.
        return item.getCommunityName();
    }
}
