/*
 * Wires a MeterReadingAdapter.ViewHolder to the views of one list row and later releases them.
 * ButterKnife.bind in the holder's constructor reaches this class through the holder's class name
 * with _ViewBinding appended, and this constructor fills each holder field from the row by id.
 */
package com.pridezo.worker.task.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;

public class MeterReadingAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the same holder; the first unbind sets it to null, and that is what
     * the repeat-call check tests.
     */
    private MeterReadingAdapter.ViewHolder target;

    @UiThread
    public MeterReadingAdapter$ViewHolder_ViewBinding(MeterReadingAdapter.ViewHolder target,
                                                      View source) {
        this.target = target;

        // findRequiredViewAsType throws if the row lacks the id or the view has another type, so
        // the inflated row must contain all seven views.
        target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
        target.tvStartAndEndDate = Utils.findRequiredViewAsType(source, R.id.tvStartAndEndDate, "field 'tvStartAndEndDate'", TextView.class);
        target.tvUnplannedCout = Utils.findRequiredViewAsType(source, R.id.tvUnplannedCout, "field 'tvUnplannedCout'", TextView.class);
        target.tvPlannedCount = Utils.findRequiredViewAsType(source, R.id.tvPlannedCount, "field 'tvPlannedCount'", TextView.class);
        target.tvFinishedCount = Utils.findRequiredViewAsType(source, R.id.tvFinishedCount, "field 'tvFinishedCount'", TextView.class);
        target.btnArrangePlan = Utils.findRequiredViewAsType(source, R.id.btnArrangePlan, "field 'btnArrangePlan'", Button.class);
    }

    @Override
    public void unbind() {
        MeterReadingAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTaskName = null;
        target.tvTotal = null;
        target.tvStartAndEndDate = null;
        target.tvUnplannedCout = null;
        target.tvPlannedCount = null;
        target.tvFinishedCount = null;
        target.btnArrangePlan = null;
    }
}
