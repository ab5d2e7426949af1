/*
 * Shows one community's building numbers as selectable chips, with a single selection. Selection
 * lives in each item's isSelect flag. A click clears every item in the list, marks the clicked
 * one, redraws the whole list, then reports the parent community and the clicked building to the
 * listener.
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

public class AddressServiceAdapter extends MyBaseAdapter<HomePageAddressConditionBean.CustomBuildingNo> {
    /**
     * Passed back unchanged with every click, so the listener knows which community the building
     * belongs to.
     */
    private HomePageAddressConditionBean communityListBean;
    private MyOnClickListener listener;

    public AddressServiceAdapter(Context mContext, HomePageAddressConditionBean communityListBean, MyOnClickListener listener) {
        super(mContext);
        this.communityListBean = communityListBean;
        this.listener = listener;

    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Inflates only when there is no recycled view; the holder rides on the view's tag for
        // reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.common_item_gv_filter_address, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();

        }
        final HomePageAddressConditionBean.CustomBuildingNo bean = (HomePageAddressConditionBean.CustomBuildingNo) getList().get(position);
        // Colours come from isSelect, so a recycled view is repainted for its new item.
        if (bean.isSelect) {
            viewHolder.tvName.setBackgroundResource(R.drawable.shape_bg_409eff_ffffff_3radius);
            viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_409eff));
        } else {
            viewHolder.tvName.setBackgroundResource(R.drawable.shape_bg_e5e5e5_ffffff_3radius);
            viewHolder.tvName.setTextColor(ContextCompat.getColor(mContext, R.color.c_666666));
        }
        // Set on every bind, so a recycled view's click targets the item now at this position.
        viewHolder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This loop variable shadows the captured bean only inside the loop; the line
                // after it marks the clicked item.
                for (HomePageAddressConditionBean.CustomBuildingNo bean : getList()) {
                    bean.isSelect = false;
                }
                bean.isSelect = true;
                // Redraws all rows so the previously selected chip loses its highlight.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onClick(communityListBean, bean);
                }
            }
        });

        viewHolder.tvName.setText(bean.buildingNoStr);
        return convertView;
    }

    public interface MyOnClickListener {
        void onClick(HomePageAddressConditionBean communityListBean, HomePageAddressConditionBean.CustomBuildingNo buildingNoBean);
    }

    class ViewHolder {
        @BindView(R.id.tvName)
        TextView tvName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
