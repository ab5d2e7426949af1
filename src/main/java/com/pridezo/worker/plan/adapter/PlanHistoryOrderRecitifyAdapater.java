/*
 * Shows a RecyclerView list of HdListBean entries. Each row shows the getDeptCheckItemName and
 * getDeptCheckHdName values joined by a slash, plus a rectification status label. swapList
 * replaces the adapter's own list contents and refreshes every row. onBindViewHolder reads that
 * list and reports row taps to an optional OnItemClickListener.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.OrderDetailsBean;

import java.util.ArrayList;

/*
历史订单的隐患隐患

 */
public class PlanHistoryOrderRecitifyAdapater extends RecyclerView.Adapter<PlanHistoryOrderRecitifyAdapater.ViewHolder> {

    private PlanHistoryOrderRecitifyAdapater.OnItemClickListener listener;
    /**
     * The adapter owns this list. swapList copies into it, so later changes to the caller's list
     * are not seen.
     */
    ArrayList<OrderDetailsBean.ScInfoBean.HdListBean> categoryItemsBeans = new ArrayList<>();
    Context mContext;

    public PlanHistoryOrderRecitifyAdapater(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(PlanHistoryOrderRecitifyAdapater.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void swapList(ArrayList<OrderDetailsBean.ScInfoBean.HdListBean> categoryItemsBeans) {
        // Passing null makes addAll throw after the old items have already been cleared.
        this.categoryItemsBeans.clear();
        this.categoryItemsBeans.addAll(categoryItemsBeans);
        this.notifyDataSetChanged();
    }

    @Override
    public PlanHistoryOrderRecitifyAdapater.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the item's layout params without adding it;
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_plan_history_recitify, parent, false);
        PlanHistoryOrderRecitifyAdapater.ViewHolder viewHolder = new PlanHistoryOrderRecitifyAdapater.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final PlanHistoryOrderRecitifyAdapater.ViewHolder viewHolder, int position) {
      viewHolder.tv_cheak_name.setText(categoryItemsBeans.get(position).getDeptCheckItemName()+"/"+categoryItemsBeans.get(position).getDeptCheckHdName());
        // Status 1 shows the not-yet-rectified label and status 2 the rectified one; no other
        // value writes tv_code.
        if (categoryItemsBeans.get(position).getImproveStatus() == 1){
            viewHolder.tv_code.setText("未整改");
        }else if (categoryItemsBeans.get(position).getImproveStatus() == 2){
            viewHolder.tv_code.setText("已整改");
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // getAdapterPosition is read at click time, so the reported index follows
                    // later inserts or removals. It can be RecyclerView.NO_POSITION (-1) if the
                    // item was removed.
                    listener.onItemClick(viewHolder.itemView,viewHolder.getAdapterPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return categoryItemsBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_cheak_name;
        TextView tv_code;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
