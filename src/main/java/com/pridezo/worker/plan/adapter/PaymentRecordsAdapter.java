/*
 * Lists payment records, one row per record, showing its name, flow type, amount, completion time,
 * source and channel. Rows are reused through the holder kept in the view's tag, and every field
 * is rewritten on each bind. Text fields that are empty or null fall back to "--", so a recycled
 * row never keeps stale text.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.PaymentInfoBean;

public class PaymentRecordsAdapter extends MyBaseAdapter<PaymentInfoBean> {

    public PaymentRecordsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.payment_reading_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PaymentInfoBean bean = getList().get(position);

        //费用名称
        if (!TextUtils.isEmpty(bean.getHeadName())) {
            holder.tvHeadName.setText(bean.getHeadName() + "");

        } else {
            holder.tvHeadName.setText("--");

        }
        // The flow type name is used as a label with a trailing colon. A null name shows as
        // "null:", because it has no placeholder.
        holder.tvPaymentSource.setText(bean.getFlowTypeName() + ":");

        //费用领取金额
        holder.tvPaidAmountTotal.setText(bean.getPaidAmountTotal() + "元");


        //付款时间
        if (!TextUtils.isEmpty(bean.getCompletedTime())) {
            holder.tvCompletedTime.setText(bean.getCompletedTime() + "");

        } else {
            holder.tvCompletedTime.setText("--");

        }
        //费用领取来源名称
        if (!TextUtils.isEmpty(bean.getPaymentSourceName())) {
            holder.tvPaymentSourceName.setText(bean.getPaymentSourceName() + "");

        } else {
            holder.tvPaymentSourceName.setText("--");

        }
        //费用领取渠道名称
        if (!TextUtils.isEmpty(bean.getPaymentChannelName())) {
            holder.tvPaymentChannelName.setText(bean.getPaymentChannelName() + "");

        } else {
            holder.tvPaymentChannelName.setText("--");

        }


        return convertView;
    }

    /**
     * Holds the six text views of a payment row, filled by ButterKnife from the annotated ids.
     */
    class ViewHolder {
        @BindView(R.id.tvHeadName)
        TextView tvHeadName;
        @BindView(R.id.tvPaidAmountTotal)
        TextView tvPaidAmountTotal;
        @BindView(R.id.tvCompletedTime)
        TextView tvCompletedTime;
        @BindView(R.id.tvPaymentSourceName)
        TextView tvPaymentSourceName;
        @BindView(R.id.tvPaymentChannelName)
        TextView tvPaymentChannelName;
        @BindView(R.id.tvPaymentSource)
        TextView tvPaymentSource;

        ViewHolder(View v) {
            ButterKnife.bind(this, v);
        }
    }
}
