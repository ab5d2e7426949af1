/*
 * Shows one cell per date condition, with its date text and a finished/total order count, and
 * highlights the cell whose getDate value equals the adapter's date string. The highlight is held
 * in that one field: the constructor seeds it, and a tap overwrites it with the tapped bean's
 * getDate. notifyDataSetChanged then repaints every cell against the new value, and the
 * FilterDateAdListener receives the tapped bean. Beans carry no selection state of their own.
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
import com.pridezo.worker.commonui.bean.HomePageDateConditionBean;

/**
 * 首页底部筛选时间(新服务)
 */
public class FilterDateServiceAdapter extends MyBaseAdapter<HomePageDateConditionBean> {

    private FilterDateAdListener listener;

    /**
     * The date key of the highlighted cell; when null, no cell matches and nothing is highlighted.
     */
    private String date;

    public FilterDateServiceAdapter(Context context, String date, FilterDateAdListener listener) {
        super(context);
        this.listener = listener;
        this.date = date;
    }

    @Override
    public View createView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            // Cells are inflated only when no recycled view is offered; otherwise the holder is
            // taken back from the view's tag.
            view = LayoutInflater.from(mContext).inflate(R.layout.comon_item_gv_filter_date, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final HomePageDateConditionBean bean = (HomePageDateConditionBean) getList().get(i);
        holder.tvShowDate.setText(bean.getDateText());
        // Finished orders come first; for example, 2 finished of 7 total shows "2/7".
        holder.tvCount.setText(bean.getFinishedOrderCount() + "/" + bean.getTotalOrderCount());

        // The null check guards against a null date from the constructor. Beans sharing the same
        // getDate value would all be highlighted.
        if (date != null && date.equals(bean.getDate())) {
            holder.llItemFilterDate.setBackgroundResource(R.drawable.shape_bg_1a409eff_2radius);
            holder.tvShowDate.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
            holder.tvCount.setBackgroundResource(R.drawable.shape_bg_409eff_ffffff_7radius);
            holder.tvCount.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
        } else {
            // The unselected branch resets every property the selected branch sets, so a reused
            // cell is fully repainted.
            holder.llItemFilterDate.setBackgroundResource(R.drawable.shape_bg_f8f8f8_2radius);
            holder.tvShowDate.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
            holder.tvCount.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
            holder.tvCount.setBackgroundResource(R.drawable.shape_bg_e5e5e5_ffffff_7radius);
        }
        holder.llItemFilterDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new key replaces the old one, so at most one key is selected at a time, even
                // if several beans share it.
                date = bean.getDate();
                // All cells are redrawn so the previous cell loses its highlight before the
                // listener runs.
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

    public interface FilterDateAdListener {
        void onclickItem(HomePageDateConditionBean dateConditionBean);
    }
}
