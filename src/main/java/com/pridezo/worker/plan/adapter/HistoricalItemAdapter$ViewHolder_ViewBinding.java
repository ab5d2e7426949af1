/*
 * Looks up the views of one historical work-order row by resource id and stores each in the
 * matching field of a HistoricalItemAdapter.ViewHolder, then clears those fields on unbind. The
 * constructor binds every field at once, and unbind may run only once.
 */
package com.pridezo.worker.plan.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.plan.R;

public class HistoricalItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; that null state is what makes a repeated unbind throw.
   */
  private HistoricalItemAdapter.ViewHolder target;

  public HistoricalItemAdapter$ViewHolder_ViewBinding(HistoricalItemAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tvOrderType, "field 'tvOrderType'", TextView.class);
    // The field is typed LinearLayout, so the view with this id must be a LinearLayout or the
    // lookup fails.
    target.rlOrderType = Utils.findRequiredViewAsType(source, R.id.rlOrderType, "field 'rlOrderType'", LinearLayout.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvServiceState = Utils.findRequiredViewAsType(source, R.id.tvServiceState, "field 'tvServiceState'", TextView.class);
    target.tvHomeAddress = Utils.findRequiredViewAsType(source, R.id.tvHomeAddress, "field 'tvHomeAddress'", TextView.class);
    target.tvLinkman = Utils.findRequiredViewAsType(source, R.id.tvLinkman, "field 'tvLinkman'", TextView.class);
    target.tvServiceTime = Utils.findRequiredViewAsType(source, R.id.tvServiceTime, "field 'tvServiceTime'", TextView.class);
  }

  @Override
  public void unbind() {
    HistoricalItemAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is nulled so the holder no longer references the row views.
    target.tvOrderType = null;
    target.rlOrderType = null;
    target.tvServiceName = null;
    target.tvServiceState = null;
    target.tvHomeAddress = null;
    target.tvLinkman = null;
    target.tvServiceTime = null;
  }
}
