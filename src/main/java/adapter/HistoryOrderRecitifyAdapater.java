/*
 * Lists OrderDetailsBean.HdListBean entries as rows that show two names and a status label.
 * swapList replaces the adapter's own copy of the data and refreshes the list. A tap on a row goes
 * to an optional OnItemClickListener with the row's current adapter position.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.R;
import com.pridezo.bean.OrderDetailsBean;

import java.util.ArrayList;

public class HistoryOrderRecitifyAdapater extends RecyclerView.Adapter<HistoryOrderRecitifyAdapater.ViewHolder> {
    Context mContext;
    private OnItemClickListener listener;
    /**
     * swapList copies into this list, so the caller's list can change afterward without affecting
     * the rows.
     */
    ArrayList<OrderDetailsBean.HdListBean>categoryItemsBeans = new ArrayList<>();

    public HistoryOrderRecitifyAdapater(Context context) {
        this.mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view,int position);
    }

    public void swapList(ArrayList<OrderDetailsBean.HdListBean> categoryItemsBeanArrayList) {
        // A null argument makes addAll throw after the list has already been cleared.
        categoryItemsBeans.clear();
        categoryItemsBeans.addAll(categoryItemsBeanArrayList);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //填充view
        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_history_recitify, parent, false);
        //返回自定义的ViewHolder
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The row text joins deptCheckItemName and deptCheckHdName with a slash, so names A and B
        // give "A/B".
        viewHolder.tv_cheak_name.setText(categoryItemsBeans.get(position).deptCheckItemName+"/"+
                categoryItemsBeans.get(position).deptCheckHdName);

        // Status 1 and status 2 each set their own label, and any other value leaves the text of
        // tv_code as it was.
        if (categoryItemsBeans.get(position).improveStatus==1){
            viewHolder.tv_code.setText("未整改");
        }else if (categoryItemsBeans.get(position).improveStatus==2){
            viewHolder.tv_code.setText("已整改");
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // getAdapterPosition is read at click time rather than using the bound
                    // position, so the reported index follows later inserts or removals.
                    listener.onItemClick(viewHolder.itemView, viewHolder.getAdapterPosition());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return categoryItemsBeans.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cheak_name)
        TextView tv_cheak_name;
        @BindView(R.id.tv_code)
        TextView tv_code;



        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
