package com.pridezo.worker.plan.adapter;

import android.content.Context;

import com.pridezo.worker.plan.bean.DeviceEnumBean;

/**
 * Appliance brands to pick from, one name a row.
 */
public class BrandAdapter extends TextRowAdapter<DeviceEnumBean.DeviceBrandListBean> {

    public BrandAdapter(Context context, int type) {
        super(context);
    }

    @Override
    protected String getText(DeviceEnumBean.DeviceBrandListBean item) {
        // Rows show getDictName, as ModekAdapter does for models.
        return item.getDictName();
    }
}
