/*
 * Shows a list of DeviceInfoBean rows, each with a device code, effective date, style code, brand
 * and model, plus delete and edit buttons. createView reuses a row view through the ViewHolder
 * kept in its tag, then refreshes the texts and click handlers for the bean at that position.
 * Clicks go to a PlanDeviceInfoOnclick bound to that bean. Delete first asks for confirmation in a
 * two-button dialog, while edit goes straight to the PlanDeviceInfoListener given to the
 * constructor.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.MyDialog;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.DeviceInfoBean;
import com.pridezo.worker.plan.enums.DeviceCode;
import com.pridezo.worker.plan.enums.DeviceStyleCode;

public class PlanDeviceInfoAdapter extends MyBaseAdapter<DeviceInfoBean> {
    private PlanDeviceInfoListener listener;

    public PlanDeviceInfoAdapter(Context context, PlanDeviceInfoListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_plan_device_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DeviceInfoBean bean = getList().get(position);

        // Device and style codes are stored as raw values and turned into display text through the
        // DeviceCode and DeviceStyleCode lookups.
        holder.tvDeviceCode.setText(DeviceCode.getDeviceCode(bean.deviceCode).string);
        holder.tvEffectiveDate.setText(bean.effectiveDate);
        holder.tvStyleCode.setText(DeviceStyleCode.getDeviceStyleCode(bean.styleCode).string);
        holder.tvBrand.setText(bean.brand);
        holder.tvModel.setText(bean.model);

        // New listeners are set on every bind, so a recycled row acts on its current bean and not
        // on the one it showed before.
        holder.tvDelete.setOnClickListener(new PlanDeviceInfoOnclick(holder, bean));
        holder.tvEditor.setOnClickListener(new PlanDeviceInfoOnclick(holder, bean));
        return convertView;
    }

    class PlanDeviceInfoOnclick implements View.OnClickListener {
        private ViewHolder holder;
        private DeviceInfoBean bean;

        public PlanDeviceInfoOnclick(ViewHolder holder, DeviceInfoBean bean) {
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            // Both buttons share this class, so the clicked view is matched by identity against
            // the holder's fields.
            if (v == holder.tvDelete) {
                // With no listener neither button does anything, and the confirmation dialog is
                // never shown.
                if (listener != null)
                    MyDialog.dialog2Btn(mContext, "请确认是否要删除设备？", new MyDialog.Dialog2Listener() {
                        @Override
                        public void dismiss() {

                        }

                        @Override
                        public void leftOnclick() {

                        }

                        @Override
                        public void rightOnclick() {
                            // Only the right-hand button confirms; listener.delete receives the
                            // bean captured when the row was bound.
                            listener.delete(bean);
                        }
                    });

            } else if (v == holder.tvEditor) {
                if (listener != null)
                    listener.editor(bean);

            }

        }
    }

    class ViewHolder {
        TextView tvDeviceCode;
        TextView tvEffectiveDate;
        TextView tvStyleCode;
        TextView tvBrand;
        TextView tvModel;
        TextView tvDelete;
        TextView tvEditor;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface PlanDeviceInfoListener {
        void delete(DeviceInfoBean bean);

        void editor(DeviceInfoBean bean);
    }
}
