/*
 * Shows each DataListBean of the list on android's two-line row, recycling views; the rows carry
 * no click handling of their own.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.bean.ChooseUserHomeBean;

/**
 * Houses to create an order for: the address over the customer and the phone.
 */
public class ChooseUserHomeAdapter extends MyBaseAdapter<ChooseUserHomeBean.DataListBean> {

    public ChooseUserHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no view is offered for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        // Name and phone are joined with one space; string concatenation turns a null name or
        // phone into the text null.
        ChooseUserHomeBean.DataListBean bean = getList().get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.getFullAddress());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(bean.getCustomerName() + " " + bean.getCustomerTel());
        return convertView;
    }
}
