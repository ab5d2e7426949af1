/*
 * Shows one cell per week, with its date text and date string, and highlights the week whose
 * getDateStart equals the adapter's date string. The selected week is held only in that field: the
 * constructor seeds it, and a tap replaces it with the tapped bean's getDateStart.
 * notifyDataSetChanged then repaints every cell against the new value, and the listener of
 * interface type pageDateOfWeekBean receives the tapped bean.
 */
package com.pridezo.worker.commonui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.commonui.R;
import com.pridezo.worker.commonui.bean.PageDateOfWeekBean;

/**
 * 首页底部筛选周
 */
public class FilterWeekAdapter extends MyBaseAdapter<PageDateOfWeekBean> {

    /**
     * The callback's type is the nested interface pageDateOfWeekBean, not the bean class; it may
     * be null.
     */
    private pageDateOfWeekBean listener;

    /**
     * The start-date key of the highlighted week; when null, no cell is highlighted.
     */
    private String date;

    public FilterWeekAdapter(Context context, String date, pageDateOfWeekBean listener) {
        super(context);
        this.listener = listener;
        this.date = date;
    }

    @Override
    public View createView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // A cell is inflated only when no recycled view is offered; otherwise the holder comes
            // back from the tag.
            view = LayoutInflater.from(mContext).inflate(R.layout.comon_item_gv_filter_week, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final PageDateOfWeekBean bean = (PageDateOfWeekBean) getList().get(i);
        holder.tvShowDate.setText(bean.getDateText());
        // tvCount shows the bean's getDate text here, not a count as in the day adapters, even
        // though it uses the same view id.
        holder.tvCount.setText(bean.getDate());

        // Matching is on getDateStart, not on the displayed getDate, so two weeks sharing a start
        // value would both be highlighted.
        if (date != null && date.equals(bean.getDateStart())) {
            holder.llItemFilterDate.setBackgroundResource(R.drawable.shape_bg_1a409eff_2radius);
            holder.tvShowDate.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
            holder.tvCount.setBackgroundResource(R.drawable.shape_bg_409eff_ffffff_7radius);
            holder.tvCount.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
        } else {
            holder.llItemFilterDate.setBackgroundResource(R.drawable.shape_bg_f8f8f8_2radius);
            holder.tvShowDate.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
            holder.tvCount.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
            holder.tvCount.setBackgroundResource(R.drawable.shape_bg_e5e5e5_ffffff_7radius);
        }
        holder.llItemFilterDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The start date of the tapped week becomes the key, and the full repaint moves
                // the highlight before the listener is told.
                date = bean.getDateStart();
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onclickItem(bean);
                }
            }
        });
        return view;
    }

    class ViewHolder {
        @BindView(R.id.llItemFilterDate)
        LinearLayout llItemFilterDate;
        @BindView(R.id.tvShowDate)
        TextView tvShowDate;
        @BindView(R.id.tvCount)
        TextView tvCount;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface pageDateOfWeekBean {
        void onclickItem(PageDateOfWeekBean bean);
    }
}
