/*
 * Fills the seven TextView fields of an OffLinePlanDeviceInfoAdapter row holder from an inflated
 * row view and clears them again on unbind. ButterKnife.bind in the holder's constructor creates
 * this class, so the constructor runs once per inflated row view.
 */
package com.pridezo.worker.plan.offline.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class OffLinePlanDeviceInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OffLinePlanDeviceInfoAdapter.ViewHolder target;

  public OffLinePlanDeviceInfoAdapter$ViewHolder_ViewBinding(
      OffLinePlanDeviceInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup also checks the view's class. Utils.findRequiredViewAsType throws when the id is
    // absent from the row layout or the view is of another type, and names the field in its
    // message, so the layout must keep all seven ids.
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
    OffLinePlanDeviceInfoAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of clearing
    // the holder twice.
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
