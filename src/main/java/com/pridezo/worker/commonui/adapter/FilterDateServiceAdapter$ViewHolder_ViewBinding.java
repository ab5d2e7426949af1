/*
 * Binds a FilterDateServiceAdapter row holder to its cell view: the constructor finds the
 * container, the date text and the count text by id in the source view and assigns them to the
 * holder. unbind later nulls those fields and may be called only once.
 */
package com.pridezo.worker.commonui.adapter;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pridezo.worker.commonui.R;

public class FilterDateServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterDateServiceAdapter.ViewHolder target;

  public FilterDateServiceAdapter$ViewHolder_ViewBinding(FilterDateServiceAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails immediately if the layout has no view with this id, so later
    // code can use these fields without null checks.
    target.llItemFilterDate = Utils.findRequiredViewAsType(source, R.id.llItemFilterDate, "field 'llItemFilterDate'", LinearLayout.class);
    target.tvShowDate = Utils.findRequiredViewAsType(source, R.id.tvShowDate, "field 'tvShowDate'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterDateServiceAdapter.ViewHolder target = this.target;
    // A null target means the bindings were already cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItemFilterDate = null;
    target.tvShowDate = null;
    target.tvCount = null;
  }
}
