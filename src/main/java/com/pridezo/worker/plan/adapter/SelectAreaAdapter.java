/*
 * Lists AreaBean entries by communityName and reports the tapped row's bean to a
 * SelectAreaListener. createView reuses the row's ViewHolder from the view tag and sets a new
 * click listener on each bind.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.AreaBean;

public class SelectAreaAdapter extends MyBaseAdapter<AreaBean> {

    private SelectAreaListener listener;

    public interface SelectAreaListener {

        /**
         * Receives the bean shown in the tapped row.
         */
        void mClickItem(AreaBean bean);
    }

    public SelectAreaAdapter(Context context, SelectAreaListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // New rows are inflated and bound once, and the holder is stored in the tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.customer_house_info, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AreaBean bean = getList().get(i);

        holder.tv_name.setText(bean.communityName);

        // Replaced on every bind, so a recycled row reports the bean now at index i. With a null
        // listener the tap does nothing.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.mClickItem(bean);
                }
            }
        });

        return convertView;
    }


    class ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
