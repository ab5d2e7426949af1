/*
 * Fills each security-check task row from a SecurityCheckTaskRespVO and switches the row between
 * two layouts based on deliveryMode. Mode 2 adds an extra tag, retitles the button and the count
 * captions, hides the total line and shows the review section with noVisitCount. Any other mode
 * shows the total and noVisitCount as text lines instead. The tags are drawn into the flexbox from
 * a list built here, and in every mode the button opens ArrangeTaskActivity with the item in a
 * Bundle.
 */
package com.pridezo.worker.task.adapter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.worker.commonui.utils.FlexboxLayoutUtil;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.bean.SecurityCheckTaskRespVO;
import com.pridezo.worker.task.ui.ArrangeTaskActivity;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 安全检查
 */
public class SecurityCheckAdapter extends MyBaseAdapter<SecurityCheckTaskRespVO> {

    public SecurityCheckAdapter(Context context) {
        super(context);

    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Holders are reused through the view tag, so both deliveryMode branches set every view
        // they touch; otherwise a recycled row would keep the other mode's layout.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.task_item_lv_security_check, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        final SecurityCheckTaskRespVO item = getItem(position);
        // Two trailing spaces are appended to the trimmed name, and a null or empty name becomes
        // just those two spaces; for example, " Gas check " gives "Gas check" followed by two
        // spaces.
        String taskName = !TextUtils.isEmpty(item.taskName) ? item.taskName.trim() + "  " : "  ";
        viewHolder.tvTaskName.setText(taskName);
        List<String> list = new ArrayList<String>();
        // The type name is always the first tag, and mode 2 adds a second.
        list.add(item.taskTypeName);

        if (item.deliveryMode == 2) {
            list.add("抢单");
            viewHolder.btnArrangePlan.setText("领取");
            viewHolder.tvTotal.setVisibility(View.GONE);
            viewHolder.tvUnplannedCoutDes.setText("可领取");
            viewHolder.tvPlannedCountDes.setText("已领取");
            viewHolder.ll_deliveryMode_Review.setVisibility(View.VISIBLE);
            viewHolder.tvTotalNoView.setVisibility(View.GONE);
            viewHolder.tvFinishedReviewCount.setText(item.noVisitCount+"");
        } else {
            viewHolder.btnArrangePlan.setText("安排计划");
            // With a total of 12, this reads the caption, then 12, then the unit.
            viewHolder.tvTotal.setText("全部数量：" + item.total + "户");
            viewHolder.tvTotal.setVisibility(View.VISIBLE);
            viewHolder.tvUnplannedCoutDes.setText("未计划");
            viewHolder.tvPlannedCountDes.setText("已计划");
            viewHolder.ll_deliveryMode_Review.setVisibility(View.GONE);
            viewHolder.tvTotalNoView.setVisibility(View.VISIBLE);
            viewHolder.tvTotalNoView.setText("到访不遇：" + item.noVisitCount + "户");
        }


        FlexboxLayoutUtil.setTags(mContext, list, viewHolder.fblTag);
        viewHolder.tvStartAndEndDate.setText("起止时间：" + item.startAndEndDate);
        viewHolder.tvUnplannedCout.setText(item.unplannedCount + "");
        viewHolder.tvPlannedCount.setText(item.plannedCount + "");
        viewHolder.tvFinishedCount.setText(item.finishedCount + "");


        // The item goes in as a Serializable under the key SecurityCheckTaskRespVO. A fresh
        // listener on each bind keeps the click tied to this row's item.
        viewHolder.btnArrangePlan.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putSerializable("SecurityCheckTaskRespVO", item);
            ActivityIntentUtil.readyGo(mContext, ArrangeTaskActivity.class, bundle);
        });

        return convertView;
    }

    class ViewHolder {
        TextView tvTaskName;
        FlexboxLayout fblTag;
        TextView tvTotal;
        TextView tvStartAndEndDate;
        TextView tvUnplannedCoutDes;
        TextView tvPlannedCountDes;
        TextView tvUnplannedCout;
        TextView tvPlannedCount;
        TextView tvFinishedCount;
        Button btnArrangePlan;
        TextView tvFinishedReviewCount;

        LinearLayout ll_deliveryMode_Review;
        TextView tvTotalNoView;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
