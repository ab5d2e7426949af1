/*
 * Binds the nine annotated view fields of NotPlanFrag to views found by id in the inflated layout,
 * and clears them again on unbind.
 */
package com.pridezo.worker.task.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.loadingview.LoadMoreListView;

public class NotPlanFrag_ViewBinding implements Unbinder {
  private NotPlanFrag target;

  public NotPlanFrag_ViewBinding(NotPlanFrag target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type. The quoted
    // field name is used in that failure message.
    target.tvNoTask = Utils.findRequiredViewAsType(source, R.id.tvNoTask, "field 'tvNoTask'", TextView.class);
    target.rlPlanned = Utils.findRequiredViewAsType(source, R.id.rlPlanned, "field 'rlPlanned'", RelativeLayout.class);
    target.lvNotPlan = Utils.findRequiredViewAsType(source, R.id.lvNotPlan, "field 'lvNotPlan'", LoadMoreListView.class);
    target.pcflNotPlan = Utils.findRequiredViewAsType(source, R.id.pcflNotPlan, "field 'pcflNotPlan'", PtrClassicFrameLayout.class);
    target.cbPageSelect = Utils.findRequiredViewAsType(source, R.id.cbPageSelect, "field 'cbPageSelect'", CheckBox.class);
    target.tvHu = Utils.findRequiredViewAsType(source, R.id.tvHu, "field 'tvHu'", TextView.class);
    target.tvArrangePlan = Utils.findRequiredViewAsType(source, R.id.tvArrangePlan, "field 'tvArrangePlan'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rlBottom, "field 'rlBottom'", RelativeLayout.class);
    target.tvGetItRightNow = Utils.findRequiredViewAsType(source, R.id.tvGetItRightNow, "field 'tvGetItRightNow'", TextView.class);
  }

  /**
   * Unbinding works only once. target is nulled before the fields, so a second call throws
   * IllegalStateException. Nulling the fields stops the fragment from holding the old views.
   */
  @Override
  public void unbind() {
    NotPlanFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoTask = null;
    target.rlPlanned = null;
    target.lvNotPlan = null;
    target.pcflNotPlan = null;
    target.cbPageSelect = null;
    target.tvHu = null;
    target.tvArrangePlan = null;
    target.rlBottom = null;
    target.tvGetItRightNow = null;
  }
}
