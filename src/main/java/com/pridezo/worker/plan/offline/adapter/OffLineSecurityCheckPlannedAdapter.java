/*
 * Lists a house's hidden dangers one per row, showing the danger name, who the danger is ascribed
 * to, and the formatted improveConfirmDate. createView reuses or inflates a row, then fills it
 * from the entity at that position in getList().
 */
package com.pridezo.worker.plan.offline.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.DateUtils;
import com.pridezo.worker.offline.storage.constant.EnumHiddenDangerAscription;
import com.pridezo.worker.offline.storage.entity.HouseHiddenDangerEntity;
import com.pridezo.worker.plan.R;

public class OffLineSecurityCheckPlannedAdapter extends MyBaseAdapter<HouseHiddenDangerEntity> {

    public OffLineSecurityCheckPlannedAdapter(Context context) {
        super(context);
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if(convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_security_check_planned,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The top spacer is hidden only on the first row. The else branch is needed because a
        // reused row may have come from position 0.
        if (position == 0) {
            holder.vTopWhite.setVisibility(View.GONE);
        } else {
            holder.vTopWhite.setVisibility(View.VISIBLE);
        }

        HouseHiddenDangerEntity item = getList().get(position);
        holder.tvHiddenDangerName.setText(item.hdName);

        // hdAscription must be non-null. It is compared with the COMPANY and USER codes, and the
        // matching description is shown. Any other value leaves the text unset, so a reused row
        // keeps its previous label.
        if(item.hdAscription.equals(EnumHiddenDangerAscription.COMPANY.getCode())) {
            holder.tvAscription.setText(EnumHiddenDangerAscription.COMPANY.getDesc());
        } else if(item.hdAscription.equals(EnumHiddenDangerAscription.USER.getCode())) {
            holder.tvAscription.setText(EnumHiddenDangerAscription.USER.getDesc());
        }

        holder.tvImproveDeadlineDate.setText(DateUtils.getFormatDateDefault(item.improveConfirmDate));

        return convertView;
    }

    class ViewHolder {
        View vTopWhite;
        TextView tvHiddenDangerName;
        TextView tvAscription;
        TextView tvImproveDeadlineDate;

        ViewHolder(View view) {
            ButterKnife.bind(this,view);
        }
    }
}
