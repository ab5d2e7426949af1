/*
 * Feeds a RecyclerView from an adapter-owned list of HdListBean items. Each row shows the
 * getDeptCheckItemName and getDeptCheckHdName values joined by a slash, plus a rectification
 * status label. swapList replaces the contents and refreshes all rows, and taps are reported to
 * the OnItemClickListener if one is set.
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
整改添加隐患项目
 */
public class RecitifyAdapater extends RecyclerView.Adapter<RecitifyAdapater.ViewHolder> {

    private OnItemClickListener listener;
    /**
     * swapList copies into this list rather than keeping the caller's, so the caller's list may
     * change afterwards without affecting the adapter.
     */
    ArrayList<OrderDetailsBean.ScInfoBean.HdListBean> categoryItemsBeans = new ArrayList<>();
    Context mContext;

    public RecitifyAdapater(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void swapList(ArrayList<OrderDetailsBean.ScInfoBean.HdListBean> categoryItemsBeans) {
        this.categoryItemsBeans.clear();
        this.categoryItemsBeans.addAll(categoryItemsBeans);
        this.notifyDataSetChanged();
    }

    @Override
    public RecitifyAdapater.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false keeps the item's layout params and leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_recitify, parent, false);
        RecitifyAdapater.ViewHolder viewHolder = new RecitifyAdapater.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecitifyAdapater.ViewHolder viewHolder, int position) {
     viewHolder.tv_cheak_name.setText(categoryItemsBeans.get(position).getDeptCheckItemName()+"/"+categoryItemsBeans.get(position).getDeptCheckHdName());
     // Status 1 and status 2 pick the two labels; for example, a bean with improveStatus 2 shows
     // 已整改.
     if (categoryItemsBeans.get(position).getImproveStatus() == 1){
         viewHolder.tv_code.setText("未整改");
     }else if (categoryItemsBeans.get(position).getImproveStatus() == 2){
         viewHolder.tv_code.setText("已整改");
     }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read when the row is clicked, not captured at bind, so it
                    // stays correct after moves. It may be RecyclerView.NO_POSITION for a removed
                    // item.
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
