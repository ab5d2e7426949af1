/*
 * Binds and releases the four view fields of the planned hidden-danger row holder. The constructor
 * looks up each field in the inflated row by resource id, keeping vTopWhite as a plain View and
 * casting the rest to TextView. unbind nulls them and throws if it is called a second time.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OffLineSecurityCheckPlannedAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffLineSecurityCheckPlannedAdapter.ViewHolder target;

  public OffLineSecurityCheckPlannedAdapter$ViewHolder_ViewBinding(
      OffLineSecurityCheckPlannedAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id makes these lookups throw with the quoted field name, so the layout must define
    // all four views.
    target.vTopWhite = Utils.findRequiredView(source, R.id.vTopWhite, "field 'vTopWhite'");
    target.tvHiddenDangerName = Utils.findRequiredViewAsType(source, R.id.tvHiddenDangerName, "field 'tvHiddenDangerName'", TextView.class);
    target.tvAscription = Utils.findRequiredViewAsType(source, R.id.tvAscription, "field 'tvAscription'", TextView.class);
    target.tvImproveDeadlineDate = Utils.findRequiredViewAsType(source, R.id.tvImproveDeadlineDate, "field 'tvImproveDeadlineDate'", TextView.class);
  }

  @Override
  public void unbind() {
    OffLineSecurityCheckPlannedAdapter.ViewHolder target = this.target;
    // Clearing target first is what makes a repeated call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vTopWhite = null;
    target.tvHiddenDangerName = null;
    target.tvAscription = null;
    target.tvImproveDeadlineDate = null;
  }
}
