/*
 * Each cell shows a community name, styled as chosen or not from the bean's isSelect. A tap clears
 * isSelect on every bean in the list, sets it on the tapped one, redraws the grid and hands that
 * bean to the listener. The static row helper builds or reuses a cell and is shared with the
 * building grid, so the two grids look and act alike.
 */
package com.pridezo.worker.commonui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.commonui.R;
import com.pridezo.worker.commonui.bean.SelectableAddressRespVO;

/**
 * A single-choice grid of the plan's communities, labelled with their names.
 */
public class FilterAddressAdapter extends MyBaseAdapter<SelectableAddressRespVO.CommunityListBean> {
    private MyOnClickListener listener;

    public FilterAddressAdapter(Context context, MyOnClickListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        final SelectableAddressRespVO.CommunityListBean bean = getList().get(position);
        // The lambda captures this position's bean, and a new one is set each time row runs, so a
        // recycled cell never acts for the bean it showed before.
        return row(mContext, convertView, bean.communityName, bean.isSelect, v -> {
            for (SelectableAddressRespVO.CommunityListBean item : getList()) {
                item.isSelect = false;
            }
            bean.isSelect = true;
            notifyDataSetChanged();
            if (listener != null) {
                listener.onClick(bean);
            }
        });
    }

    /**
     * A row of a single-choice grid, this one's or FilterAddressBuildingAdapter's: the name, styled
     * as chosen or not, and what a tap does.
     */
    static View row(Context context, View convertView, String name, boolean chosen, View.OnClickListener choose) {
        // A cell is inflated only when no recycled view is given; otherwise its background,
        // colour, text and click listener are all overwritten below.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.common_item_gv_filter_address, null);
        }
        TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
        tvName.setBackgroundResource(chosen ? R.drawable.shape_bg_409eff_ffffff_3radius : R.drawable.shape_bg_e5e5e5_ffffff_3radius);
        tvName.setTextColor(ContextCompat.getColor(context, chosen ? R.color.c_409eff : R.color.c_666666));
        tvName.setText(name);
        tvName.setOnClickListener(choose);
        return convertView;
    }

    public interface MyOnClickListener {
        void onClick(SelectableAddressRespVO.CommunityListBean bean);
    }
}
