/*
 * Fills the six TextView fields of an OldTableMeterAdapter row holder from the given row view and
 * nulls them again on unbind. The ViewHolder constructor in OldTableMeterAdapter triggers this
 * binding through ButterKnife.bind.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OldTableMeterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OldTableMeterAdapter.ViewHolder target;

  public OldTableMeterAdapter$ViewHolder_ViewBinding(OldTableMeterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the view is absent or is not a TextView, so the old_table_meter layout
    // inflated by the adapter must contain all six ids.
    target.tvRealSteelGradeOld = Utils.findRequiredViewAsType(source, R.id.tvRealSteelGradeOld, "field 'tvRealSteelGradeOld'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'tvLocation'", TextView.class);
    target.tvMeterType = Utils.findRequiredViewAsType(source, R.id.tvMeterType, "field 'tvMeterType'", TextView.class);
    target.tvGasDirection = Utils.findRequiredViewAsType(source, R.id.tvGasDirection, "field 'tvGasDirection'", TextView.class);
    target.tvMeterNo = Utils.findRequiredViewAsType(source, R.id.tvMeterNo, "field 'tvMeterNo'", TextView.class);
    target.tvMeterName = Utils.findRequiredViewAsType(source, R.id.tvMeterName, "field 'tvMeterName'", TextView.class);
  }

  @Override
  public void unbind() {
    OldTableMeterAdapter.ViewHolder target = this.target;
    // Unbind works only once: the cleared reference makes any later call throw instead of nulling
    // the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRealSteelGradeOld = null;
    target.tvLocation = null;
    target.tvMeterType = null;
    target.tvGasDirection = null;
    target.tvMeterNo = null;
    target.tvMeterName = null;
  }
}
