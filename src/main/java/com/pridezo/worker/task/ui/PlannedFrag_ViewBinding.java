/*
 * Binds the six views of the PlannedFrag layout into the fragment's fields when built with the
 * fragment and its root view, and clears them again in unbind. The constructor keeps the target so
 * that unbind can null each field. Every lookup is a required one, so a layout lacking any of
 * these ids fails while binding instead of leaving a null field behind.
 */
package com.pridezo.worker.task.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class PlannedFrag_ViewBinding implements Unbinder {
  private PlannedFrag target;

  public PlannedFrag_ViewBinding(PlannedFrag target, View source) {
    this.target = target;

    target.tvNoTask = Utils.findRequiredViewAsType(source, R.id.tvNoTask, "field 'tvNoTask'", TextView.class);
    target.rlPlanned = Utils.findRequiredViewAsType(source, R.id.rlPlanned, "field 'rlPlanned'", RelativeLayout.class);
    target.lvPlanned = Utils.findRequiredViewAsType(source, R.id.lvPlanned, "field 'lvPlanned'", LoadMoreListView.class);
    target.pcflPlanned = Utils.findRequiredViewAsType(source, R.id.pcflPlanned, "field 'pcflPlanned'", PtrClassicFrameLayout.class);
    target.tvHu = Utils.findRequiredViewAsType(source, R.id.tvHu, "field 'tvHu'", TextView.class);
    target.tvToPlan = Utils.findRequiredViewAsType(source, R.id.tvToPlan, "field 'tvToPlan'", TextView.class);
  }

  @Override
  public void unbind() {
    PlannedFrag target = this.target;
    // unbind may run only once: the target is cleared before the fields are, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoTask = null;
    target.rlPlanned = null;
    target.lvPlanned = null;
    target.pcflPlanned = null;
    target.tvHu = null;
    target.tvToPlan = null;
  }
}
