/*
 * Fills the two TextView fields, tv_cheak_name and tv_code, of a
 * PlanHistoryOrderRecitifyAdapater.ViewHolder from one row view, and clears them again in unbind.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class PlanHistoryOrderRecitifyAdapater$ViewHolder_ViewBinding implements Unbinder {
  private PlanHistoryOrderRecitifyAdapater.ViewHolder target;

  public PlanHistoryOrderRecitifyAdapater$ViewHolder_ViewBinding(
      PlanHistoryOrderRecitifyAdapater.ViewHolder target, View source) {
    this.target = target;

    // Throws if an id is absent or is not a TextView.
    target.tv_cheak_name = Utils.findRequiredViewAsType(source, R.id.tv_cheak_name, "field 'tv_cheak_name'", TextView.class);
    target.tv_code = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tv_code'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanHistoryOrderRecitifyAdapater.ViewHolder target = this.target;
    // A second unbind throws here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cheak_name = null;
    target.tv_code = null;
  }
}
