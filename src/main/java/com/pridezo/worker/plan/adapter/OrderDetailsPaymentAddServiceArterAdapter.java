package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.AddServiceCostBean;

/**
 * List adapter for the service fee rows shown after payment, in the material rows' layout: each
 * row shows the name, unit price and quantity of one AddServiceCostBean.
 */
public class OrderDetailsPaymentAddServiceArterAdapter extends MyBaseAdapter<AddServiceCostBean> {

    /**
     * Each row shows the name, unit price and quantity of one AddServiceCostBean.
     */
    public OrderDetailsPaymentAddServiceArterAdapter(Context context) {
        super(context);
    }

    /**
     * A recycled row is reused, and all three texts are set on every call, so a reused row never
     * keeps another bean's values.
     */
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null root the row is inflated without a parent, so the layout parameters of
            // the XML root are not applied here.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_details_payment_info_after, null);
        }
        AddServiceCostBean bean = getList().get(position);
        ((TextView) convertView.findViewById(R.id.tvMaterielName)).setText("" + bean.getServiceCostName());
        ((TextView) convertView.findViewById(R.id.tvMaterielPrice)).setText("¥ " + bean.getServiceCostUnitPrice());
        ((TextView) convertView.findViewById(R.id.tvMaterielNum)).setText("x " + bean.getServiceCostQuantity());
        return convertView;
    }
}
