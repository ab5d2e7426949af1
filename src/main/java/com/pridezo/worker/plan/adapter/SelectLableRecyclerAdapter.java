/*
 * Feeds a RecyclerView with house labels from a list the caller supplies. Each row shows the
 * label's name and a selection mark, and taps go to an ItemListListener. The adapter keeps the
 * list reference it is given, so the caller's changes to that list show once the RecyclerView
 * rebinds. Nothing here changes the flags.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.FetchCustormerinfoBean;

import java.util.List;

public class SelectLableRecyclerAdapter extends RecyclerView.Adapter<SelectLableRecyclerAdapter.ViewHolder> {
    Context context;
    List<FetchCustormerinfoBean.HouseLabeBean> bean;
    private LayoutInflater mInflater;
    private ItemListListener listener;

    public interface ItemListListener {
         void onClickItem(FetchCustormerinfoBean.HouseLabeBean bean);
    }

    /**
     * bean and listener must not be null: getItemCount calls bean.size(), and the click handler
     * calls the listener without a check.
     */
    public SelectLableRecyclerAdapter(Context context, List<FetchCustormerinfoBean.HouseLabeBean> bean, ItemListListener listener) {
        mInflater = LayoutInflater.from(context);
        this.listener = listener;
        this.bean = bean;
    }

    //创建ViewHolder
    public SelectLableRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = mInflater.inflate(R.layout.selsect_lable_info, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    //设置viewHolder
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

        // Appending an empty string turns the name into text even when it is null, in which case
        // the row shows "null".
        holder.tv_name.setText(bean.get(position).getCategoryLabelName() + "");

        // Flag 1 shows the mark. Any other value uses INVISIBLE, which hides the mark but keeps
        // its space in the layout.
        if (bean.get(position).getFlag() == 1) {
            holder.imgSelect.setVisibility(View.VISIBLE);
        } else {
            holder.imgSelect.setVisibility(View.INVISIBLE);
        }

        // The position captured here is the one at bind time.
        holder.relat_serviceBigClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClickItem(bean.get(position));
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name;
        ImageView imgSelect;
        LinearLayout relat_serviceBigClass;

        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.bigClassTv);
            imgSelect = itemView.findViewById(R.id.imgt);
            relat_serviceBigClass = itemView.findViewById(R.id.relat_serviceBigClass);
        }
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

}
