/*
 * Binds the thirteen views of a security-check task row into the holder's fields by resource id,
 * covering the task name, tag flexbox, count texts and their captions, the action button and the
 * review section. It releases them again on unbind. Construction must come before unbind, and
 * unbind may run only once.
 */
package com.pridezo.worker.task.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;
import com.google.android.flexbox.FlexboxLayout;

public class SecurityCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private SecurityCheckAdapter.ViewHolder target;

  public SecurityCheckAdapter$ViewHolder_ViewBinding(SecurityCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup throws when source has no view with that id or the view has another type, such
    // as fblTag not being a FlexboxLayout. The quoted name identifies the field in that message.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.fblTag = Utils.findRequiredViewAsType(source, R.id.fblTag, "field 'fblTag'", FlexboxLayout.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tvTotal, "field 'tvTotal'", TextView.class);
    target.tvStartAndEndDate = Utils.findRequiredViewAsType(source, R.id.tvStartAndEndDate, "field 'tvStartAndEndDate'", TextView.class);
    target.tvUnplannedCoutDes = Utils.findRequiredViewAsType(source, R.id.tvUnplannedCoutDes, "field 'tvUnplannedCoutDes'", TextView.class);
    target.tvPlannedCountDes = Utils.findRequiredViewAsType(source, R.id.tvPlannedCountDes, "field 'tvPlannedCountDes'", TextView.class);
    target.tvUnplannedCout = Utils.findRequiredViewAsType(source, R.id.tvUnplannedCout, "field 'tvUnplannedCout'", TextView.class);
    target.tvPlannedCount = Utils.findRequiredViewAsType(source, R.id.tvPlannedCount, "field 'tvPlannedCount'", TextView.class);
    target.tvFinishedCount = Utils.findRequiredViewAsType(source, R.id.tvFinishedCount, "field 'tvFinishedCount'", TextView.class);
    target.btnArrangePlan = Utils.findRequiredViewAsType(source, R.id.btnArrangePlan, "field 'btnArrangePlan'", Button.class);
    target.tvFinishedReviewCount = Utils.findRequiredViewAsType(source, R.id.tvFinishedReviewCount, "field 'tvFinishedReviewCount'", TextView.class);
    target.ll_deliveryMode_Review = Utils.findRequiredViewAsType(source, R.id.ll_deliveryMode_Review, "field 'll_deliveryMode_Review'", LinearLayout.class);
    target.tvTotalNoView = Utils.findRequiredViewAsType(source, R.id.tvTotalNoView, "field 'tvTotalNoView'", TextView.class);
  }

  @Override
  public void unbind() {
    SecurityCheckAdapter.ViewHolder target = this.target;
    // Guards against a repeat unbind; the holder reference is dropped before its fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the row's views be released even if the holder itself lives on.
    target.tvTaskName = null;
    target.fblTag = null;
    target.tvTotal = null;
    target.tvStartAndEndDate = null;
    target.tvUnplannedCoutDes = null;
    target.tvPlannedCountDes = null;
    target.tvUnplannedCout = null;
    target.tvPlannedCount = null;
    target.tvFinishedCount = null;
    target.btnArrangePlan = null;
    target.tvFinishedReviewCount = null;
    target.ll_deliveryMode_Review = null;
    target.tvTotalNoView = null;
  }
}
