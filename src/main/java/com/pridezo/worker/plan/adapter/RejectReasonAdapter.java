/*
 * Shows reject reasons in a list view as a single-choice list of check boxes. Each row's checked
 * state mirrors the reason's isSelect flag. Tapping a row clears the flag on every reason, sets it
 * on the tapped one, redraws the list and passes that reason to the listener.
 */
package com.pridezo.worker.plan.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.base.MyBaseAdapter;
import com.pridezo.worker.plan.R;
import com.pridezo.worker.plan.bean.RejectReason;

/**
 * 拒絕原因
 *
 */
public class RejectReasonAdapter extends MyBaseAdapter<RejectReason> {
    private RejectReasonListener listener;

    public RejectReasonAdapter(Context context, RejectReasonListener listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public View createView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Rows are reused through the holder stored in the view's tag. Inflating with a null
        // parent means the item layout's root layout params are not applied.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_lv_reject_reason, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        final RejectReason rejectReason = getList().get(position);
        if (rejectReason.isSelect) {
            viewHolder.cbReason.setChecked(true);
        } else {
            viewHolder.cbReason.setChecked(false);
        }
        viewHolder.cbReason.setText(rejectReason.reasonName);
        // A new listener is set on every bind so that it captures this position's reason, not the
        // reason a recycled view first showed.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing every flag first ensures that at most one reason is selected after the
                // tap.
                for (RejectReason re : getList()) {
                    re.isSelect = false;
                }
                rejectReason.isSelect = true;
                notifyDataSetChanged();
                // The listener is optional; without it, the tap only changes the selection.
                if (listener != null)
                    listener.onClick(rejectReason);
            }
        });
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.cbReason)
        CheckBox cbReason;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public interface RejectReasonListener {
        void onClick(RejectReason rejectReason);
    }
}
