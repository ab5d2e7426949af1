/*
 * Connects the seven TextView fields of a PlanDeviceInfoAdapter.ViewHolder to views inside one
 * inflated row, and releases them later. The constructor fills every field, and unbind clears them
 * and may run only once.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class PlanDeviceInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlanDeviceInfoAdapter.ViewHolder target;

  public PlanDeviceInfoAdapter$ViewHolder_ViewBinding(PlanDeviceInfoAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or is not a TextView. The quoted field
    // name goes into that error message.
    target.tvDeviceCode = Utils.findRequiredViewAsType(source, R.id.tvDeviceCode, "field 'tvDeviceCode'", TextView.class);
    target.tvEffectiveDate = Utils.findRequiredViewAsType(source, R.id.tvEffectiveDate, "field 'tvEffectiveDate'", TextView.class);
    target.tvStyleCode = Utils.findRequiredViewAsType(source, R.id.tvStyleCode, "field 'tvStyleCode'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tvBrand, "field 'tvBrand'", TextView.class);
    target.tvModel = Utils.findRequiredViewAsType(source, R.id.tvModel, "field 'tvModel'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", TextView.class);
    target.tvEditor = Utils.findRequiredViewAsType(source, R.id.tvEditor, "field 'tvEditor'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanDeviceInfoAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind fail here rather than touch a
    // released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDeviceCode = null;
    target.tvEffectiveDate = null;
    target.tvStyleCode = null;
    target.tvBrand = null;
    target.tvModel = null;
    target.tvDelete = null;
    target.tvEditor = null;
  }
}
