/*
 * Draws the entries of one arranged group inside the nested list of a PlannedAdapter row, using
 * the same row layout as NotPlanAdapter. Each row click toggles the entry's isSelect and hands the
 * whole list to PlannedSubListener, which the parent uses to recompute the group's select-all
 * state. Entries with orderState 102 can expand their audit opinion and reject reasons through
 * isCheakSelect, as in NotPlanAdapter.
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

import com.pridezo.BaseApplication;
import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.worker.commonui.widgets.PlanLabel;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.bean.PlannedBean;

import java.util.List;

/**
 * Description: 已安排子适配器
 */
public class PlannedSubAdapter extends MyBaseAdapter<PlannedBean.DataListBean> {

    /**
     * Receives the full list after each toggle; may be null.
     */
    private PlannedSubListener listener;

    public PlannedSubAdapter(Context context, PlannedSubListener listener) {
        super(context);
        this.listener = listener;
    }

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
        final PlannedBean.DataListBean dataListBean = getList().get(position);
        // In assign mode the check box is hidden, but the row click below still toggles isSelect
        // and calls the listener.
        if(BaseApplication.getInstance().isAssignMode()){
            holder.checkBoxNotPlan.setVisibility(View.GONE);
        }else{

            holder.checkBoxNotPlan.setVisibility(View.VISIBLE);
        }
        // The check box is set from the item on every bind, since a recycled row would otherwise
        // show the previous entry's state.
        holder.checkBoxNotPlan.setChecked(dataListBean.isSelect);
        //根据标签设置 不同的住户类型
        setUpTheTailTag(holder, dataListBean);

        // Only orderState 102 shows the toggle; other states hide it and the details, resetting
        // what a reused row showed.
        if (dataListBean.orderState == 102) {
            holder.tvauditopinion.setText(dataListBean.auditOpinion);
            holder.tvdismissreason.setText(dataListBean.rejectReasons);
            holder.tv_colect.setVisibility(View.VISIBLE);
            if (dataListBean.isCheakSelect) {
                holder.bottom.setVisibility(View.VISIBLE);
                holder.tv_colect.setText("收起");
                holder.tv_colect.setVisibility(View.VISIBLE);
                ViewDataUtils.tvSetDrawableRight(mContext, R.mipmap.top, holder.tv_colect);
            } else {
                holder.bottom.setVisibility(View.GONE);
                holder.tv_colect.setText("查看");
                ViewDataUtils.tvSetDrawableRight(mContext, R.mipmap.down, holder.tv_colect);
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
                    notifyDataSetChanged();
                }
            }
        });
        // There is no mode here: every click toggles, and the listener gets getList() rather than
        // the one entry, so it can count all selected entries.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dataListBean.isSelect = !dataListBean.isSelect;
                notifyDataSetChanged();
                if (listener != null) {
                    listener.select(getList());
                }
            }
        });

        return convertView;
    }


    private void setUpTheTailTag(ViewHolder holder, PlannedBean.DataListBean dataListBean) {

        // An empty or null tag leaves the address without the two trailing spaces and without a
        // label.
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


    /**
     * Called with the adapter's full entry list after a row toggle.
     */
    public interface PlannedSubListener {
        void select(List<PlannedBean.DataListBean> dataListBeans);
    }

}
