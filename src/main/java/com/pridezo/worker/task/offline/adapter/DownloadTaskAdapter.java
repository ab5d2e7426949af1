/*
 * Adapts task-detail beans into selectable list rows that show a checkbox and the address. A row
 * click flips the bean's isSelect flag, redraws the whole list and then tells the optional
 * listener. Selection therefore lives in the beans, not in the views. Because rows are recycled,
 * every bind must restore both the checkbox and the click handler from the current bean.
 */
package com.pridezo.worker.task.offline.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.commonui.widgets.PlanLabel;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.offline.bean.DownloadTaskDetailedBean;

public class DownloadTaskAdapter extends MyBaseAdapter<DownloadTaskDetailedBean> {
    private DownloadTaskListener listener;
    /**
     * listener may be null, in which case row clicks only toggle selection.
     */
    public DownloadTaskAdapter(Context mContext, DownloadTaskListener listener) {
        super(mContext);
        this.listener = listener;

    }

    @Override
    public View createView(final int position, View convertView, final ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already holds its ViewHolder in its tag, so inflation and view lookup
        // happen only for new rows.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.task_item_lv_notplan, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DownloadTaskDetailedBean downloadTaskDetailedBean = getList().get(position);
        // The checked state must be set on every bind, or a recycled row would keep the previous
        // bean's state.
        holder.checkBoxNotPlan.setChecked(downloadTaskDetailedBean.isSelect);
        setUpTheTailTag(holder, downloadTaskDetailedBean);

        // The listener is replaced on each bind so that it captures this position's bean rather
        // than a recycled row's earlier bean.
        convertView.setOnClickListener(v -> {
            downloadTaskDetailedBean.isSelect = !downloadTaskDetailedBean.isSelect;
            // The list is redrawn before listener.select runs, so by then the bean list already
            // holds the new selection.
            notifyDataSetChanged();
            if (listener != null) {
                listener.select();
            }
        });
        return convertView;
    }

    /**
     * 显示地址，有标签时在地址后追加标签
     */
    private void setUpTheTailTag(ViewHolder holder, DownloadTaskDetailedBean notPlanDetailedBean) {
        if (!TextUtils.isEmpty(notPlanDetailedBean.tag)) {
            // The trailing two spaces separate the address from the tag that is added next.
            holder.tvPlan.setText(notPlanDetailedBean.detailAddress + "  ");
            PlanLabel.setTag(mContext, holder.tvPlan, notPlanDetailedBean.tag, 0
            );
        } else {
            holder.tvPlan.setText(notPlanDetailedBean.detailAddress);
        }

    }

    public interface DownloadTaskListener {
        void select();
    }

    class ViewHolder {
        @BindView(R.id.checkBoxNotPlan)
        CheckBox checkBoxNotPlan;
        @BindView(R.id.tvPlan)
        TextView tvPlan;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
