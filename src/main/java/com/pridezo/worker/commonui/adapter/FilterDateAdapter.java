/*
 * Shows one cell per planned day, with its label and a finished/total count, and highlights the
 * day whose selected-date key equals the adapter's date string. Selection is one field rather than
 * a flag on each bean: the constructor seeds it, and a tap replaces it with that cell's
 * getSelectedDate value. notifyDataSetChanged then repaints every cell against the new value, and
 * the FilterDateAdListener receives the tapped bean.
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
import com.pridezo.worker.commonui.bean.PlanDateBean;

/**
 * 首页底部筛选时间
 */
public class FilterDateAdapter extends MyBaseAdapter<PlanDateBean> {
    private FilterDateAdListener listener;
    /**
     * The key of the highlighted day, compared with each bean's getSelectedDate; when null, no
     * cell is highlighted.
     */
    private String date;

    public FilterDateAdapter(Context context, String currentTimeDate, FilterDateAdListener listener) {
        super(context);
        this.listener = listener;
        this.date = currentTimeDate;
    }

    @Override
    public View createView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // With no recycled view, a cell is inflated and its holder is kept as the tag;
            // otherwise the stored holder is reused.
            view = LayoutInflater.from(mContext).inflate(R.layout.comon_item_gv_filter_date, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final PlanDateBean bean = (PlanDateBean) getList().get(i);
        holder.tvShowDate.setText(bean.getShowDate());
        // The count reads finished then total; for example, 3 finished of 5 gives "3/5".
        holder.tvCount.setText(bean.getFinishedCount() + "/" + bean.getTotalCount());

        // The null check comes first because the constructor may be given null. Every bean whose
        // key equals date is highlighted, so duplicate keys light up more than one cell.
        if (date != null && date.equals(bean.getSelectedDate())) {
            // Both branches set all four properties, so a recycled cell never keeps the previous
            // day's colors.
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
                // The key is stored rather than the position, so after the list is refilled, the
                // highlight follows any bean with the same key.
                date = bean.getSelectedDate();
                // All cells are repainted so the previous day loses its highlight before the
                // listener is called.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onclickItem(bean);
                }
            }
        });
        return view;
    }

    public interface FilterDateAdListener {
        void onclickItem(PlanDateBean bean);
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
}
