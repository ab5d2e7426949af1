/*
 * Adapts task beans into list rows that show each task's name. A row click hands the row's bean to
 * an optional listener. Recycled rows reuse their stored ViewHolder, and the click handler is
 * reset on every bind so that it always refers to the current bean.
 */
package com.pridezo.worker.task.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.task.R;
import com.pridezo.worker.task.offline.bean.DownloadTaskBean;

public class DownloadTaskListAdapter extends MyBaseAdapter<DownloadTaskBean> {

    private DownloadTaskListListener listener;

    public DownloadTaskListAdapter(Context mContext, DownloadTaskListListener listener) {
        super(mContext);
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_lv_download_task_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The bean is captured here, so a later click reports the task at this row's current
        // position, not one from an earlier use of the recycled view.
        DownloadTaskBean bean = getList().get(position);
        holder.tvTaskName.setText(bean.taskName);
        convertView.setOnClickListener(v -> {
            // A null listener is allowed; clicks are then ignored.
            if (listener != null) {
                listener.clickItem(bean);
            }
        });
        return convertView;
    }

    public interface DownloadTaskListListener {
        void clickItem(DownloadTaskBean downloadTaskBean);
    }

    class ViewHolder {
        @BindView(R.id.tvTaskName)
        TextView tvTaskName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
