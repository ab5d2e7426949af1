/*
 * Butter Knife view binding for ArrangeTaskActivity: the constructor looks up each view by its
 * resource id inside a source view and writes it into the activity's matching field, cast to the
 * field's declared type. unbind later sets all those fields back to null. The one-argument
 * constructor searches the window's decor view, so it only finds these views once the activity's
 * content layout has been set. A binding can be unbound once; a second unbind throws.
 */
package com.pridezo.worker.task.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.XViewPager;
import com.pridezo.worker.task.R;
import com.google.android.flexbox.FlexboxLayout;

public class ArrangeTaskActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, kept only until unbind; null marks the bindings as already cleared.
   */
  private ArrangeTaskActivity target;

  /**
   * Uses the window's whole decor view as the search root, so every id below must exist somewhere
   * in the activity's inflated layout.
   */
  public ArrangeTaskActivity_ViewBinding(ArrangeTaskActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is a required lookup: an id missing from source, or a view of another class,
   * makes Butter Knife fail here rather than leave a null field.
   */
  public ArrangeTaskActivity_ViewBinding(ArrangeTaskActivity target, View source) {
    this.target = target;

    target.llLoadingTargetView = Utils.findRequiredViewAsType(source, R.id.llLoadingTargetView, "field 'llLoadingTargetView'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tvCancel, "field 'tvCancel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.vpArrangeTask = Utils.findRequiredViewAsType(source, R.id.vpArrangeTask, "field 'vpArrangeTask'", XViewPager.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.fblTag = Utils.findRequiredViewAsType(source, R.id.fblTag, "field 'fblTag'", FlexboxLayout.class);
    target.tvNotPlanDes = Utils.findRequiredViewAsType(source, R.id.tvNotPlanDes, "field 'tvNotPlanDes'", TextView.class);
    target.tvUnplannedCount = Utils.findRequiredViewAsType(source, R.id.tvUnplannedCount, "field 'tvUnplannedCount'", TextView.class);
    // Bound with findRequiredView and no cast because the field is typed as a plain View.
    target.vLineNotPlan = Utils.findRequiredView(source, R.id.vLineNotPlan, "field 'vLineNotPlan'");
    target.llNotPlan = Utils.findRequiredViewAsType(source, R.id.llNotPlan, "field 'llNotPlan'", LinearLayout.class);
    target.tvPlannedDes = Utils.findRequiredViewAsType(source, R.id.tvPlannedDes, "field 'tvPlannedDes'", TextView.class);
    target.tvPlannedCount = Utils.findRequiredViewAsType(source, R.id.tvPlannedCount, "field 'tvPlannedCount'", TextView.class);
    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    // Like vLineNotPlan, a plain View, so no type check is made.
    target.vLinePlanned = Utils.findRequiredView(source, R.id.vLinePlanned, "field 'vLinePlanned'");
    target.llPlanned = Utils.findRequiredViewAsType(source, R.id.llPlanned, "field 'llPlanned'", LinearLayout.class);
    target.imgLabel = Utils.findRequiredViewAsType(source, R.id.imgLabel, "field 'imgLabel'", ImageView.class);
    target.imgAddress = Utils.findRequiredViewAsType(source, R.id.imgAddress, "field 'imgAddress'", ImageView.class);
  }

  @Override
  public void unbind() {
    ArrangeTaskActivity target = this.target;
    // Guards against a second unbind, which would otherwise silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
    this.target = null;

    // Nulling every view field lets the activity stop holding its views after unbind.
    target.llLoadingTargetView = null;
    target.tvTitle = null;
    target.llSearch = null;
    target.tvCancel = null;
    target.tvAddress = null;
    target.vpArrangeTask = null;
    target.tvTaskName = null;
    target.fblTag = null;
    target.tvNotPlanDes = null;
    target.tvUnplannedCount = null;
    target.vLineNotPlan = null;
    target.llNotPlan = null;
    target.tvPlannedDes = null;
    target.tvPlannedCount = null;
    target.tvLabel = null;
    target.vLinePlanned = null;
    target.llPlanned = null;
    target.imgLabel = null;
    target.imgAddress = null;
  }
}
