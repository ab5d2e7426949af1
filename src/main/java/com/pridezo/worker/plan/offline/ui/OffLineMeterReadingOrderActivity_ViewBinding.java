/*
 * Fills the view fields of OffLineMeterReadingOrderActivity by resource id from a root view, and
 * sets them to null on unbind. The single-argument constructor uses the activity's window decor
 * view as that root. Utils.findRequiredViewAsType throws when an id is absent or its view has
 * another class, so all twelve ids must exist under the root. The activity registers click
 * listeners on btnConfirm and imgbtnBack and tells them apart in onClick by identity with these
 * same fields.
 */
package com.pridezo.worker.plan.offline.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.widgets.ListViewForScrollView;
import com.pridezo.worker.plan.R;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class OffLineMeterReadingOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared at the start of unbind, so a repeated call throws IllegalStateException instead of
   * nulling the fields again.
   */
  private OffLineMeterReadingOrderActivity target;

  public OffLineMeterReadingOrderActivity_ViewBinding(OffLineMeterReadingOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OffLineMeterReadingOrderActivity_ViewBinding(OffLineMeterReadingOrderActivity target,
      View source) {
    this.target = target;

    target.tvWorkOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvWorkOrderStatus, "field 'tvWorkOrderStatus'", TextView.class);
    target.tvLastDate = Utils.findRequiredViewAsType(source, R.id.tvLastDate, "field 'tvLastDate'", TextView.class);
    target.lvMeterInfo = Utils.findRequiredViewAsType(source, R.id.lvMeterInfo, "field 'lvMeterInfo'", ListViewForScrollView.class);
    target.tvTaskTypeName = Utils.findRequiredViewAsType(source, R.id.tvTaskTypeName, "field 'tvTaskTypeName'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tvTaskName, "field 'tvTaskName'", TextView.class);
    target.tvStartAndEndDate = Utils.findRequiredViewAsType(source, R.id.tvStartAndEndDate, "field 'tvStartAndEndDate'", TextView.class);
    target.tvPlanDate = Utils.findRequiredViewAsType(source, R.id.tvPlanDate, "field 'tvPlanDate'", TextView.class);
    // The activity also returns this view from getLoadingTargetView and sets its refresh handler,
    // so the loading overlay and pull to refresh both depend on this lookup.
    target.pcflMeterReading = Utils.findRequiredViewAsType(source, R.id.pcflMeterReading, "field 'pcflMeterReading'", PtrClassicFrameLayout.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    target.imgbtnBack = Utils.findRequiredViewAsType(source, R.id.imgbtnBack, "field 'imgbtnBack'", ImageView.class);
    target.llPlannedBottom = Utils.findRequiredViewAsType(source, R.id.llPlannedBottom, "field 'llPlannedBottom'", LinearLayout.class);
    target.llUserInfo = Utils.findRequiredViewAsType(source, R.id.llUserInfo, "field 'llUserInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OffLineMeterReadingOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the fields bound above are nulled; the activity's adapter, box and entities stay as
    // they are.
    target.tvWorkOrderStatus = null;
    target.tvLastDate = null;
    target.lvMeterInfo = null;
    target.tvTaskTypeName = null;
    target.tvTaskName = null;
    target.tvStartAndEndDate = null;
    target.tvPlanDate = null;
    target.pcflMeterReading = null;
    target.btnConfirm = null;
    target.imgbtnBack = null;
    target.llPlannedBottom = null;
    target.llUserInfo = null;
  }
}
