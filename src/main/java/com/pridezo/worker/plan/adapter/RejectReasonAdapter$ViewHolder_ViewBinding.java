/*
 * Binds the reason CheckBox of a reject-reason row into its ViewHolder by id, and clears it on
 * unbind. A second unbind call throws IllegalStateException because the holder reference is
 * already cleared.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class RejectReasonAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RejectReasonAdapter.ViewHolder target;

  public RejectReasonAdapter$ViewHolder_ViewBinding(RejectReasonAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.cbReason = Utils.findRequiredViewAsType(source, R.id.cbReason, "field 'cbReason'", CheckBox.class);
  }

  @Override
  public void unbind() {
    RejectReasonAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbReason = null;
  }
}
