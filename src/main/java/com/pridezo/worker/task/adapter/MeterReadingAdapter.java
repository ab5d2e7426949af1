/*
 * Fills each row of a list of task summaries (SecurityCheckTaskRespVO) from the item at its
 * position, reusing inflated rows through a ViewHolder kept as the view's tag. A row shows the
 * task name with a type label, the total, the date range and the unplanned, planned and finished
 * counts. Its button opens ArrangeTaskActivity with the row's item in a Bundle.
 */
package com.pridezo.worker.task.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.worker.commonui.widgets.PlanLabel;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.bean.SecurityCheckTaskRespVO;
import com.pridezo.worker.task.ui.ArrangeTaskActivity;

/**
 * Description: 抄表适配器
 */
public class MeterReadingAdapter extends MyBaseAdapter<SecurityCheckTaskRespVO> {

    public MeterReadingAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.task_item_lv_security_check, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.btnArrangePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityIntentUtil.readyGo(mContext, ArrangeTaskActivity.class);
            }
        });

        final SecurityCheckTaskRespVO vo = getItem(position);
        // The two trailing spaces are added even for an empty or null name, so the text handed to
        // PlanLabel.setTagTaskType always ends with them; for example " Zone 3 " becomes "Zone 3
        // ".
        String taskName = "  ";
        if (!TextUtils.isEmpty(vo.taskName)) {
            taskName = vo.taskName.trim() + "  ";
        }
        holder.tvTaskName.setText(taskName);

        PlanLabel.setTagTaskType(mContext, holder.tvTaskName, vo.taskTypeName);

        holder.tvTotal.setText("全部数量：" + vo.total);
        holder.tvStartAndEndDate.setText("起止时间：" + vo.startAndEndDate);
        // Appending an empty string turns each count into text; an int passed straight to setText
        // would be read as a string resource id.
        holder.tvUnplannedCout.setText(vo.unplannedCount + "");
        holder.tvPlannedCount.setText(vo.plannedCount + "");
        holder.tvFinishedCount.setText(vo.finishedCount + "");

        // This listener is set on every bind, so a reused row's button carries the item now at
        // this position rather than the one the row was first inflated for.
        holder.btnArrangePlan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // deliveryMode is written onto the item itself before it is serialized, so the
                // item in this adapter's list also keeps the value 1 afterwards.
                vo.deliveryMode = 1;
                bundle.putSerializable("SecurityCheckTaskRespVO", vo);
                ActivityIntentUtil.readyGo(mContext, ArrangeTaskActivity.class, bundle);
            }
        });

        return convertView;
    }


    class ViewHolder {

        @BindView(R.id.tvTaskName)
        TextView tvTaskName;

        @BindView(R.id.tvTotal)
        TextView tvTotal;

        @BindView(R.id.tvStartAndEndDate)
        TextView tvStartAndEndDate;

        @BindView(R.id.tvUnplannedCout)
        TextView tvUnplannedCout;

        @BindView(R.id.tvPlannedCount)
        TextView tvPlannedCount;

        @BindView(R.id.tvFinishedCount)
        TextView tvFinishedCount;

        @BindView(R.id.btnArrangePlan)
        Button btnArrangePlan;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }
}
