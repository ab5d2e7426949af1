/*
 * Shows a list of historical work orders, one row per WorkorderHistoryBean.DataListBean, and opens
 * an order's details through a caller-supplied listener when the row's type area is clicked.
 * createView recycles row views, binding each ViewHolder once and keeping it in the view's tag. It
 * then fills each text field, putting a placeholder in most empty fields, and attaches a click
 * handler tied to that row's item.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.WorkorderHistoryBean;

public class HistoricalItemAdapter extends MyBaseAdapter<WorkorderHistoryBean.DataListBean> {
    /**
     * Never null-checked, so a null listener makes a row click throw.
     */
    private HistoricalItemlistener listener;

    public HistoricalItemAdapter(Context context, HistoricalItemlistener listener) {
        super(context);
        this.listener = listener;
    }

    public interface HistoricalItemlistener {
        /**
         * Row clicks always pass true as the last argument, marking the requested details as
         * historical.
         */
        void GoHistoryOrderDetails(String orderNo,String serviceNo,boolean historical);
    }



    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // With no view to recycle, a row is inflated and a new ViewHolder is attached with setTag,
        // so later calls can fetch it with getTag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.historical_item_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final WorkorderHistoryBean.DataListBean dataListBean = (WorkorderHistoryBean.DataListBean) getList().get(position);

        // A null item skips all binding, so a recycled row keeps the texts and click handler of
        // the item it showed before.
        if (dataListBean != null) {
            //服务类型
            if (!TextUtils.isEmpty(dataListBean.getServiceBigCategoryName())) {
                holder.tvOrderType.setText(dataListBean.getServiceBigCategoryName());
            } else {
                holder.tvOrderType.setText("--");
            }
            //服务名称
            if (!TextUtils.isEmpty(dataListBean.getServiceCategoryName())) {
                holder.tvServiceName.setText(dataListBean.getServiceCategoryName());
            } else {
                holder.tvServiceName.setText("--");
            }
            //工单状态
            if (!TextUtils.isEmpty(dataListBean.getWorkOrderStateName())) {
                holder.tvServiceState.setText(dataListBean.getWorkOrderStateName());
            } else {
                holder.tvServiceState.setText("--");
            }
            //服务地址
            if (!TextUtils.isEmpty(dataListBean.getHouseAddress())) {
                holder.tvHomeAddress.setText(dataListBean.getHouseAddress());
            } else {
                holder.tvHomeAddress.setText("--");
            }
            //联系人
            if (!TextUtils.isEmpty(dataListBean.getContactName())) {
                holder.tvLinkman.setText(dataListBean.getContactName());
            } else {
                holder.tvLinkman.setText(dataListBean.getCustomerName());
            }
            //服务时间
            if (!TextUtils.isEmpty(dataListBean.getAppointmentTime())) {
                holder.tvServiceTime.setText(dataListBean.getAppointmentTime());
            } else {
                holder.tvServiceTime.setText("--");
            }
            // A new click listener replaces the previous one on every bind, so a recycled row
            // opens the order it currently shows.
            holder.rlOrderType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.GoHistoryOrderDetails(dataListBean.getWorkOrderNo(),dataListBean.getServiceOrderNo(),true);
                }
            });

        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.tvOrderType)
        TextView tvOrderType;
        @BindView(R.id.rlOrderType)
        LinearLayout rlOrderType;
        @BindView(R.id.tvServiceName)
        TextView tvServiceName;
        @BindView(R.id.tvServiceState)
        TextView tvServiceState;
        @BindView(R.id.tvHomeAddress)
        TextView tvHomeAddress;
        @BindView(R.id.tvLinkman)
        TextView tvLinkman;
        @BindView(R.id.tvServiceTime)
        TextView tvServiceTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
