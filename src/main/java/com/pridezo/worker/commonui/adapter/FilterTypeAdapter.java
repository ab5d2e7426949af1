/*
 * Shows task types as a list in which the selected row has blue text and a visible check image.
 * createView reuses rows through the tagged ViewHolder and paints each one from the bean's
 * isSelect flag. A tap on any part of the row clears isSelect on every bean, sets it on the tapped
 * one and redraws the list. It then passes only the bean's taskType string, not the bean itself,
 * to the FilterTypeListener.
 */
package com.pridezo.worker.commonui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.commonui.R;
import com.pridezo.worker.commonui.bean.TaskTypeBean;

/**
 * 首页底部筛选类型
 */
public class FilterTypeAdapter extends MyBaseAdapter<TaskTypeBean> {
    /**
     * Optional callback; when it is null, taps still move the selection but report nothing.
     */
    private FilterTypeListener listener;

    public FilterTypeAdapter(Context context, FilterTypeListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // A row is inflated and its holder is stored as the tag only when no recycled view is
            // offered.
            view = LayoutInflater.from(mContext).inflate(R.layout.comon_item_lv_filter_type, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        final TaskTypeBean taskTypeBean = getList().get(i);

        // Each branch sets both the text color and the check's visibility, so a recycled row never
        // shows a stale check mark.
        if (taskTypeBean.isSelect) {
            holder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
            holder.imgSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelect.setVisibility(View.GONE);
            holder.tvType.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        }
        holder.tvType.setText(taskTypeBean.name);

        // The listener is attached to the whole row and replaced on each bind, so it always refers
        // to the bean now shown.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list has at least one item whenever a row exists, so the flags are reset and
                // the tapped bean is marked on every tap.
                if (getList().size() > 0) {
                    for (TaskTypeBean bean : getList()) {
                        bean.isSelect = false;
                    }
                    taskTypeBean.isSelect = true;
                    notifyDataSetChanged();
                }

                // The callback receives taskType after the repaint has been requested; a null
                // taskType is passed through unchanged.
                if (listener != null) {
                    listener.onClick(taskTypeBean.taskType);
                }
            }
        });

        return view;
    }

    class ViewHolder {
        @BindView(R.id.tvType)
        TextView tvType;
        @BindView(R.id.imgSelect)
        ImageView imgSelect;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface FilterTypeListener {
        void onClick(String taskType);
    }
}
