/*
 * Supplies RecyclerView rows for a list of category items, inflating one result layout per item
 * and binding its TextView through ButterKnife. The row count follows the list's size.
 * onBindViewHolder writes nothing into the row, so each row shows only what the layout itself
 * contains.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.OrderDetailsBean;

import java.util.List;

public class RecitifyResultAdapter extends RecyclerView.Adapter<RecitifyResultAdapter.ViewHolder> {

    Context mContext;
    List<OrderDetailsBean.CategoryItemsBean> categoryItemsBeans;

    /**
     * The list is kept by reference, and getItemCount reads its size on each call; a null list
     * makes getItemCount throw.
     */
    public RecitifyResultAdapter(Context mContext, List<OrderDetailsBean.CategoryItemsBean> categoryItemsBeans) {
        this.categoryItemsBeans = categoryItemsBeans;
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_recitify_result, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return categoryItemsBeans.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cheak_name)
        TextView tv_cheak_name;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
