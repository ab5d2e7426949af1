/*
 * Lists communities as selectable chips labelled with the community name, allowing one selection
 * at a time. A click clears isSelect on every community in the list, sets it on the clicked one,
 * redraws the list and passes the clicked community to the listener.
 */
package com.pridezo.worker.commonui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.commonui.R;
import com.pridezo.worker.commonui.bean.HomePageAddressConditionBean;

public class AddressServiceBuildingAdapter extends MyBaseAdapter<HomePageAddressConditionBean> {
    private MyOnClickListener listener;

    public AddressServiceBuildingAdapter(Context context, MyOnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only without a recycled view; otherwise the holder comes back from the view's
        // tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.common_item_gv_filter_address, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        final HomePageAddressConditionBean bean = (HomePageAddressConditionBean) getList().get(position);
        // The highlight follows isSelect, so a reused view is repainted for its new item.
        if (bean.isSelect) {
            viewHolder.tvName.setBackgroundResource(R.drawable.shape_bg_409eff_ffffff_3radius);
            viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
        } else {
            viewHolder.tvName.setBackgroundResource(R.drawable.shape_bg_e5e5e5_ffffff_3radius);
            viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        }
        viewHolder.tvName.setText(bean.getCommunityName());
        // Replaced on each bind, so a recycled view's click refers to the item bound last.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop's bean shadows the captured one only within the loop; the next line
                // marks the clicked community.
                for (HomePageAddressConditionBean bean : getList()) {
                    bean.isSelect = false;
                }
                bean.isSelect = true;
                // Redraws every row so the old selection's highlight is cleared.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onClick(bean);
                }
            }
        });

        return convertView;
    }

    public interface MyOnClickListener {
        void onClick(HomePageAddressConditionBean bean);
    }

    class ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
