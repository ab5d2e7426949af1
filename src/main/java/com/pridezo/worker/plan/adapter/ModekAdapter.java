package com.pridezo.worker.plan.adapter;

import android.content.Context;

import com.pridezo.worker.plan.bean.DeviceEnumBean;

/**
 * Appliance models to pick from, one name a row.
 */
public class ModekAdapter extends TextRowAdapter<DeviceEnumBean.DeviceBrandModelListBean> {

    public ModekAdapter(Context context, int type) {
        super(context);
    }

    @Override
    protected String getText(DeviceEnumBean.DeviceBrandModelListBean item) {
        // Rows show getDictName, as BrandAdapter does for brands.
        return item.getDictName();
    }
}
