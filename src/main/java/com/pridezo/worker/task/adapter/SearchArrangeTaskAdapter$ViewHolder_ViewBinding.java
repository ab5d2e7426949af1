/*
 * Looks up the six text views of a search-arrange row by resource id and stores them in the
 * holder's fields, then clears those fields on unbind so the holder no longer keeps the row's
 * views.
 */
package com.pridezo.worker.task.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.task.R;

public class SearchArrangeTaskAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and kept until unbind; null afterwards marks the bindings as cleared.
   */
  private SearchArrangeTaskAdapter.ViewHolder target;

  public SearchArrangeTaskAdapter$ViewHolder_ViewBinding(SearchArrangeTaskAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not a TextView; the
    // quoted field name goes into that error message.
    target.tvCustomerName = Utils.findRequiredViewAsType(source, R.id.tvCustomerName, "field 'tvCustomerName'", TextView.class);
    target.tvCustomerContactNumber = Utils.findRequiredViewAsType(source, R.id.tvCustomerContactNumber, "field 'tvCustomerContactNumber'", TextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tvTag, "field 'tvTag'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", TextView.class);
    target.tvStateDesc = Utils.findRequiredViewAsType(source, R.id.tvStateDesc, "field 'tvStateDesc'", TextView.class);
    target.tvReceiveOrDetail = Utils.findRequiredViewAsType(source, R.id.tvReceiveOrDetail, "field 'tvReceiveOrDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchArrangeTaskAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCustomerName = null;
    target.tvCustomerContactNumber = null;
    target.tvTag = null;
    target.tvAddress = null;
    target.tvStateDesc = null;
    target.tvReceiveOrDetail = null;
  }
}
