/*
 * Binds a NotPlanAdapter.ViewHolder to its row's views by id and clears them again on unbind.
 * ButterKnife.bind in the holder's constructor reaches this class through the holder's class name
 * with _ViewBinding appended.
 */
package com.pridezo.worker.task.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;

public class NotPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NotPlanAdapter.ViewHolder target;

    @UiThread
    public NotPlanAdapter$ViewHolder_ViewBinding(NotPlanAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row lacks the id or the view is of another type, so the row
        // inflated by NotPlanAdapter must hold all six views.
        target.checkBoxNotPlan = Utils.findRequiredViewAsType(source, R.id.checkBoxNotPlan, "field 'checkBoxNotPlan'", CheckBox.class);
        target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tvPlan, "field 'tvPlan'", TextView.class);
        target.tv_colect = Utils.findRequiredViewAsType(source, R.id.tv_colect, "field 'tv_colect'", TextView.class);
        target.tvauditopinion = Utils.findRequiredViewAsType(source, R.id.tvauditopinion, "field 'tvauditopinion'", TextView.class);
        target.tvdismissreason = Utils.findRequiredViewAsType(source, R.id.tvdismissreason, "field 'tvdismissreason'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NotPlanAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.checkBoxNotPlan = null;
        target.tvPlan = null;
        target.tv_colect = null;
        target.tvauditopinion = null;
        target.tvdismissreason = null;
        target.bottom = null;
    }
}
