/*
 * Shows WorkerMenu entries as rows with each menu name and opens a screen when a row is tapped.
 * Rows are recycled, and each keeps its ViewHolder as the view tag. A tap checks the entry's
 * authUrl: if it contains "inner", ServiceHistoricalOrderActivity opens with an empty bundle.
 * Otherwise the "sp_service_order_change" preference is set to an empty string and BaseWebActivity
 * opens with the URL under the key "url".
 */
package com.pridezo.worker.mine.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.BaseWebActivity;
import com.pridezo.base.MyBaseAdapter;
import com.pridezo.bean.WorkerMenu;
import com.pridezo.utils.ActivityIntentUtil;
import com.pridezo.utils.SpUtil;
import com.pridezo.worker.mine.R;
import com.pridezo.worker.mine.ui.ServiceHistoricalOrderActivity;

public class MineAdapter extends MyBaseAdapter<WorkerMenu> {

    public MineAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // convertView is null only when the list has no row to reuse; a new row stores its holder
        // as tag so reused rows skip the view lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.mine_item_lv_mine_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The entry is captured as final so the click listener, which is replaced each time the
        // row is rebound, always acts on the entry now shown in this row.
        final WorkerMenu beanData = getList().get(position);
        holder.tvItemName.setText(beanData.menuName);
        convertView.setOnClickListener(v -> {
            // contains is case-sensitive and matches anywhere in the string; authUrl must not be
            // null or the tap throws.
            if (beanData.authUrl.contains("inner")) {//判断是否为内部跳转
                Bundle bd = new Bundle();
                ActivityIntentUtil.readyGo(mContext, ServiceHistoricalOrderActivity.class, bd);
            } else {
                SpUtil.setSpValue("sp_service_order_change", "");
                Bundle bundle = new Bundle();
                bundle.putString("url", beanData.authUrl);
                ActivityIntentUtil.readyGo(mContext, BaseWebActivity.class, bundle);
            }
        });
        return convertView;
    }

    /**
     * Holds the row's name view, filled by ButterKnife from the row passed in.
     */
    class ViewHolder {
        @BindView(R.id.tvItemName)
        TextView tvItemName;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
