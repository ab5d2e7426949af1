/*
 * Binds a FilterAddressServiceAdapter row holder to its row view: the constructor finds the tvName
 * view by id in the source view and stores it in the holder. Utils.findRequiredViewAsType fails if
 * the layout lacks that id. unbind later clears the field.
 */
package com.pridezo.worker.commonui.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.commonui.R;

public class FilterAddressServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterAddressServiceAdapter.ViewHolder target;

  public FilterAddressServiceAdapter$ViewHolder_ViewBinding(FilterAddressServiceAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterAddressServiceAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing
    // unnoticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the field is cleared, so any later unbind call hits the
    // check above.
    this.target = null;

    target.tvName = null;
  }
}
