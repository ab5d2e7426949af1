/*
 * Shows arranged task groups, each row carrying a select-all check box, a count, a date and a
 * nested list of its entries drawn by a PlannedSubAdapter. Selection lives in two places that this
 * adapter keeps in step: each PlannedBean.isSelect and each child's isSelect. Checking the group
 * box copies its state to all children, and a child click recomputes the group flag from the
 * children; both paths then notify the PlannedAdListener. Tapping the date shows or hides the
 * nested list.
 */
package com.pridezo.worker.task.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.ViewDataUtils;
import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.bean.PlannedBean;

import java.util.ArrayList;
import java.util.List;

public class PlannedAdapter extends MyBaseAdapter<PlannedBean> {

    /**
     * Optional; called after a selection change that reaches the children.
     */
    private PlannedAdListener listener;

    public PlannedAdapter(Context mContext, PlannedAdListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.task_item_lv_planned, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (position == 0) {
            //第一条添加白色分隔区域
            holder.vTopWhite.setVisibility(View.VISIBLE);
        } else {
            //其他条目不显示
            holder.vTopWhite.setVisibility(View.GONE);
        }

        PlannedBean plannedBean = getList().get(position);
        // A new child adapter is created on every bind of this row and filled from
        // plannedBean.infos.dataList below.
        final PlannedSubAdapter plannedSubAdapter = new PlannedSubAdapter(mContext, new PlannedSubAdapter.PlannedSubListener() {
            @Override
            public void select(List<PlannedBean.DataListBean> dataList) {
                if (dataList != null) {
                    // list counts the selected children; for example, with 3 children of which 2
                    // are selected it holds 2, fewer than 3, so the group flag turns off, and with
                    // all 3 selected it turns on.
                    List<Boolean> list = new ArrayList<>();
                    for (PlannedBean.DataListBean dataListBean : dataList) {
                        if (dataListBean.isSelect) {
                            list.add(true);
                        }
                    }
                    // Group flag turns off when none or only some are selected and on when all
                    // are.
                    if (list.size() == 0 || list.size() < dataList.size()) {
                        // position is the final parameter captured when this row was bound, so the
                        // update goes to the group shown here at that time.
                        getList().get(position).isSelect = false;
                    } else if (list.size() == dataList.size()) {
                        getList().get(position).isSelect = true;
                    }
                    // Redrawing the groups re-applies the check box state and color and rebuilds
                    // every child list.
                    notifyDataSetChanged();
                    if (listener != null) {
                        listener.dataChange();
                    }
                }
            }
        });

        holder.lvPlannedSub.setAdapter(plannedSubAdapter);
        plannedSubAdapter.addListBottom(plannedBean.infos.dataList);

        // The group text color follows the same flag: c_409eff when selected, c_666666 otherwise.
        if (plannedBean.isSelect) {
            holder.cbCheckAll.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
        } else {
            holder.cbCheckAll.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        }

        // 复用的条目上仍挂着上一条数据的监听，先移除再设置选中状态
        holder.cbCheckAll.setOnCheckedChangeListener(null);
        holder.cbCheckAll.setChecked(plannedBean.isSelect);
        holder.cbCheckAll.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checking or unchecking applies the same state to the group and its children.
            plannedBean.isSelect = isChecked;
            notifyDataSetChanged();
            // An empty or null child list updates the group flag but skips the listener
            // call.
            if (plannedBean.infos.dataList != null && plannedBean.infos.dataList.size() > 0) {
                for (int i = 0; i < plannedBean.infos.dataList.size(); i++) {
                    plannedBean.infos.dataList.get(i).isSelect = isChecked;
                }
                // The child adapter redraws after the loop so its check boxes show the copied
                // state.
                plannedSubAdapter.notifyDataSetChanged();
                if (listener != null) {
                    listener.dataChange();
                }
            }
        });

        // The count is shown with 户 directly after it, for example 12 gives "12户".
        holder.tvAllHu.setText(plannedBean.count + "户");
        holder.tvDate.setText(plannedBean.date);

        holder.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The nested list's own visibility is the toggle state, so it is not stored in the
                // bean and a recycled row keeps whatever state it last had.
                if (holder.lvPlannedSub.getVisibility() == View.GONE) {
                    holder.lvPlannedSub.setVisibility(View.VISIBLE);
                    ViewDataUtils.tvSetDrawableRight(mContext, R.mipmap.ic_arrange_plan_up_arrow, holder.tvDate);
                } else {
                    holder.lvPlannedSub.setVisibility(View.GONE);
                    ViewDataUtils.tvSetDrawableRight(mContext, R.mipmap.ic_arrange_plan_down_arrow, holder.tvDate);
                }
            }
        });


        return convertView;
    }


    public interface PlannedAdListener {
        void dataChange();
    }

    class ViewHolder {

        @BindView(R.id.vTopWhite)
        View vTopWhite;

        @BindView(R.id.cbCheckAll)
        CheckBox cbCheckAll;

        @BindView(R.id.tvAllHu)
        TextView tvAllHu;

        @BindView(R.id.tvDate)
        TextView tvDate;

        @BindView(R.id.lvPlannedSub)
        ListViewForScrollView lvPlannedSub;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
