/*
 * Binds each AddServiceCostBean to a recycled row, showing its name, final price and quantity, and
 * routes the row's two taps to the deleteItemListListener given at construction: the left area
 * asks for the line's detail, the delete button asks for it to be deleted. The adapter itself
 * never changes its list.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.AddServiceCostBean;
import com.pridezo.worker.plan.view.SwipeLinearLayout;

import java.text.DecimalFormat;

/**
 * The service fee lines of an order, on the material rows' layout: a tap opens the line, a swipe
 * shows its delete button.
 */
public class AddServiceCostsAdapter extends MyBaseAdapter<AddServiceCostBean> {

    /**
     * Receives both taps; it must not be null, since every click calls it without a check.
     */
    private final deleteItemListListener listener;

    public AddServiceCostsAdapter(Context context, deleteItemListListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.order_details_payment_info, null);
        }
        // The bean is captured on each bind, so a recycled view reports the item it shows now, not
        // one it showed before.
        final AddServiceCostBean bean = getList().get(position);
        // The price shown is the final price with two decimals, e.g. 12.5 shows as ¥ 12.50; the
        // unit price does not appear on this row.
        final SwipeLinearLayout sll = convertView.findViewById(R.id.sll);
        ((TextView) convertView.findViewById(R.id.tvMaterielName)).setText(bean.getServiceCostName());
        ((TextView) convertView.findViewById(R.id.tvMaterielPrice)).setText("¥ " + new DecimalFormat("0.00").format(bean.getServiceFinalPrice()));
        ((TextView) convertView.findViewById(R.id.tvMaterielNum)).setText("x " + bean.getServiceCostQuantity());
        convertView.findViewById(R.id.ll_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.AddServiceCostDetail(bean);
            }
        });
        convertView.findViewById(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list comes back from the server once the line is deleted.
                listener.deleteItem(bean);
                // Scrolls the swiped row back after the delete is reported, so the reused view is
                // not left with its button showing.
                sll.scrollAuto(SwipeLinearLayout.DIRECTION_SHRINK);
            }
        });
        return convertView;
    }

    public interface deleteItemListListener {

        void deleteItem(AddServiceCostBean addServiceCostBean);

        void AddServiceCostDetail(AddServiceCostBean addServiceCostBean);
    }
}
