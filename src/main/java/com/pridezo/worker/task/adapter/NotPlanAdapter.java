/*
 * Shows address rows of PlanSecurityCheckDetails.DataListBean with a check box driven by each
 * item's isSelect flag. A row click changes selection according to the deliveryMode given at
 * construction. Items with orderState 102 also get a toggle that expands or collapses their audit
 * opinion and reject reasons, tracked in isCheakSelect. Every change is written into the items and
 * then redrawn through notifyDataSetChanged, so the list data holds all selection and expansion
 * state.
 */
package com.pridezo.worker.task.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.commonui.widgets.PlanLabel;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.bean.PlanSecurityCheckDetails;

/**
 * Description: 未安排任务适配器
 */
public class NotPlanAdapter extends MyBaseAdapter<PlanSecurityCheckDetails.DataListBean> {

    /**
     * Read on each row click; only the values 1 and 2 change selection.
     */
    private int deliveryMode;

    /**
     * May be null; it is called only after a toggle in mode 1.
     */
    private SelectTaskListener listener;

    public NotPlanAdapter(Context mContext, int deliveryMode, SelectTaskListener listener) {
        super(mContext);
        this.deliveryMode = deliveryMode;
        this.listener = listener;
        this.context = mContext;
    }

    public Context context;

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.task_item_lv_notplan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final PlanSecurityCheckDetails.DataListBean dataListBean = getList().get(position);

        holder.checkBoxNotPlan.setChecked(dataListBean.isSelect);
        setUpTheTailTag(holder, dataListBean);

        // Only orderState 102 shows the toggle and details; every other state hides both, which
        // also clears what a recycled row showed for an earlier item.
        if (dataListBean.orderState == 102) {
            holder.tvauditopinion.setText(dataListBean.auditOpinion);
            holder.tvdismissreason.setText(dataListBean.rejectReasons);
            holder.tv_colect.setVisibility(View.VISIBLE);
            if (dataListBean.isCheakSelect) {
                holder.bottom.setVisibility(View.VISIBLE);
                holder.tv_colect.setText("收起");
                holder.tv_colect.setVisibility(View.VISIBLE);
                ViewDataUtils.tvSetDrawableRight(context, R.mipmap.top, holder.tv_colect);
            } else {
                holder.bottom.setVisibility(View.GONE);
                holder.tv_colect.setText("查看");
                ViewDataUtils.tvSetDrawableRight(context, R.mipmap.down, holder.tv_colect);
            }
        } else {
            holder.tv_colect.setVisibility(View.GONE);
            holder.bottom.setVisibility(View.GONE);
        }
        holder.tv_colect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dataListBean.orderState == 102) {
                    dataListBean.isCheakSelect = !dataListBean.isCheakSelect;
                    // The rows are redrawn from the flag rather than changed in place, so the
                    // expanded state survives row reuse.
                    notifyDataSetChanged();
                }
            }
        });

        convertView.setOnClickListener(v -> {

            // Mode 1 toggles this item and notifies the listener; mode 2 clears every item and
            // selects this one, so clicking the selected row again keeps it selected, and the
            // listener is not called; any other mode ignores the click.
            if (deliveryMode == 1) {
                // 多选
                dataListBean.isSelect = !dataListBean.isSelect;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.select();
                }

            } else if (deliveryMode == 2) {
                // 单选
                for (PlanSecurityCheckDetails.DataListBean bean : getList()) {
                    bean.isSelect = false;
                }
                dataListBean.isSelect = true;
                notifyDataSetChanged();
            }

        });


        return convertView;
    }


    private void setUpTheTailTag(ViewHolder holder, PlanSecurityCheckDetails.DataListBean dataListBean) {

        // With a tag, two spaces follow detailAddress before PlanLabel.setTag is applied to the
        // same view; with an empty or null tag the address is shown as is.
        if (!TextUtils.isEmpty(dataListBean.tag)) {
            holder.tvPlan.setText(dataListBean.detailAddress + "  ");
            PlanLabel.setTag(mContext, holder.tvPlan, dataListBean.tag, 0);
        } else {
            holder.tvPlan.setText(dataListBean.detailAddress);
        }

    }


    class ViewHolder {

        @BindView(R.id.checkBoxNotPlan)
        CheckBox checkBoxNotPlan;

        @BindView(R.id.tvPlan)
        TextView tvPlan;

        @BindView(R.id.tv_colect)
        TextView tv_colect;

        @BindView(R.id.tvauditopinion)
        TextView tvauditopinion;

        @BindView(R.id.tvdismissreason)
        TextView tvdismissreason;

        @BindView(R.id.bottom)
        LinearLayout bottom;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }

    }

    public interface SelectTaskListener {
        void select();
    }

}
