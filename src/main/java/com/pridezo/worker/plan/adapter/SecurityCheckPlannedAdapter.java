package com.pridezo.worker.plan.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.SecurityCheckHiddenDanger;

/**
 * Hidden dangers left from the last check: name, ascription and the deadline to improve; the
 * online twin of OffLineSecurityCheckPlannedAdapter, on the same row layout.
 */
public class SecurityCheckPlannedAdapter extends MyBaseAdapter<SecurityCheckHiddenDanger> {

    public SecurityCheckPlannedAdapter(Activity activity) {
        super(activity);
    }

    /**
     * Rows are reused, so the spacer visibility and all three texts are set on every call, not
     * only when the row is inflated.
     */
    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The row is inflated without a parent, so the layout parameters of its root are not
            // applied.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_security_check_planned, null);
        }
        // The first row has no spacer above it.
        convertView.findViewById(R.id.vTopWhite).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        // The three values are shown exactly as the bean holds them, the deadline included, with
        // no formatting here.
        SecurityCheckHiddenDanger item = getList().get(position);
        ((TextView) convertView.findViewById(R.id.tvHiddenDangerName)).setText(item.hiddenDangerName);
        ((TextView) convertView.findViewById(R.id.tvAscription)).setText(item.ascription);
        ((TextView) convertView.findViewById(R.id.tvImproveDeadlineDate)).setText(item.improveDeadlineDate);
        return convertView;
    }
}
