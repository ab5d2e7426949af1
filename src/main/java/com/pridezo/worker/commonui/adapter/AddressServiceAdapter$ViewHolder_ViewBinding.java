/*
 * Wires AddressServiceAdapter.ViewHolder.tvName: the constructor looks up R.id.tvName in the item
 * view as a TextView, failing if it is absent, and unbind clears the field.
 */
package com.pridezo.worker.commonui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.commonui.R;

public class AddressServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddressServiceAdapter.ViewHolder target;

  @UiThread
  public AddressServiceAdapter$ViewHolder_ViewBinding(AddressServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressServiceAdapter.ViewHolder target = this.target;
    // Target is nulled on the first unbind, so a second call throws here.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvName = null;
  }
}
