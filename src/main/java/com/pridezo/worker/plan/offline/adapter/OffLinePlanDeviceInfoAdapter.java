/*
 * Renders one row per ScWorkOrderDeviceEntity in a plan's device list and routes each row's delete
 * and edit buttons to a PlanDeviceInfoListener that the owner supplies. createView reuses row
 * views through a ViewHolder kept in the view's tag, rewrites every text from the entity at that
 * position, and attaches new click handlers bound to that entity. Deletion goes through a
 * confirmation dialog first, while editing goes straight to the listener.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.DateUtils;
import com.pridezo.utils.MyDialog;
import com.pridezo.worker.offline.storage.entity.ScWorkOrderDeviceEntity;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.enums.DeviceCode;
import com.pridezo.worker.plan.enums.DeviceStyleCode;

/**
 * 计划单 -> 设备信息列表
 */
public class OffLinePlanDeviceInfoAdapter extends MyBaseAdapter<ScWorkOrderDeviceEntity> {

    /**
     * May be null. In that case both click branches do nothing, and no confirmation dialog is
     * shown.
     */
    private PlanDeviceInfoListener listener;

    public OffLinePlanDeviceInfoAdapter(Context context, PlanDeviceInfoListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A row is inflated only when there is no view to recycle. A recycled view already carries
        // its holder in its tag, so the view lookups happen once per row view.
        if (convertView == null) {
            convertView = (LayoutInflater.from(mContext)).inflate(R.layout.plan_item_lv_plan_device_info, null);

            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final ScWorkOrderDeviceEntity bean = getList().get(position);

        // Device code and style code are stored as codes and turned into display text through the
        // DeviceCode and DeviceStyleCode enums. activeDate goes through DateUtils' default date
        // format.
        viewHolder.tvDeviceCode.setText(DeviceCode.getDeviceCode(bean.deviceCode).string);
        viewHolder.tvEffectiveDate.setText(DateUtils.getFormatDateDefault(bean.activeDate));
        viewHolder.tvStyleCode.setText(DeviceStyleCode.getDeviceStyleCode(bean.styleCode).string);
        viewHolder.tvBrand.setText(bean.brandName);
        viewHolder.tvModel.setText(bean.modelNo);

        // Both buttons get a new handler on every bind, so a recycled row never acts on the entity
        // it showed before. One handler class serves both buttons and tells them apart by which
        // view was clicked.
        viewHolder.tvDelete.setOnClickListener(new PlanDeviceInfoOnclick(viewHolder, bean));
        viewHolder.tvEditor.setOnClickListener(new PlanDeviceInfoOnclick(viewHolder, bean));

        return convertView;
    }

    class ViewHolder {

        @BindView(R.id.tvDeviceCode)
        TextView tvDeviceCode;
        @BindView(R.id.tvEffectiveDate)
        TextView tvEffectiveDate;
        @BindView(R.id.tvStyleCode)
        TextView tvStyleCode;
        @BindView(R.id.tvBrand)
        TextView tvBrand;
        @BindView(R.id.tvModel)
        TextView tvModel;
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.tvEditor)
        TextView tvEditor;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class PlanDeviceInfoOnclick implements View.OnClickListener {

        private ViewHolder holder;
        private ScWorkOrderDeviceEntity bean;

        public PlanDeviceInfoOnclick(ViewHolder holder, ScWorkOrderDeviceEntity bean) {
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View view) {
            // Compares view identity against the holder's fields, so the handler only acts when
            // registered on tvDelete or tvEditor. Any other view reaches neither branch.
            if (view == holder.tvDelete) {
                if (listener != null) {
                    MyDialog.dialog2Btn(mContext, "请确认是否要删除设备？", new MyDialog.Dialog2Listener() {
                        @Override
                        public void leftOnclick() {

                        }

                        @Override
                        public void rightOnclick() {
                            // Only the dialog's right button deletes the device. The left button
                            // and dismissing the dialog leave it in place.
                            listener.delete(bean);
                        }

                        @Override
                        public void dismiss() {

                        }
                    });
                }

            } else if (view == holder.tvEditor) {
                if (listener != null) {
                    listener.editor(bean);
                }
            }
        }
    }

    public interface PlanDeviceInfoListener {
        void delete(ScWorkOrderDeviceEntity bean);

        void editor(ScWorkOrderDeviceEntity bean);
    }
}
