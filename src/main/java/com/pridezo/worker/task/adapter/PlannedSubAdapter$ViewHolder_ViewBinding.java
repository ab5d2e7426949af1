/*
 * Binds a PlannedSubAdapter.ViewHolder to one child row's views by id and clears them again;
 * ButterKnife.bind in the holder's constructor reaches this class through the holder's class name
 * plus _ViewBinding. Its six fields match those of the NotPlanAdapter holder, since both adapters
 * inflate task_item_lv_notplan.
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

public class PlannedSubAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PlannedSubAdapter.ViewHolder target;

    @UiThread
    public PlannedSubAdapter$ViewHolder_ViewBinding(PlannedSubAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type.
        target.checkBoxNotPlan = Utils.findRequiredViewAsType(source, R.id.checkBoxNotPlan, "field 'checkBoxNotPlan'", CheckBox.class);
        target.tvPlan = Utils.findRequiredViewAsType(source, R.id.tvPlan, "field 'tvPlan'", TextView.class);
        target.tv_colect = Utils.findRequiredViewAsType(source, R.id.tv_colect, "field 'tv_colect'", TextView.class);
        target.tvauditopinion = Utils.findRequiredViewAsType(source, R.id.tvauditopinion, "field 'tvauditopinion'", TextView.class);
        target.tvdismissreason = Utils.findRequiredViewAsType(source, R.id.tvdismissreason, "field 'tvdismissreason'", TextView.class);
        target.bottom = Utils.findRequiredViewAsType(source, R.id.bottom, "field 'bottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PlannedSubAdapter.ViewHolder target = this.target;
        // unbind works only once; target is cleared first so a repeat call throws.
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
