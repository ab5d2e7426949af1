/*
 * Renders each AddMaterialBean in the adapter's list as a row showing the material name, its price
 * after a "¥ " prefix, and its quantity after an "x " prefix. Rows are inflated once and then
 * reused. The ViewHolder is stored as the row view's tag and read back whenever the list hands in
 * a recycled view, so the three lookups run only once per inflated row.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.AddMaterialBean;
import com.pridezo.worker.plan.view.SwipeLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailsPaymentArterAdapter extends MyBaseAdapter<AddMaterialBean> {
    public OrderDetailsPaymentArterAdapter(Context context) {
        super(context);
    }
    List<SwipeLinearLayout> swipeLinearLayouts = new ArrayList<>();

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        OrderDetailsPaymentArterAdapter.ViewHolder viewHolder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_details_payment_info_after, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            // A recycled view always carries the ViewHolder set as its tag in the branch above, so
            // the cast matches.
            viewHolder = (OrderDetailsPaymentArterAdapter.ViewHolder) convertView.getTag();
        }
        final AddMaterialBean addMaterialBean = getList().get(position);
        // Concatenating with the empty string means a null name is shown as the text "null" rather
        // than being passed to setText as null.
        viewHolder.tvMaterielName.setText(""+addMaterialBean.getMaterialName());
        // The price and quantity are appended by string concatenation, so their string form
        // follows the prefix; for example, quantity 3 shows as "x 3".
        viewHolder.tvMaterielPrice.setText("¥ "+addMaterialBean.getPrice());
        viewHolder.tvMaterielNum.setText("x "+addMaterialBean.getMaterialQuantity());


        return convertView;
    }


    class ViewHolder {
        @BindView(R.id.tvMaterielName)
        TextView tvMaterielName;
        @BindView(R.id.tvMaterielPrice)
        TextView tvMaterielPrice;
        @BindView(R.id.tvMaterielNum)
        TextView tvMaterielNum;


        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
