/*
 * Binds a PlannedAdapter.ViewHolder to the views of one group row, namely a top spacer, the group
 * check box, the count, the date and the nested child list, and clears them again on unbind.
 */
package com.pridezo.worker.task.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.task.R;

public class PlannedAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PlannedAdapter.ViewHolder target;

    @UiThread
    public PlannedAdapter$ViewHolder_ViewBinding(PlannedAdapter.ViewHolder target, View source) {
        this.target = target;

        // vTopWhite is looked up as a plain View since only its visibility is used; the other
        // lookups also check the type and throw on a mismatch.
        target.vTopWhite = Utils.findRequiredView(source, R.id.vTopWhite, "field 'vTopWhite'");
        target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cbCheckAll, "field 'cbCheckAll'", CheckBox.class);
        target.tvAllHu = Utils.findRequiredViewAsType(source, R.id.tvAllHu, "field 'tvAllHu'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
        target.lvPlannedSub = Utils.findRequiredViewAsType(source, R.id.lvPlannedSub, "field 'lvPlannedSub'", ListViewForScrollView.class);
    }

    @Override
    public void unbind() {
        PlannedAdapter.ViewHolder target = this.target;
        // Guards against a second call after target was cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vTopWhite = null;
        target.cbCheckAll = null;
        target.tvAllHu = null;
        target.tvDate = null;
        target.lvPlannedSub = null;
    }
}
